/*
 * Holds the views of the item_game_detail_message_reply layout. It has the same date, avatar, user
 * name, message, content, spacer and point views as the like item, plus an extra text view for
 * another user's reply. bind resolves all eight children in field order, and inflate always ends
 * in bind. An instance therefore exists only when every child was found with a compatible type.
 */
package com.braberio.watermelon.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.main.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemGameDetailMessageReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final BLTextView tvMyMessage;

  /**
   * Checked between tvMyMessage and tvUserNameInfo in lookup order, so a layout lacking both this
   * view and the name view reports tv_other_user_reply.
   */
  @NonNull
  public final TextView tvOtherUserReply;

  @NonNull
  public final TextView tvUserNameInfo;

  @NonNull
  public final BLView viewContent;

  @NonNull
  public final View viewRedPoint;

  private ItemGameDetailMessageReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull ImageView ivUserAvatar, @NonNull Space spaceBottom,
      @NonNull BLTextView tvMyMessage, @NonNull TextView tvOtherUserReply,
      @NonNull TextView tvUserNameInfo, @NonNull BLView viewContent, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.ivUserAvatar = ivUserAvatar;
    this.spaceBottom = spaceBottom;
    this.tvMyMessage = tvMyMessage;
    this.tvOtherUserReply = tvOtherUserReply;
    this.tvUserNameInfo = tvUserNameInfo;
    this.viewContent = viewContent;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false; passing true through the three-argument form
    // without a parent would reach addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_message_reply, parent, false);
    // Adding the view here, rather than letting the inflater attach it, keeps root as the inflated
    // layout's own root, which bind needs. An inflater told to attach would return the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailMessageReplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.date_time;
      TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_my_message;
      BLTextView tvMyMessage = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_other_user_reply;
      TextView tvOtherUserReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserReply == null) {
        break missingId;
      }

      id = R.id.tv_user_name_info;
      TextView tvUserNameInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameInfo == null) {
        break missingId;
      }

      id = R.id.view_content;
      // Cast like tvMyMessage above; both need the noober background library types in the layout,
      // not platform substitutes.
      BLView viewContent = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      return new ItemGameDetailMessageReplyBinding((ConstraintLayout) rootView, dateTime, ivUserAvatar,
          spaceBottom, tvMyMessage, tvOtherUserReply, tvUserNameInfo, viewContent, viewRedPoint);
    }
    // getResourceName turns the stored int into a package-qualified name ending in, for example,
    // id/view_red_point, so the NullPointerException message names the layout entry rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
