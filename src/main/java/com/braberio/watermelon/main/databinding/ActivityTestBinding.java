/*
 * Gives the screen built from LayoutRes.activity_test typed access to two Buttons, an EditText and
 * the toolbar with its back image and title. The inflate overloads create the tree and pass its
 * root to bind. bind finds the six children in declaration order and calls the private constructor
 * only when all exist. The binding only stores references; reading the EditText and acting on the
 * buttons are done by the caller.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button is a TextView subclass; bind casts to Button, so a plain TextView under btn_copy_token
   * would throw ClassCastException.
   */
  @NonNull
  public final Button btnCopyToken;

  @NonNull
  public final Button btnJumpWebActivity;

  /**
   * Holds only the EditText reference; its text is read when the caller asks for it, not captured
   * at bind time.
   */
  @NonNull
  public final EditText etTestUrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCopyToken,
      @NonNull Button btnJumpWebActivity, @NonNull EditText etTestUrl, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnCopyToken = btnCopyToken;
    this.btnJumpWebActivity = btnJumpWebActivity;
    this.etTestUrl = etTestUrl;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are ignored until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false, then attaches by hand; a null parent combined with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(LayoutRes.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so a break carries the failing ID out of the block. For
    // example, with only et_test_url missing, the two button lookups succeed and et_test_url is
    // reported.
    missingId: {
      id = IdRes.btn_copy_token;
      Button btnCopyToken = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCopyToken == null) {
        break missingId;
      }

      id = IdRes.btn_jump_web_activity;
      Button btnJumpWebActivity = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnJumpWebActivity == null) {
        break missingId;
      }

      id = IdRes.et_test_url;
      EditText etTestUrl = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTestUrl == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      ImageView toolbarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new ActivityTestBinding((ConstraintLayout) rootView, btnCopyToken, btnJumpWebActivity,
          etTestUrl, toolbar, toolbarBack, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
