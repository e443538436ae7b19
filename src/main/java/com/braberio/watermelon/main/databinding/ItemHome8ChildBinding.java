/*
 * Wraps the views of the LayoutRes.item_home_8_child layout: a CardView root with an ImageView and
 * two TextViews. The inflate overloads inflate that layout and hand the root to bind, which
 * resolves the three children in order and builds the instance only when all exist. Any miss ends
 * in a NullPointerException naming the id.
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

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class ItemHome8ChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final TextView tvGameName;

  private ItemHome8ChildBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView tvGameDescription, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvGameDescription = tvGameDescription;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHome8ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome8ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters. addView attaches it
    // afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.item_home_8_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome8ChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = IdRes.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The description view is looked up by IdRes.tv_game_description, which differs from the
      // tv_game_desc id used by the other game item bindings.
      id = IdRes.tv_game_description;
      TextView tvGameDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = IdRes.tv_game_name;
      TextView tvGameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a CardView.
      return new ItemHome8ChildBinding((CardView) rootView, imageView, tvGameDescription,
          tvGameName);
    }
    // id holds whichever lookup failed first. For example, it is IdRes.image_view when the image
    // is absent, even if both text views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
