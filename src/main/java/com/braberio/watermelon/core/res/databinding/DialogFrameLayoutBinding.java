/*
 * Holds the dialog_frame_layout layout, whose root FrameLayout is its only bound view, so no child
 * lookup is needed.
 */
package com.braberio.watermelon.core.res.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.res.LayoutRes;

public final class DialogFrameLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frameLayout;

  private DialogFrameLayoutBinding(FrameLayout rootView,
      FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogFrameLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFrameLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFrameLayoutBinding bind(View rootView) {
    // Without this check a null root would pass the cast below and be stored, since casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so frameLayout and getRoot return the same object.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new DialogFrameLayoutBinding((FrameLayout) rootView, frameLayout);
  }
}
