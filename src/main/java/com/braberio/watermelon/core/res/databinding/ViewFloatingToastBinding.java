/*
 * Binds the view_floating_toast layout, a FrameLayout root holding two ImageViews, one exposed as
 * floatClose and one as imageView. bind looks them up in that order and returns a holder only when
 * both exist; otherwise it throws naming the first absent one.
 */
package com.braberio.watermelon.core.res.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.res.IdRes;
import app.res.LayoutRes;

public final class ViewFloatingToastBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView floatClose;

  public final ImageView imageView;

  private ViewFloatingToastBinding(FrameLayout rootView, ImageView floatClose,
      ImageView imageView) {
    this.rootView = rootView;
    this.floatClose = floatClose;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so the root view is created detached and the caller
   * attaches it.
   */
  public static ViewFloatingToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFloatingToastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.view_floating_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFloatingToastBinding bind(View rootView) {
    int id;
    // If float_close is missing, the block exits before image_view is looked up, so only the first
    // missing ID is ever reported.
    missingId: {
      id = IdRes.float_close;
      ImageView floatClose = ViewBindings.findChildViewById(rootView, id);
      if (floatClose == null) {
        break missingId;
      }

      id = IdRes.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ViewFloatingToastBinding((FrameLayout) rootView, floatClose, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
