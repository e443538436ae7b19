/*
 * Wraps the views of the LayoutRes.item_home_4 layout: a FrameLayout root with one ImageView and
 * two TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * the three children by id in a fixed order and builds the instance through the private
 * constructor only when all are present.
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

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class ItemHome4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGameBigImg;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  private ItemHome4Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivGameBigImg,
      @NonNull TextView tvGameDesc, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameBigImg = ivGameBigImg;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters. The explicit addView then
    // attaches on request and requires a non-null parent.
    View root = inflater.inflate(LayoutRes.item_home_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.iv_game_big_img;
      ImageView ivGameBigImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGameBigImg == null) {
        break missingId;
      }

      // Reached only after ivGameBigImg was found. If tv_game_desc is missing, the exception names
      // it and tv_game_name is never looked up.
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

      // Throws ClassCastException when the root is not a FrameLayout.
      return new ItemHome4Binding((FrameLayout) rootView, ivGameBigImg, tvGameDesc, tvGameName);
    }
    // The id names the first child in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
