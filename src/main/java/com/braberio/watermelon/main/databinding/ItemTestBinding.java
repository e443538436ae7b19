/*
 * Binds the item_test layout: a CardView root holding a large game image, a game icon, a
 * description text and a name text. Either inflate overload inflates the layout and delegates to
 * bind. bind checks the four views by id in a fixed order and returns a binding only if every one
 * is found. The first missing id is turned into its resource name for the thrown exception.
 */
package com.braberio.watermelon.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGameBigImg;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private, so every instance comes from bind after all four views have been found.
   */
  private ItemTestBinding(@NonNull CardView rootView, @NonNull ImageView ivGameBigImg,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameBigImg = ivGameBigImg;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the CardView root instead of parent. addView
    // attaches it afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutRes.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    missingId: {
      // Checked first, so if iv_game_big_img and tv_game_name are both missing, the exception
      // names iv_game_big_img.
      id = IdRes.iv_game_big_img;
      ImageView ivGameBigImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBigImg == null) {
        break missingId;
      }

      id = IdRes.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = IdRes.tv_game_desc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = IdRes.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new ItemTestBinding((CardView) rootView, ivGameBigImg, ivGameIcon, tvGameDesc,
          tvGameName);
    }
    // Replaces the numeric id with its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
