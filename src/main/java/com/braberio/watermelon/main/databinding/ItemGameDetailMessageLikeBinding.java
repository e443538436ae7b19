/*
 * Collects the views of the item_game_detail_message_like layout: a ConstraintLayout root with a
 * date label, a user avatar and name, a message text, a content view, a bottom spacer and a small
 * point view. The message and content views are BLTextView and BLView from the noober background
 * library instead of plain platform widgets. Construction goes through inflate or bind only, since
 * the constructor is private. bind checks the seven children in field order before building the
 * instance.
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

public final class ItemGameDetailMessageLikeBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvUserNameInfo;

  /**
   * Declared as BLView, so the layout element with this ID must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  public final BLView viewContent;

  /**
   * Held as plain View because bind applies no cast to it, so any widget type with this ID
   * satisfies the binding.
   */
  @NonNull
  public final View viewRedPoint;

  private ItemGameDetailMessageLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull ImageView ivUserAvatar, @NonNull Space spaceBottom,
      @NonNull BLTextView tvMyMessage, @NonNull TextView tvUserNameInfo,
      @NonNull BLView viewContent, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.ivUserAvatar = ivUserAvatar;
    this.spaceBottom = spaceBottom;
    this.tvMyMessage = tvMyMessage;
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
  public static ItemGameDetailMessageLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailMessageLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_message_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailMessageLikeBinding bind(@NonNull View rootView) {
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
      // Space here is the androidx.legacy widget, so the layout must use that class; the platform
      // android.widget.Space would fail this cast.
      Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_my_message;
      BLTextView tvMyMessage = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name_info;
      TextView tvUserNameInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameInfo == null) {
        break missingId;
      }

      id = R.id.view_content;
      BLView viewContent = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      // No cast is needed because the field type is View, the same type the lookup returns.
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping dateTime and tvUserNameInfo here
      // would still compile and leave each field pointing at the other view.
      return new ItemGameDetailMessageLikeBinding((ConstraintLayout) rootView, dateTime, ivUserAvatar,
          spaceBottom, tvMyMessage, tvUserNameInfo, viewContent, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
