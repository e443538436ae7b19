package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;

/**
 * A view Binding class for the layout item_detail_banner.xml.
 * <p>
 * Rather than instantiate an instance of this class directly, prefer using the static
 * {@link #inflate(LayoutInflater)} methods included on this class.
 */
public final class ItemDetailBannerBinding implements ViewBinding {

  /**
   * The view hierarchy root corresponding to the layout file item_detail_banner.xml.
   * <p>
   * Reference to this view is available through {@link #getRoot()}.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Only bind builds instances, with imageView already checked for null.
   */
  private ItemDetailBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the FrameLayout root itself. The parent, if any,
    // only provides layout params.
    View root = inflater.inflate(LayoutRes.item_detail_banner, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdRes.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ItemDetailBannerBinding((FrameLayout) rootView, imageView);
    }
    // Reached only when image_view is absent from the hierarchy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
