/*
 * Gives typed access to the splash layout's views: inflate builds the tree from
 * LayoutIds.activity_splash, adds it to a parent if asked, and passes the root to bind. bind finds
 * each required child by its ViewIds id and throws if one is absent, so a returned binding always
 * holds every view.
 */
package com.braberio.watermelon.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.LayoutIds;
import com.braberio.watermelon.ViewIds;
import com.noober.background.view.BLTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView countdownView;

  @NonNull
  public final ImageView logo;

  /**
   * Holds the same object as rootView, because bind casts the one root view for both.
   */
  @NonNull
  public final ConstraintLayout root;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView countdownView, @NonNull ImageView logo,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.logo = logo;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still gives the root layout params built from the
    // parent, and attaching is done below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id for the exception below.
    int id;
    // Each failed lookup breaks out of this block, so the throw below sees id set to the first
    // absent view: if countdown_view is found but logo is not, id is ViewIds.logo.
    missingId: {
      id = ViewIds.countdown_view;
      BLTextView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = ViewIds.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, countdownView, logo, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
