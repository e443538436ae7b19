/*
 * Wraps the activity_haimayun layout in an object holding typed references to its root and two
 * required children. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by ID and builds the instance only if all are present; otherwise it throws a
 * NullPointerException naming the missing ID. The fields are final and set once, so a binding
 * always points at the tree it was built from.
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

public final class ActivityHaimayunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewGameBg;

  private ActivityHaimayunBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityHaimayunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHaimayunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters while the
    // next step does the adding. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(LayoutIds.activity_haimayun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHaimayunBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException before any child is checked.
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

      return new ActivityHaimayunBinding((ConstraintLayout) rootView, content,
          fragmentContainerView, imageViewGameBg);
    }
    // getResourceName gives the full name, such as package:id/fragment_container_view. If both
    // children are missing, only fragment_container_view is reported, because image_view_game_bg
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
