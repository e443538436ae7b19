/*
 * Wraps the views of the LayoutRes.item_message_notify layout: a RelativeLayout root holding two
 * CardViews, an ImageView and five TextViews. The inflate overloads inflate the layout and pass
 * its root to bind. bind resolves the eight children one by one in a fixed order and builds the
 * instance through the private constructor only when every lookup succeeds. A missing child stops
 * the search at once and becomes a NullPointerException naming that child's resource id.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class ItemMessageNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two CardView fields come from separate ids, card_view_message and card_view_type_message.
   * bind checks both before any of the other views.
   */
  @NonNull
  public final CardView cardViewMessage;

  @NonNull
  public final CardView cardViewTypeMessage;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageDescription;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageTypeDescription;

  @NonNull
  public final TextView tvMessageTypeTitle;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Parameters follow the same alphabetical order as the fields and as bind's lookups. The five
   * TextViews share a type, so a swapped argument would still compile.
   */
  private ItemMessageNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewMessage, @NonNull CardView cardViewTypeMessage,
      @NonNull ImageView ivMessageIcon, @NonNull TextView tvMessageDescription,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvMessageTypeDescription,
      @NonNull TextView tvMessageTypeTitle, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.cardViewMessage = cardViewMessage;
    this.cardViewTypeMessage = cardViewTypeMessage;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageDescription = tvMessageDescription;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageTypeDescription = tvMessageTypeDescription;
    this.tvMessageTypeTitle = tvMessageTypeTitle;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout parameters. addView attaches the root when
    // asked, and then parent must not be null.
    View root = inflater.inflate(LayoutRes.item_message_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.card_view_message;
      CardView cardViewMessage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewMessage == null) {
        break missingId;
      }

      id = IdRes.card_view_type_message;
      CardView cardViewTypeMessage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewTypeMessage == null) {
        break missingId;
      }

      id = IdRes.iv_message_icon;
      ImageView ivMessageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      // Lookups run in field order, and the search stops at the first miss. So a missing
      // tv_message_description is reported even when the later title and time views are also
      // missing.
      id = IdRes.tv_message_description;
      TextView tvMessageDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDescription == null) {
        break missingId;
      }

      id = IdRes.tv_message_title;
      TextView tvMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = IdRes.tv_message_type_description;
      TextView tvMessageTypeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeDescription == null) {
        break missingId;
      }

      id = IdRes.tv_message_type_title;
      TextView tvMessageTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eight children were found.
      id = IdRes.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ItemMessageNotifyBinding((RelativeLayout) rootView, cardViewMessage,
          cardViewTypeMessage, ivMessageIcon, tvMessageDescription, tvMessageTitle,
          tvMessageTypeDescription, tvMessageTypeTitle, tvStartTime);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
