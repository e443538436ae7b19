/*
 * Holds the views of a share-record list item as typed fields, so callers skip repeated lookups.
 * inflate builds the layout and hands its root to bind, which looks up seven child views by id and
 * stops at the first one missing. bind can also be called alone to wrap a view that was already
 * inflated, such as a recycled row. The root is kept privately and returned by getRoot.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemVideoShareRecordBinding implements ViewBinding {
  /**
   * Typed as BLLinearLayout because bind casts the root to it, so a layout with any other root
   * class fails there with ClassCastException.
   */
  private final BLLinearLayout rootView;

  public final BLTextView btnCopyCode;

  public final BLLinearLayout llExchangeCode;

  public final TextView tvExchangeCode;

  public final TextView tvRemark;

  public final BLTextView tvStatus;

  public final TextView tvTime;

  public final TextView tvUrl;

  private ItemVideoShareRecordBinding(BLLinearLayout rootView,
      BLTextView btnCopyCode, BLLinearLayout llExchangeCode,
      TextView tvExchangeCode, TextView tvRemark, BLTextView tvStatus,
      TextView tvTime, TextView tvUrl) {
    this.rootView = rootView;
    this.btnCopyCode = btnCopyCode;
    this.llExchangeCode = llExchangeCode;
    this.tvExchangeCode = tvExchangeCode;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUrl = tvUrl;
  }

  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached item with no parent, so no container layout params are applied.
   */
  public static ItemVideoShareRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added to it
   * directly.
   */
  public static ItemVideoShareRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets the inflater take layout
    // params from parent while still returning the item root, not the parent, for bind.
    View root = inflater.inflate(LayoutRes.item_video_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoShareRecordBinding bind(View rootView) {
    // After a break, id still holds the id last tried, which is the id of the missing view.
    int id;
    // Each null lookup breaks out of this block, so the constructor runs only when all seven views
    // are found.
    missingId: {
      id = IdRes.btn_copy_code;
      BLTextView btnCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = IdRes.ll_exchange_code;
      BLLinearLayout llExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeCode == null) {
        break missingId;
      }

      id = IdRes.tv_exchange_code;
      TextView tvExchangeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCode == null) {
        break missingId;
      }

      id = IdRes.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = IdRes.tv_status;
      BLTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemVideoShareRecordBinding((BLLinearLayout) rootView, btnCopyCode, llExchangeCode,
          tvExchangeCode, tvRemark, tvStatus, tvTime, tvUrl);
    }
    // For example, if tv_remark is absent, id equals IdRes.tv_remark and the message carries that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
