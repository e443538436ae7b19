/*
 * Binds the personalized content recommendation screen, whose root is a LinearLayout, to an
 * AppCompatCheckBox and three toolbar views. inflate builds the tree from
 * LayoutRes.activity_personalized_content_recommendation and hands it to bind. bind checks the
 * four ids in order and only then constructs the instance.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityPersonalizedContentRecommendationBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of the other bindings here, this layout's root is a
   * LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox personalizedSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Stores references only; the views remain part of the tree under rootView.
   */
  private ActivityPersonalizedContentRecommendationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox personalizedSwitch, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.personalizedSwitch = personalizedSwitch;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing null and false: no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_personalized_content_recommendation, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizedContentRecommendationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // personalized_switch is checked first, so if it is missing the message names it even when the
    // toolbar views are also absent.
    missingId: {
      id = IdRes.personalized_switch;
      AppCompatCheckBox personalizedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizedSwitch == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      FrameLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout means that a root of another class, such as a ConstraintLayout,
      // throws ClassCastException once all four ids are found.
      return new ActivityPersonalizedContentRecommendationBinding((LinearLayout) rootView,
          personalizedSwitch, toolbar, toolbarBack, toolbarTitle);
    }
    // Only a break reaches here, because a successful lookup always returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
