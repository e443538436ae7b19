/*
 * Binds the fragment_privilio layout: a ConstraintLayout root, two FrameLayout children, and two
 * included views wrapped in their own binding classes. bind looks up hmcp_view, layout_keyboard,
 * mobileirdc_insufficient_balance_lock_view and view_remaining_game_duration_area in that order;
 * each included view, once found, is passed to its binding's bind, and the resulting object, not
 * the view, is stored. Any missing id stops the block and throws with that id's name. As in
 * FragmentHmcpBinding, rootLayout is the root itself.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

/**
 * Privilio 控制 Fragment 布局宿主
 *
 * <p>
 * 关于结果：
 * 承接渲染区域、键盘容器，以及剩余游戏时长和余额不足锁定提示。
 * </p>
 *
 * <p>
 * 参数详解：
 * {@link #hmcpView} 渲染承载区域；
 * {@link #layoutKeyboard} 键盘容器；
 * {@link #viewRemainingGameDurationArea} 剩余游戏时长提示区；
 * {@link #mobileirdcInsufficientBalanceLockView} 余额不足锁定提示区；
 * {@link #rootLayout} 根布局。
 * </p>
 *
 * <p>
 * 用法示例：
 * <pre>{@code
 * FragmentPrivilioBinding binding = FragmentPrivilioBinding.inflate(layoutInflater, container, false);
 * }</pre>
 * </p>
 */
public final class FragmentPrivilioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 渲染承载区域
   */
  @NonNull
  public final FrameLayout hmcpView;

  /**
   * 键盘容器
   */
  @NonNull
  public final FrameLayout layoutKeyboard;

  /**
   * Holds a nested binding built from the included view, so that view's children are reached
   * through this object.
   */
  @NonNull
  public final ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView;

  /**
   * 根约束布局
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Also a nested binding, built by passing the found view to
   * ViewRemainingGameDurationBinding.bind.
   */
  @NonNull
  public final ViewRemainingGameDurationBinding viewRemainingGameDurationArea;

  /**
   * Private; the two nested bindings arrive already built by bind.
   */
  private FragmentPrivilioBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout hmcpView,
      @NonNull FrameLayout layoutKeyboard,
      @NonNull ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ViewRemainingGameDurationBinding viewRemainingGameDurationArea) {
    this.rootView = rootView;
    this.hmcpView = hmcpView;
    this.layoutKeyboard = layoutKeyboard;
    this.mobileirdcInsufficientBalanceLockView = mobileirdcInsufficientBalanceLockView;
    this.rootLayout = rootLayout;
    this.viewRemainingGameDurationArea = viewRemainingGameDurationArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivilioBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivilioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; parent, if given, only supplies layout params
    // until the explicit addView below.
    View root = inflater.inflate(LayoutIds.fragment_privilio, parent, false);
    // Requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivilioBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = ViewIds.hmcp_view;
      FrameLayout hmcpView = ViewBindings.findChildViewById(rootView, id);
      if (hmcpView == null) {
        break missingId;
      }

      id = ViewIds.layout_keyboard;
      FrameLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = ViewIds.mobileirdc_insufficient_balance_lock_view;
      // Found as a plain View because only its id is checked here; its class is left to the nested
      // binding.
      View mobileirdcInsufficientBalanceLockView = ViewBindings.findChildViewById(rootView, id);
      if (mobileirdcInsufficientBalanceLockView == null) {
        break missingId;
      }
      // Runs before the next lookup, so this nested binding is built even if a later id turns out
      // to be missing.
      ViewInsufficientBalanceLockBinding binding_mobileirdcInsufficientBalanceLockView = ViewInsufficientBalanceLockBinding.bind(mobileirdcInsufficientBalanceLockView);

      // Not a lookup; placing it here does not change id, so error reporting is unaffected.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.view_remaining_game_duration_area;
      View viewRemainingGameDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (viewRemainingGameDurationArea == null) {
        break missingId;
      }
      ViewRemainingGameDurationBinding binding_viewRemainingGameDurationArea = ViewRemainingGameDurationBinding.bind(viewRemainingGameDurationArea);

      return new FragmentPrivilioBinding((ConstraintLayout) rootView, hmcpView, layoutKeyboard,
          binding_mobileirdcInsufficientBalanceLockView, rootLayout,
          binding_viewRemainingGameDurationArea);
    }
    // Example: if view_remaining_game_duration_area is absent, three lookups pass, id equals
    // ViewIds.view_remaining_game_duration_area at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
