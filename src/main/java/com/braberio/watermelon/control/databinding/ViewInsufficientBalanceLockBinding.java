/*
 * Binds the insufficient-balance lock layout, whose ConstraintLayout root holds two BLTextView
 * buttons, three images, a Space and three text views. The inflate overloads build the layout and
 * pass its root to bind. bind resolves the nine children by id in declaration order and calls the
 * private constructor only when all nine are present. Lookups stop at the first absent id, so the
 * thrown NullPointerException names exactly one view: the earliest missing one in that order.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;
import com.noober.background.view.BLTextView;

public final class ViewInsufficientBalanceLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLTextView, so the view found under btn_get_off is assigned as that type. A view of
   * another class at that id fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final BLTextView btnGetOff;

  @NonNull
  public final BLTextView btnPay;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewCenter;

  /**
   * The root itself, not a child: bind casts it rather than searching for it, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout insufficientBalanceLockView;

  @NonNull
  public final ImageView ivLock;

  /**
   * Typed as the androidx.legacy.widget Space, so the view at space_tag must be of that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final Space spaceTag;

  @NonNull
  public final TextView textViewCenterCountDown;

  @NonNull
  public final TextView textViewCenterMessage;

  @NonNull
  public final TextView tvLockTitle;

  /**
   * Private, and its only caller is bind, which passes the root twice: once as rootView and once
   * as insufficientBalanceLockView.
   */
  private ViewInsufficientBalanceLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnGetOff, @NonNull BLTextView btnPay,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewCenter,
      @NonNull ConstraintLayout insufficientBalanceLockView, @NonNull ImageView ivLock,
      @NonNull Space spaceTag, @NonNull TextView textViewCenterCountDown,
      @NonNull TextView textViewCenterMessage, @NonNull TextView tvLockTitle) {
    this.rootView = rootView;
    this.btnGetOff = btnGetOff;
    this.btnPay = btnPay;
    this.imageViewBackground = imageViewBackground;
    this.imageViewCenter = imageViewCenter;
    this.insufficientBalanceLockView = insufficientBalanceLockView;
    this.ivLock = ivLock;
    this.spaceTag = spaceTag;
    this.textViewCenterCountDown = textViewCenterCountDown;
    this.textViewCenterMessage = textViewCenterMessage;
    this.tvLockTitle = tvLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root: with no parent there are no container layout params, and nothing is
   * attached.
   */
  @NonNull
  public static ViewInsufficientBalanceLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and then calling addView lets the parent supply layout params
   * while this method decides about attachment. attachToParent set to true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ViewInsufficientBalanceLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_insufficient_balance_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInsufficientBalanceLockBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = ViewIds.btn_get_off;
      BLTextView btnGetOff = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOff == null) {
        break missingId;
      }

      id = ViewIds.btn_pay;
      BLTextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = ViewIds.image_view_background;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = ViewIds.image_view_center;
      ImageView imageViewCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCenter == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id at image_view_center. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the first four lookups have
      // succeeded.
      ConstraintLayout insufficientBalanceLockView = (ConstraintLayout) rootView;

      id = ViewIds.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = ViewIds.space_tag;
      Space spaceTag = ViewBindings.findChildViewById(rootView, id);
      if (spaceTag == null) {
        break missingId;
      }

      id = ViewIds.text_view_center_count_down;
      TextView textViewCenterCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenterCountDown == null) {
        break missingId;
      }

      id = ViewIds.text_view_center_message;
      TextView textViewCenterMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewCenterMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_lock_title;
      TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTitle == null) {
        break missingId;
      }

      return new ViewInsufficientBalanceLockBinding((ConstraintLayout) rootView, btnGetOff, btnPay,
          imageViewBackground, imageViewCenter, insufficientBalanceLockView, ivLock, spaceTag,
          textViewCenterCountDown, textViewCenterMessage, tvLockTitle);
    }
    // Example: with btn_get_off and btn_pay present but image_view_background missing, the break
    // leaves id as ViewIds.image_view_background, and the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
