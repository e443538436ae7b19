/*
 * Gives typed access to the activity_keyboard_edit layout: a FrameLayout root and one FrameLayout
 * child. inflate creates the tree and calls bind. bind either returns the pair or throws a
 * NullPointerException naming the absent child.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ActivityKeyboardEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout renderViewParent;

  private ActivityKeyboardEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout renderViewParent) {
    this.rootView = rootView;
    this.renderViewParent = renderViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but does not attach; adding is left to the attachToParent
    // check, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_keyboard_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardEditBinding bind(@NonNull View rootView) {
    // With a single required child, no label block is needed, and the error is thrown right where
    // the lookup fails. Its message carries the full resource name, such as
    // package:id/render_view_parent.
    int id = ViewIds.render_view_parent;
    FrameLayout renderViewParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (renderViewParent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found, so a non-FrameLayout root with a missing
    // child reports the missing ID rather than ClassCastException.
    return new ActivityKeyboardEditBinding((FrameLayout) rootView, renderViewParent);
  }
}
