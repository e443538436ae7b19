/*
 * Binds the activity_input_code layout, whose root is a ConstraintLayout, to eight typed view
 * fields. One of these is the project's own VerificationCodeView. The inflate overloads create the
 * tree and delegate to bind. bind checks each ID in turn and builds the holder only after every
 * view has been found. Otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.braberio.watermelon.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberio.watermelon.core.base.ui.view.VerificationCodeView;
import com.noober.background.view.BLImageView;

import app.resource2.IdRes;
import app.resource2.LayoutRes;

public final class ActivityInputCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind fixes its type, so a layout whose top element is not a
   * ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final FrameLayout toolBarLayout;

  @NonNull
  public final BLImageView topBg;

  @NonNull
  public final TextView tvCodeTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Its class comes from the project's core module. The lookup in bind casts to it on assignment,
   * so a view with this ID of another class raises ClassCastException instead of a null result.
   */
  @NonNull
  public final VerificationCodeView verificationCodeInput;

  private ActivityInputCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull Space spaceTitle, @NonNull FrameLayout toolBarLayout, @NonNull BLImageView topBg,
      @NonNull TextView tvCodeTime, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull VerificationCodeView verificationCodeInput) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.spaceTitle = spaceTitle;
    this.toolBarLayout = toolBarLayout;
    this.topBg = topBg;
    this.tvCodeTime = tvCodeTime;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the returned root is not attached to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent exists, so that the parent supplies
    // layout parameters only. Attaching happens by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being resolved, so that the code after the block can report exactly
    // which lookup failed.
    int id;
    missingId: {
      // Order matters only for error reporting. With iv_back and tv_message both absent, the
      // exception names iv_back because it is checked first.
      id = IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.space_title;
      Space spaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = IdRes.tool_bar_layout;
      FrameLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarLayout == null) {
        break missingId;
      }

      id = IdRes.top_bg;
      BLImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = IdRes.tv_code_time;
      TextView tvCodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTime == null) {
        break missingId;
      }

      id = IdRes.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.verification_code_input;
      // The lookup is generic, so the assignment target chooses the cast. A null here means that
      // no descendant of rootView carries this ID.
      VerificationCodeView verificationCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      return new ActivityInputCodeBinding((ConstraintLayout) rootView, ivBack, spaceTitle,
          toolBarLayout, topBg, tvCodeTime, tvMessage, tvTitle, verificationCodeInput);
    }
    // Converts the failing ID to its package:type/entry name for the message. An ID unknown to the
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
