/*
 * Binds the item_search_history layout, whose root is itself the BLTextView, so no child lookup by
 * id is needed. bind casts the root once and stores the same object both as the root and as
 * tvHistoryText. The inflate overloads inflate the layout and hand it to bind.
 */
package com.braberio.watermelon.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braberio.watermelon.main.LayoutRes;
import com.noober.background.view.BLTextView;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  /**
   * The same object as rootView, as bind passes the one cast view for both.
   */
  @NonNull
  public final BLTextView tvHistoryText;

  private ItemSearchHistoryBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView tvHistoryText) {
    this.rootView = rootView;
    this.tvHistoryText = tvHistoryText;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Checked explicitly because no id lookup runs here to fail with a named id; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BLTextView tvHistoryText = (BLTextView) rootView;

    return new ItemSearchHistoryBinding((BLTextView) rootView, tvHistoryText);
  }
}
