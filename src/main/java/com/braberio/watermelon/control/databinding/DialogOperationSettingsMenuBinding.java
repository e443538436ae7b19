/*
 * Wraps the inflated operation-settings menu layout and exposes its nine required child views as
 * final fields, each found once by id. Callers get an instance from either inflate method, which
 * inflates the layout and passes its root to bind, or they call bind directly on a root they
 * already hold. bind looks up every child in a fixed order and throws at the first one that is
 * absent, so a returned binding never has a null field. The object only holds references to the
 * views.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

/**
 * 操作设置菜单弹窗布局宿主
 *
 * <p>
 * 关于结果：
 * 承载操作设置列表、右侧内容、游玩时长以及离开/重启游戏按钮。
 * </p>
 *
 * <p>
 * 参数详解：
 * {@link #btnLeaveGame} 离开游戏；
 * {@link #btnRestartGame} 重启游戏；
 * {@link #operationSettingsList} 操作设置列表；
 * {@link #operationSettingsListArea} 操作设置列表区域；
 * {@link #moreKeysContainer} 更多按键容器；
 * {@link #rightContent} 右侧详情内容；
 * {@link #playDuration} 游玩时长；
 * {@link #settingClose} 关闭设置。
 * </p>
 *
 * <p>
 * 用法示例：
 * <pre>{@code
 * DialogOperationSettingsMenuBinding binding = DialogOperationSettingsMenuBinding.inflate(layoutInflater, container, false);
 * }</pre>
 * </p>
 */
public final class DialogOperationSettingsMenuBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the root to FrameLayout, so a layout whose top view is
   * another class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLeaveGame;

  @NonNull
  public final TextView btnRestartGame;

  @NonNull
  public final FrameLayout moreKeysContainer;

  /**
   * 操作设置列表
   */
  @NonNull
  public final RecyclerView operationSettingsList;

  /**
   * 列表区域容器
   */
  @NonNull
  public final FrameLayout operationSettingsListArea;

  @NonNull
  public final TextView playDuration;

  /**
   * 右侧内容区域，使用ViewPager2切换不同内容
   */
  @NonNull
  public final ViewPager2 rightContent;

  @NonNull
  public final ImageView settingClose;

  /**
   * Unlike the other children, its id is read from R.id in bind rather than from ViewIds, and it
   * is the last lookup.
   */
  @NonNull
  public final TextView remainDuration;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogOperationSettingsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnLeaveGame, @NonNull TextView btnRestartGame,
      @NonNull FrameLayout moreKeysContainer, @NonNull RecyclerView operationSettingsList,
      @NonNull FrameLayout operationSettingsListArea, @NonNull TextView playDuration,
      @NonNull ViewPager2 rightContent, @NonNull ImageView settingClose,
      @NonNull TextView remainDuration) {
    this.rootView = rootView;
    this.btnLeaveGame = btnLeaveGame;
    this.btnRestartGame = btnRestartGame;
    this.moreKeysContainer = moreKeysContainer;
    this.operationSettingsList = operationSettingsList;
    this.operationSettingsListArea = operationSettingsListArea;
    this.playDuration = playDuration;
    this.rightContent = rightContent;
    this.settingClose = settingClose;
    this.remainDuration = remainDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is never attached and gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than parent; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.dialog_operation_settings_menu, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationSettingsMenuBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the first child that was
    // not found.
    int id;
    // The block ends only by the return or by a break; each break skips the return and falls
    // through to the throw.
    missingId: {
      id = ViewIds.btn_leave_game;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing matches.
      TextView btnLeaveGame = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveGame == null) {
        break missingId;
      }

      id = ViewIds.btn_restart_game;
      TextView btnRestartGame = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartGame == null) {
        break missingId;
      }

      id = ViewIds.more_keys_container;
      FrameLayout moreKeysContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreKeysContainer == null) {
        break missingId;
      }

      id = ViewIds.operation_settings_list;
      RecyclerView operationSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (operationSettingsList == null) {
        break missingId;
      }

      id = ViewIds.operation_settings_list_area;
      FrameLayout operationSettingsListArea = ViewBindings.findChildViewById(rootView, id);
      if (operationSettingsListArea == null) {
        break missingId;
      }

      id = ViewIds.play_duration;
      TextView playDuration = ViewBindings.findChildViewById(rootView, id);
      if (playDuration == null) {
        break missingId;
      }

      id = ViewIds.right_content;
      ViewPager2 rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = ViewIds.setting_close;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = com.braberio.watermelon.control.R.id.remain_duration;
      TextView remainDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainDuration == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast of the root happens here,
      // after the checks.
      return new DialogOperationSettingsMenuBinding((FrameLayout) rootView, btnLeaveGame,
          btnRestartGame, moreKeysContainer, operationSettingsList, operationSettingsListArea,
          playDuration, rightContent, settingClose, remainDuration);
    }
    // Example: if btn_leave_game is present but btn_restart_game is missing, id still holds
    // ViewIds.btn_restart_game, so getResourceName returns that id's full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
