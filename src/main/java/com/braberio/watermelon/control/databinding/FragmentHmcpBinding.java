/*
 * Binds the fragment_hmcp layout: a ConstraintLayout root holding two required FrameLayout
 * children. inflate builds the tree and hands its root to bind, which finds hmcp_view then
 * layout_keyboard and throws at the first missing one. The root appears twice, as getRoot's value
 * and as rootLayout.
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
 * HMCP 渲染 Fragment 布局宿主
 *
 * <p>
 * 关于结果：
 * 承接渲染区域和键盘容器的布局 binding
 * </p>
 *
 * <p>
 * 参数详解：
 * {@link #hmcpView} HMCP 渲染宿主；
 * {@link #layoutKeyboard} 键盘容器；
 * {@link #rootLayout} 根布局。
 * </p>
 *
 * <p>
 * 用法示例：
 * <pre>{@code
 * FragmentHmcpBinding binding = FragmentHmcpBinding.inflate(layoutInflater, container, false);
 * }</pre>
 * </p>
 */
public final class FragmentHmcpBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout; another root class fails with ClassCastException.
   */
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
   * 根约束布局
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentHmcpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout hmcpView,
      @NonNull FrameLayout layoutKeyboard, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.hmcpView = hmcpView;
    this.layoutKeyboard = layoutKeyboard;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHmcpBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHmcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent.
    View root = inflater.inflate(LayoutIds.fragment_hmcp, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHmcpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below names whichever child broke the block
    // first.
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

      // Not a lookup: rootLayout is the root itself, so it can never be missing and is the same
      // object getRoot returns.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentHmcpBinding((ConstraintLayout) rootView, hmcpView, layoutKeyboard,
          rootLayout);
    }
    // For example, a layout with hmcp_view but no layout_keyboard leaves id at
    // ViewIds.layout_keyboard, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
