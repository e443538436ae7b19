/*
 * Holds direct references to the feedback screen's views, so callers read fields instead of
 * searching the tree each time. Both inflate methods build the tree from
 * LayoutRes.activity_feedback and hand its root to bind. bind also works on its own, on a tree
 * that already exists. It looks up all ten children before the constructor runs, so an instance
 * never holds a null view. If one is missing, no instance is made and the exception names that id.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final BLFrameLayout flContentInput;

  @NonNull
  public final BLLinearLayout llTip2;

  @NonNull
  public final BLLinearLayout llTipBanner;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImageTitle;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSubmit, @NonNull EditText etContent,
      @NonNull BLFrameLayout flContentInput, @NonNull BLLinearLayout llTip2,
      @NonNull BLLinearLayout llTipBanner, @NonNull RecyclerView rvImages, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView tvImageCount,
      @NonNull TextView tvImageTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.flContentInput = flContentInput;
    this.llTip2 = llTip2;
    this.llTipBanner = llTipBanner;
    this.rvImages = rvImages;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.tvImageCount = tvImageCount;
    this.tvImageTitle = tvImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true, inflate would return the parent instead of
    // the layout's root, and bind would search the wrong tree. A given parent only supplies layout
    // params here; attaching is left to the addView below.
    View root = inflater.inflate(LayoutRes.activity_feedback, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is checked in a fixed order, and the first null leaves the block, so only one id is
    // reported. If et_content and toolbar are both absent, the message names et_content, which is
    // checked second, not toolbar, which is checked seventh.
    missingId: {
      id = IdRes.btn_submit;
      // The generic lookup casts to the variable's type, so a view with this id but another class
      // throws ClassCastException instead of giving null.
      BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = IdRes.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = IdRes.fl_content_input;
      BLFrameLayout flContentInput = ViewBindings.findChildViewById(rootView, id);
      if (flContentInput == null) {
        break missingId;
      }

      id = IdRes.ll_tip_2;
      BLLinearLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = IdRes.ll_tip_banner;
      BLLinearLayout llTipBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTipBanner == null) {
        break missingId;
      }

      id = IdRes.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = IdRes.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etContent,
          flContentInput, llTip2, llTipBanner, rvImages, toolbar, toolbarBack, tvImageCount,
          tvImageTitle);
    }
    // Reached only by a break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
