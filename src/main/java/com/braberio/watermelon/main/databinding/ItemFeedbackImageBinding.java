/*
 * Gives typed access to the item_feedback_image layout: its FrameLayout root plus a delete
 * ImageView and a picture ImageView. An inflate overload builds the tree and hands it to bind.
 * bind can also wrap a tree inflated elsewhere, looking each child up once so callers read fields
 * instead of searching the tree.
 */
package com.braberio.watermelon.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.main.R;

public final class ItemFeedbackImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFeedbackImage;

  private ItemFeedbackImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivFeedbackImage) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFeedbackImage = ivFeedbackImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds the root's layout
    // parameters for that parent while the explicit addView below does the attaching. Calling with
    // attachToParent true and a null parent fails at that addView.
    View root = inflater.inflate(R.layout.item_feedback_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_feedback_image;
      ImageView ivFeedbackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackImage == null) {
        break missingId;
      }

      return new ItemFeedbackImageBinding((FrameLayout) rootView, ivDelete, ivFeedbackImage);
    }
    // Only a break reaches here, with id still holding the lookup that came back null; for
    // example, it is iv_feedback_image when iv_delete was found but the image view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
