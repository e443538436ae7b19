/*
 * Binds the dialog_queue_quit_stay layout, whose root is a ConstraintLayout, to eight typed view
 * fields. inflate builds the tree and hands its root to bind. bind resolves btn_cancel,
 * btn_user_card, dialog_root_layout, iv_close_dialog, layout_ad_banner, space_bottom, tv_message
 * and tv_title in that order and throws a NullPointerException naming the first one absent. The
 * private constructor runs only after all eight are found, so no field of a returned binding is
 * null.
 */
package com.braberio.watermelon.main.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class DialogQueueQuitStayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUserCard;

  /**
   * A ConstraintLayout separate from rootView: the lookup in bind never matches the root itself,
   * so this id has to be on a descendant.
   */
  @NonNull
  public final ConstraintLayout dialogRootLayout;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final FrameLayout layoutAdBanner;

  /**
   * androidx.legacy Space, not android.widget.Space; the layout must declare the same class or the
   * cast in bind fails.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogQueueQuitStayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUserCard,
      @NonNull ConstraintLayout dialogRootLayout, @NonNull ImageView ivCloseDialog,
      @NonNull FrameLayout layoutAdBanner, @NonNull Space spaceBottom, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUserCard = btnUserCard;
    this.dialogRootLayout = dialogRootLayout;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutAdBanner = layoutAdBanner;
    this.spaceBottom = spaceBottom;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQueueQuitStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent before bind runs, so if a lookup then throws, the partly unusable
   * root is already attached to parent.
   */
  @NonNull
  public static DialogQueueQuitStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_queue_quit_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueueQuitStayBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = IdRes.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = IdRes.btn_user_card;
      TextView btnUserCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUserCard == null) {
        break missingId;
      }

      id = IdRes.dialog_root_layout;
      // Only the root's descendants are searched; if only the root carried dialog_root_layout,
      // bind would stop here.
      ConstraintLayout dialogRootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogRootLayout == null) {
        break missingId;
      }

      id = IdRes.iv_close_dialog;
      ImageView ivCloseDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = IdRes.layout_ad_banner;
      FrameLayout layoutAdBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdBanner == null) {
        break missingId;
      }

      id = IdRes.space_bottom;
      // The cast to the androidx legacy Space class throws ClassCastException if the layout
      // declares a different Space class.
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = IdRes.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogQueueQuitStayBinding((ConstraintLayout) rootView, btnCancel, btnUserCard,
          dialogRootLayout, ivCloseDialog, layoutAdBanner, spaceBottom, tvMessage, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
