/*
 * Inflates or wraps the fragment_mine layout and holds typed references to eighteen of its child
 * views plus the ConstraintLayout root. Both inflate overloads end in bind, which is the only
 * place views are looked up by id. An instance is built only after every lookup has succeeded, so
 * no public field is ever null. The fields are final and set once, so a binding always refers to
 * the single view tree it was bound to, and re-inflating yields a new binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it as its concrete ConstraintLayout
   * type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCopyUserId;

  @NonNull
  public final ImageView ivSystemMessage;

  @NonNull
  public final LinearLayout llAssetInfo;

  @NonNull
  public final BLConstraintLayout llMyAssets;

  @NonNull
  public final BLLinearLayout llNewPlay;

  @NonNull
  public final RecyclerView recyclerViewMoreService;

  @NonNull
  public final RecyclerView recyclerViewNewPlay;

  @NonNull
  public final FrameLayout toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDayCard;

  @NonNull
  public final TextView tvKeyboardTip;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final BLView viewBadge;

  /**
   * Private, so instances come only from bind, which passes this constructor only views it has
   * already found.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonPay,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCopyUserId,
      @NonNull ImageView ivSystemMessage, @NonNull LinearLayout llAssetInfo,
      @NonNull BLConstraintLayout llMyAssets, @NonNull BLLinearLayout llNewPlay,
      @NonNull RecyclerView recyclerViewMoreService, @NonNull RecyclerView recyclerViewNewPlay,
      @NonNull FrameLayout toolBar, @NonNull TextView tv1, @NonNull TextView tvDayCard,
      @NonNull TextView tvKeyboardTip, @NonNull TextView tvRemainingTime,
      @NonNull TextView tvUserId, @NonNull TextView tvUserNickname, @NonNull TextView tvUserPhone,
      @NonNull BLView viewBadge) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.ivAvatar = ivAvatar;
    this.ivCopyUserId = ivCopyUserId;
    this.ivSystemMessage = ivSystemMessage;
    this.llAssetInfo = llAssetInfo;
    this.llMyAssets = llMyAssets;
    this.llNewPlay = llNewPlay;
    this.recyclerViewMoreService = recyclerViewMoreService;
    this.recyclerViewNewPlay = recyclerViewNewPlay;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tvDayCard = tvDayCard;
    this.tvKeyboardTip = tvKeyboardTip;
    this.tvRemainingTime = tvRemainingTime;
    this.tvUserId = tvUserId;
    this.tvUserNickname = tvUserNickname;
    this.tvUserPhone = tvUserPhone;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * LayoutParams for the root, so the layout attributes on the XML root element are ignored.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build fitting LayoutParams for the root.
   * Attaching is always passed as false and done below by hand, so bind receives the inflated root
   * rather than parent, which is what inflate returns when it attaches.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_mine, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException. With false,
    // the caller must add getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path below while id still holds the id that
    // failed. For example, if ll_my_assets is absent, the five lookups before it succeed, id is
    // left as IdRes.ll_my_assets, and the exception names that resource.
    missingId: {
      id = IdRes.button_pay;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result
      // takes the declared type, so a view with this id but another class throws
      // ClassCastException on this assignment instead of yielding null.
      TextView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = IdRes.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = IdRes.iv_copy_user_id;
      ImageView ivCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyUserId == null) {
        break missingId;
      }

      id = IdRes.iv_system_message;
      ImageView ivSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemMessage == null) {
        break missingId;
      }

      id = IdRes.ll_asset_info;
      LinearLayout llAssetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAssetInfo == null) {
        break missingId;
      }

      id = IdRes.ll_my_assets;
      BLConstraintLayout llMyAssets = ViewBindings.findChildViewById(rootView, id);
      if (llMyAssets == null) {
        break missingId;
      }

      id = IdRes.ll_new_play;
      BLLinearLayout llNewPlay = ViewBindings.findChildViewById(rootView, id);
      if (llNewPlay == null) {
        break missingId;
      }

      id = IdRes.recycler_view_more_service;
      RecyclerView recyclerViewMoreService = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreService == null) {
        break missingId;
      }

      id = IdRes.recycler_view_new_play;
      RecyclerView recyclerViewNewPlay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewPlay == null) {
        break missingId;
      }

      id = IdRes.tool_bar;
      FrameLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = IdRes.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = IdRes.tv_day_card;
      TextView tvDayCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCard == null) {
        break missingId;
      }

      id = IdRes.tv_keyboard_tip;
      TextView tvKeyboardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardTip == null) {
        break missingId;
      }

      id = IdRes.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = IdRes.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = IdRes.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = IdRes.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = IdRes.view_badge;
      BLView viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose class is not
      // ConstraintLayout, such as a parent container.
      return new FragmentMineBinding((ConstraintLayout) rootView, buttonPay, ivAvatar,
          ivCopyUserId, ivSystemMessage, llAssetInfo, llMyAssets, llNewPlay,
          recyclerViewMoreService, recyclerViewNewPlay, toolBar, tv1, tvDayCard, tvKeyboardTip,
          tvRemainingTime, tvUserId, tvUserNickname, tvUserPhone, viewBadge);
    }
    // Reached only by a break. This String is separate from the label of the same name, because
    // Java keeps labels and variables apart. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
