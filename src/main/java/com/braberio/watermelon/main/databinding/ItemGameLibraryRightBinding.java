/*
 * Binds the item_game_library_right layout: a ConstraintLayout root with a game logo, a tag
 * container, and name and introduction text views. The root is exposed twice, through getRoot and
 * through the public itemRootLayout field, and both are the same object. inflate builds the tree
 * and calls bind, which resolves the four children in order and builds the binding only when all
 * are found.
 */
package com.braberio.watermelon.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.main.R;

public final class ItemGameLibraryRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by a cast in bind instead of a lookup; being public, it gives
   * callers the root without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout itemRootLayout;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvGameIntroduction;

  @NonNull
  public final TextView tvGameName;

  private ItemGameLibraryRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRootLayout, @NonNull ImageView ivGameLogo,
      @NonNull LinearLayout layoutTag, @NonNull TextView tvGameIntroduction,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.itemRootLayout = itemRootLayout;
    this.ivGameLogo = ivGameLogo;
    this.layoutTag = layoutTag;
    this.tvGameIntroduction = tvGameIntroduction;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLibraryRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLibraryRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_library_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLibraryRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root layout itself doubles as itemRootLayout.
      ConstraintLayout itemRootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_game_logo;
      ImageView ivGameLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      // layout_tag must be a LinearLayout or a subclass in the XML; a different container type
      // fails the cast.
      LinearLayout layoutTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_game_introduction;
      TextView tvGameIntroduction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      return new ItemGameLibraryRightBinding((ConstraintLayout) rootView, itemRootLayout, ivGameLogo,
          layoutTag, tvGameIntroduction, tvGameName);
    }
    // A missing root ID is never reported here, because id is set only for the four child lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
