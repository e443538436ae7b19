/*
 * Wraps the item_activity_card layout, rooted at a CardView, exposing its cover ImageView and two
 * TextViews. Either inflate overload inflates the layout and forwards the new root to bind. bind
 * resolves iv_activity_cover, tv_activity_name and tv_expired_banner in turn and throws on the
 * first missing one, so only a fully resolved set reaches the private constructor.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ItemActivityCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivActivityCover;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvExpiredBanner;

  private ItemActivityCardBinding(@NonNull CardView rootView, @NonNull ImageView ivActivityCover,
      @NonNull TextView tvActivityName, @NonNull TextView tvExpiredBanner) {
    this.rootView = rootView;
    this.ivActivityCover = ivActivityCover;
    this.tvActivityName = tvActivityName;
    this.tvExpiredBanner = tvExpiredBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional parent only supplies LayoutParams, and attaching is
    // done below so bind sees the card itself.
    View root = inflater.inflate(LayoutRes.item_activity_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = IdRes.iv_activity_cover;
      // The search covers only the views below rootView. A match whose class is not ImageView
      // fails with ClassCastException on this assignment.
      ImageView ivActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityCover == null) {
        break missingId;
      }

      id = IdRes.tv_activity_name;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = IdRes.tv_expired_banner;
      TextView tvExpiredBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredBanner == null) {
        break missingId;
      }

      return new ItemActivityCardBinding((CardView) rootView, ivActivityCover, tvActivityName,
          tvExpiredBanner);
    }
    // Reached only by a break above. For instance, if tv_expired_banner is missing, the first two
    // lookups pass, id holds IdRes.tv_expired_banner, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
