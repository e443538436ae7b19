package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;
import com.google.android.material.card.MaterialCardView;

/**
 * A view Binding class for the layout item_game_detail_image.xml.
 * <p>
 * Rather than instantiate an instance of this class directly, prefer using the static
 * {@link #inflate(LayoutInflater)} methods included on this class.
 */
public final class ItemGameDetailImageBinding implements ViewBinding {

  /**
   * The view hierarchy root corresponding to the layout file item_game_detail_image.xml.
   * <p>
   * Reference to this view is available through {@link #getRoot()}.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.image_view}.
   * <p>
   * Reference to this view is available through {@link #imageView}.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The root view of the layout, exposed as a layout variable.
   * <p>
   * Reference to this view is available through {@link #itemRoot}.
   */
  @NonNull
  public final MaterialCardView itemRoot;

  /**
   * rootView and itemRoot are the same object, so the root can be read through getRoot() or
   * through the field.
   */
  private ItemGameDetailImageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull MaterialCardView itemRoot) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the MaterialCardView root, not the parent.
    View root = inflater.inflate(LayoutRes.item_game_detail_image, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is taken as itemRoot without a lookup, so it can never be reported missing. A
      // root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView itemRoot = (MaterialCardView) rootView;

      return new ItemGameDetailImageBinding((MaterialCardView) rootView, imageView,
          itemRoot);
    }
    // Only a missing image_view can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
