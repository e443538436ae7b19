/*
 * Gives typed access to the activity_delete_user layout: a ConstraintLayout root with four child
 * views, two text buttons and a toolbar with its back image. inflate creates the tree and hands
 * its root to bind. bind looks up the four ids in order and either returns a binding holding them
 * or throws, naming the first one missing.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityDeleteUserBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnCancel;

  public final TextView btnConfirm;

  /**
   * The toolbar here is a ConstraintLayout, not an appcompat Toolbar, so Toolbar methods are not
   * available on this field.
   */
  public final ConstraintLayout toolbar;

  public final ImageView toolbarBack;

  private ActivityDeleteUserBinding(ConstraintLayout rootView,
      TextView btnCancel, TextView btnConfirm,
      ConstraintLayout toolbar, ImageView toolbarBack) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDeleteUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeleteUserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches instead and requires a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.activity_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeleteUserBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup so the break carries the failing id. For example, a missing
    // btn_confirm leaves id at IdRes.btn_confirm after btn_cancel was found.
    missingId: {
      id = IdRes.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = IdRes.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityDeleteUserBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          toolbar, toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
