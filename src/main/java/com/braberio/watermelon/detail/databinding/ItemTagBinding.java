package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.detail.LayoutRes;
import com.noober.background.view.BLTextView;

/**
 * A view Binding class for the layout item_tag.xml.
 * <p>
 * Rather than instantiate an instance of this class directly, prefer using the static
 * {@link #inflate(LayoutInflater)} methods included on this class.
 */
public final class ItemTagBinding implements ViewBinding {

  /**
   * The view hierarchy root corresponding to the layout file item_tag.xml.
   * <p>
   * Reference to this view is available through {@link #getRoot()}.
   */
  @NonNull
  private final BLTextView rootView;

  /**
   * The root view of the layout, exposed as a layout variable.
   * <p>
   * Reference to this view is available through {@link #tvTag}.
   */
  @NonNull
  public final BLTextView tvTag;

  /**
   * Both arguments are the same BLTextView, because the layout is that single view.
   */
  private ItemTagBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the BLTextView itself.
    View root = inflater.inflate(LayoutRes.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, and casting null succeeds. Without this check,
    // null would end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BLTextView.
    BLTextView tvTag = (BLTextView) rootView;

    return new ItemTagBinding((BLTextView) rootView, tvTag);
  }
}
