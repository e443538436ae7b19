/*
 * Binds the item_reply layout to typed fields: a LinearLayout that groups the exchange code, the
 * copy text, the exchange-code text, and the reply content and time texts. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up all five views by id in a fixed
 * order and stops at the first one missing, throwing with its resource name. Only when every
 * lookup succeeds does it build the binding around the LinearLayout root.
 */
package com.braberio.watermelon.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by id. bind assigns the lookup result straight to this type, so a
   * view with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutExchangeCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  private ItemReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutExchangeCode, @NonNull TextView tvCopy,
      @NonNull TextView tvExchangeCode, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.layoutExchangeCode = layoutExchangeCode;
    this.tvCopy = tvCopy;
    this.tvExchangeCode = tvExchangeCode;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root for bind; addView below does the
    // attaching when attachToParent is true, which also needs parent to be non-null.
    View root = inflater.inflate(LayoutRes.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if layout_exchange_code and tv_reply_time are both missing,
      // only layout_exchange_code is reported.
      id = IdRes.layout_exchange_code;
      LinearLayout layoutExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeCode == null) {
        break missingId;
      }

      id = IdRes.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = IdRes.tv_exchange_code;
      TextView tvExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCode == null) {
        break missingId;
      }

      id = IdRes.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = IdRes.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemReplyBinding((LinearLayout) rootView, layoutExchangeCode, tvCopy,
          tvExchangeCode, tvReplyContent, tvReplyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
