/*
 * Binds the fourteen required views of the dialog_queue layout, whose root is a LinearLayout, to
 * typed public fields. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each id from btn_ad_acceleration through tv_title in a fixed order and stops at the
 * first one missing with a NullPointerException naming its resource. Only when every lookup
 * succeeds does bind call the private constructor, so each field of a returned binding refers to a
 * view in that tree, and getRoot returns the same root that was bound.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogQueueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class at btn_ad_acceleration without a cast.
   */
  @NonNull
  public final View btnAdAcceleration;

  @NonNull
  public final BLTextView btnExit;

  @NonNull
  public final ImageView btnFloat;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView ivQueueCenterNormalQueue1;

  @NonNull
  public final ImageView ivQueueCenterNormalQueue2;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final BLLinearLayout layoutFastPlay;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final TextView tvFastQueueCount;

  @NonNull
  public final TextView tvFastQueueTitle;

  @NonNull
  public final TextView tvQueueTotalNum;

  @NonNull
  public final TextView tvQueueWaitNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind constructs instances, after all fourteen children were found non-null.
   */
  private DialogQueueBinding(@NonNull LinearLayout rootView, @NonNull View btnAdAcceleration,
      @NonNull BLTextView btnExit, @NonNull ImageView btnFloat,
      @NonNull FrameLayout expressContainer, @NonNull ImageView ivQueueCenterNormalQueue1,
      @NonNull ImageView ivQueueCenterNormalQueue2, @NonNull ConstraintLayout layoutCenter,
      @NonNull BLLinearLayout layoutFastPlay, @NonNull FrameLayout layoutTop,
      @NonNull TextView tvFastQueueCount, @NonNull TextView tvFastQueueTitle,
      @NonNull TextView tvQueueTotalNum, @NonNull TextView tvQueueWaitNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdAcceleration = btnAdAcceleration;
    this.btnExit = btnExit;
    this.btnFloat = btnFloat;
    this.expressContainer = expressContainer;
    this.ivQueueCenterNormalQueue1 = ivQueueCenterNormalQueue1;
    this.ivQueueCenterNormalQueue2 = ivQueueCenterNormalQueue2;
    this.layoutCenter = layoutCenter;
    this.layoutFastPlay = layoutFastPlay;
    this.layoutTop = layoutTop;
    this.tvFastQueueCount = tvFastQueueCount;
    this.tvFastQueueTitle = tvFastQueueTitle;
    this.tvQueueTotalNum = tvQueueTotalNum;
    this.tvQueueWaitNum = tvQueueWaitNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to generate LayoutParams for the root, and
   * nothing is attached; the caller decides where the detached root goes.
   */
  @NonNull
  public static DialogQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout
    // root rather than parent, which is the view bind needs.
    View root = inflater.inflate(LayoutRes.dialog_queue, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueueBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling to the
    // shared error path; id is declared outside the block so that path can read the last id tried.
    missingId: {
      id = IdRes.btn_ad_acceleration;
      // No cast, since the field is a plain View.
      View btnAdAcceleration = ViewBindings.findChildViewById(rootView, id);
      if (btnAdAcceleration == null) {
        break missingId;
      }

      id = IdRes.btn_exit;
      BLTextView btnExit = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = IdRes.btn_float;
      ImageView btnFloat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFloat == null) {
        break missingId;
      }

      id = IdRes.express_container;
      FrameLayout expressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = IdRes.iv_queue_center_normal_queue1;
      ImageView ivQueueCenterNormalQueue1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQueueCenterNormalQueue1 == null) {
        break missingId;
      }

      id = IdRes.iv_queue_center_normal_queue2;
      ImageView ivQueueCenterNormalQueue2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQueueCenterNormalQueue2 == null) {
        break missingId;
      }

      id = IdRes.layout_center;
      ConstraintLayout layoutCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = IdRes.layout_fast_play;
      BLLinearLayout layoutFastPlay = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFastPlay == null) {
        break missingId;
      }

      id = IdRes.layout_top;
      FrameLayout layoutTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = IdRes.tv_fast_queue_count;
      TextView tvFastQueueCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFastQueueCount == null) {
        break missingId;
      }

      id = IdRes.tv_fast_queue_title;
      TextView tvFastQueueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFastQueueTitle == null) {
        break missingId;
      }

      id = IdRes.tv_queue_total_num;
      TextView tvQueueTotalNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQueueTotalNum == null) {
        break missingId;
      }

      id = IdRes.tv_queue_wait_num;
      TextView tvQueueWaitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQueueWaitNum == null) {
        break missingId;
      }

      // Other bindings use the tv_title id too; the lookup is scoped to this root's children, so
      // it resolves to this layout's own view.
      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a LinearLayout, even after
      // every child was found.
      return new DialogQueueBinding((LinearLayout) rootView, btnAdAcceleration, btnExit, btnFloat,
          expressContainer, ivQueueCenterNormalQueue1, ivQueueCenterNormalQueue2, layoutCenter,
          layoutFastPlay, layoutTop, tvFastQueueCount, tvFastQueueTitle, tvQueueTotalNum,
          tvQueueWaitNum, tvTitle);
    }
    // getResourceName returns the package:type/entry form; for example, if the first eight lookups
    // succeed and layout_top is absent, the message ends in id/layout_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
