/*
 * Binds the layout LayoutRes.activity_account_cancel_result, with a ConstraintLayout root, to
 * seven descendant views, three of them BLTextView. Control runs from either inflate overload into
 * bind, which looks the views up one at a time and builds the binding only when none is missing.
 * Otherwise it throws with the name of the first missing id.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLTextView;

public final class ActivityAccountCancelResultBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cancelAccountSubmittedTipsFirst;

  public final BLTextView cancelAccountSubmittedTipsSecond;

  public final BLTextView gotIt;

  public final Toolbar toolbar;

  /**
   * In this layout the back control is an ImageView, while the other bindings in this package
   * declare a FrameLayout under the same toolbar_back id. The field type must match the widget
   * this particular layout declares.
   */
  public final ImageView toolbarBack;

  public final TextView toolbarTitle;

  public final BLTextView withdrawalOfApplication;

  private ActivityAccountCancelResultBinding(ConstraintLayout rootView,
      TextView cancelAccountSubmittedTipsFirst,
      BLTextView cancelAccountSubmittedTipsSecond, BLTextView gotIt,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle,
      BLTextView withdrawalOfApplication) {
    this.rootView = rootView;
    this.cancelAccountSubmittedTipsFirst = cancelAccountSubmittedTipsFirst;
    this.cancelAccountSubmittedTipsSecond = cancelAccountSubmittedTipsSecond;
    this.gotIt = gotIt;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.withdrawalOfApplication = withdrawalOfApplication;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false, so the
   * root gets no layout params from a parent.
   */
  public static ActivityAccountCancelResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout root itself.
   * Manual attachment follows only when requested, and then parent must be non-null.
   */
  public static ActivityAccountCancelResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_account_cancel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountCancelResultBinding bind(View rootView) {
    // Each required child is looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // A miss on this first lookup leaves id set to cancel_account_submitted_tips_first, and the
      // error message names that id.
      id = IdRes.cancel_account_submitted_tips_first;
      TextView cancelAccountSubmittedTipsFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountSubmittedTipsFirst == null) {
        break missingId;
      }

      id = IdRes.cancel_account_submitted_tips_second;
      BLTextView cancelAccountSubmittedTipsSecond = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountSubmittedTipsSecond == null) {
        break missingId;
      }

      id = IdRes.got_it;
      BLTextView gotIt = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      // If a FrameLayout sits under toolbar_back here, this cast throws ClassCastException,
      // because the lookup itself found a view.
      ImageView toolbarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = IdRes.withdrawal_of_application;
      BLTextView withdrawalOfApplication = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawalOfApplication == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes bind receives this layout's root. Passing any
      // other root type throws ClassCastException at this point.
      return new ActivityAccountCancelResultBinding((ConstraintLayout) rootView,
          cancelAccountSubmittedTipsFirst, cancelAccountSubmittedTipsSecond, gotIt, toolbar,
          toolbarBack, toolbarTitle, withdrawalOfApplication);
    }
    // Example: when every lookup succeeds except withdrawal_of_application, id still equals
    // IdRes.withdrawal_of_application, and that resource's full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
