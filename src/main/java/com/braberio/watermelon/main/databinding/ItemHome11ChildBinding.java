/*
 * Wraps the views of the LayoutRes.item_home_11_child layout: a LinearLayout root with two
 * ImageViews and two TextViews. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the four children by id and builds the instance through the private
 * constructor, so a binding exists only once every child has been found.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class ItemHome11ChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageRank;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  private ItemHome11ChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImageRank,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.idImageRank = idImageRank;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome11ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome11ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout parameters. addView attaches the root only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(LayoutRes.item_home_11_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome11ChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Children are looked up in field order, and the search stops at the first miss. For
      // example, if IdRes.tv_game_desc is absent, id still holds it when control leaves the block,
      // so the message names that id and tv_game_name is never searched.
      id = IdRes.id_image_rank;
      ImageView idImageRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (idImageRank == null) {
        break missingId;
      }

      id = IdRes.iv_game_icon;
      ImageView ivGameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = IdRes.tv_game_desc;
      TextView tvGameDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = IdRes.tv_game_name;
      TextView tvGameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException when the given view is not a LinearLayout.
      return new ItemHome11ChildBinding((LinearLayout) rootView, idImageRank, ivGameIcon, tvGameDesc,
          tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
