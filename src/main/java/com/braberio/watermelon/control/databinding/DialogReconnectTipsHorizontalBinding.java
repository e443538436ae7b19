/*
 * Binds the dialog_reconnect_tips_horizontal layout, whose root is a BLConstraintLayout, and
 * exposes its five required children as final fields. inflate creates the view tree and hands its
 * root to bind; bind finds each child by id in a fixed order and throws at the first absent one,
 * so any returned instance has every field set.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * 横屏重连提示弹窗布局宿主
 *
 * <p>
 * 关于结果：
 * 承载横屏时的重连提示卡片，用于展示标题、提示文案和操作按钮。
 * </p>
 *
 * <p>
 * 参数详解：
 * {@link #tvTitle} 标题文案；
 * {@link #tvTips} 提示文案；
 * {@link #btnReconnect} 重连按钮；
 * {@link #btnRestartGame} 重启游戏按钮；
 * {@link #btnCancel} 取消按钮。
 * </p>
 *
 * <p>
 * 用法示例：
 * <pre>{@code
 * DialogReconnectTipsHorizontalBinding binding = DialogReconnectTipsHorizontalBinding.inflate(layoutInflater, container, false);
 * }</pre>
 * </p>
 */
public final class DialogReconnectTipsHorizontalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to BLConstraintLayout, which fails with
   * ClassCastException for a layout rooted in another class.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnReconnect;

  @NonNull
  public final BLTextView btnRestartGame;

  @NonNull
  public final BLTextView tvTips;

  /**
   * The only child held as a plain TextView; the other four are BLTextView, and a view of a
   * different class under one of those ids fails the cast in bind.
   */
  @NonNull
  public final TextView tvTitle;

  private DialogReconnectTipsHorizontalBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnReconnect,
      @NonNull BLTextView btnRestartGame, @NonNull BLTextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReconnect = btnReconnect;
    this.btnRestartGame = btnRestartGame;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconnectTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReconnectTipsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind needs; attachment
    // is done separately below.
    View root = inflater.inflate(LayoutIds.dialog_reconnect_tips_horizontal, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReconnectTipsHorizontalBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the first missing child; lookups run
    // cancel, reconnect, restart, tips, then title.
    int id;
    missingId: {
      id = ViewIds.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_reconnect;
      BLTextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = ViewIds.btn_restart_game;
      BLTextView btnRestartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartGame == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      BLTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all five lookups succeeded.
      return new DialogReconnectTipsHorizontalBinding((BLConstraintLayout) rootView, btnCancel,
          btnReconnect, btnRestartGame, tvTips, tvTitle);
    }
    // For example, if btn_cancel is absent the block breaks at once, id still equals
    // ViewIds.btn_cancel, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
