/*
 * Binds the redemption code screen from LayoutRes.activity_redemption_code to six child views: a
 * CardView named btnSubmit, an EditText with a FrameLayout, and three toolbar views. inflate
 * creates the tree without attaching it. bind then finds each child and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityRedemptionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The feedback binding also looks up IdRes.btn_submit, as a different view class. Each binding
   * searches only its own root, so the two types do not clash.
   */
  @NonNull
  public final CardView btnSubmit;

  @NonNull
  public final EditText editRedemptionCode;

  @NonNull
  public final FrameLayout layoutInputRedemptionCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Seven references, root first; the order here must match the call in bind.
   */
  private ActivityRedemptionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnSubmit, @NonNull EditText editRedemptionCode,
      @NonNull FrameLayout layoutInputRedemptionCode, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editRedemptionCode = editRedemptionCode;
    this.layoutInputRedemptionCode = layoutInputRedemptionCode;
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
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedemptionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_redemption_code, parent, false);
    // Only this branch attaches the root. Adding the returned root to another parent afterwards
    // would fail, because the view would already have a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six checks run in field order. With toolbar and edit_redemption_code both absent, the
    // message names edit_redemption_code, the second check, not toolbar, the fourth.
    missingId: {
      id = IdRes.btn_submit;
      CardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = IdRes.edit_redemption_code;
      EditText editRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (editRedemptionCode == null) {
        break missingId;
      }

      id = IdRes.layout_input_redemption_code;
      FrameLayout layoutInputRedemptionCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputRedemptionCode == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so the constructor receives no null
      // argument.
      return new ActivityRedemptionCodeBinding((ConstraintLayout) rootView, btnSubmit,
          editRedemptionCode, layoutInputRedemptionCode, toolbar, toolbarBack, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the id's full resource name rather than the
    // numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
