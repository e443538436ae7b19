/*
 * Wraps the activity_kaopuyun layout in an object holding typed references to its root, a fragment
 * container and a background image. inflate creates the view tree and always ends in bind, which
 * is also the entry point for an already inflated root. bind checks the children in a fixed order
 * and either returns a fully populated instance or throws a NullPointerException for the first one
 * absent. The shape and lookups match the haimayun binding; only the layout inflated differs.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ActivityKaopuyunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewGameBg;

  private ActivityKaopuyunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView imageViewGameBg) {
    this.rootView = rootView;
    this.content = content;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewGameBg = imageViewGameBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKaopuyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKaopuyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater. When attachToParent is true it is added
    // manually, so a null parent with true fails at addView.
    View root = inflater.inflate(LayoutIds.activity_kaopuyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKaopuyunBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ViewIds.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.image_view_game_bg;
      ImageView imageViewGameBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameBg == null) {
        break missingId;
      }

      return new ActivityKaopuyunBinding((ConstraintLayout) rootView, content,
          fragmentContainerView, imageViewGameBg);
    }
    // The label block is left only by a break, so id is the first failed lookup. For example, with
    // image_view_game_bg absent, the message ends in package:id/image_view_game_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
