/*
 * Gives typed access to twelve views of the activity_bind_phone layout and to its ConstraintLayout
 * root. The two inflate overloads build the tree from that layout and hand its root to bind. bind
 * can also be called directly on a tree that was inflated elsewhere. bind resolves the views one
 * ID at a time in a fixed order and either returns a fully populated instance or throws, so
 * callers never receive a half-filled binding. Nothing is reassigned after construction.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.resource2.IdRes;
import app.resource2.LayoutRes;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type comes from the cast in bind, so the layout's top
   * element must be a ConstraintLayout, or bind throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnBind;

  @NonNull
  public final BLTextView btnSkip;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final TextView idGetCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout layoutCode;

  @NonNull
  public final BLLinearLayout layoutPhone;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final FrameLayout toolBarLayout;

  @NonNull
  public final BLImageView topBg;

  @NonNull
  public final TextView tvTitle;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnBind,
      @NonNull BLTextView btnSkip, @NonNull BLEditText etCode, @NonNull BLEditText etPhone,
      @NonNull TextView idGetCode, @NonNull ImageView ivBack, @NonNull BLLinearLayout layoutCode,
      @NonNull BLLinearLayout layoutPhone, @NonNull Space spaceTitle,
      @NonNull FrameLayout toolBarLayout, @NonNull BLImageView topBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnSkip = btnSkip;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.idGetCode = idGetCode;
    this.ivBack = ivBack;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.spaceTitle = spaceTitle;
    this.toolBarLayout = toolBarLayout;
    this.topBg = topBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. Because no parent is given, the root's XML layout parameters have
    // no container to resolve against and are dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true, the root is added
    // with addView afterwards, and a null parent then fails on that call.
    View root = inflater.inflate(LayoutRes.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and can name
    // the view that failed.
    int id;
    missingId: {
      // Lookups run in field order, and the first null stops the rest. If both et_code and
      // et_phone are absent, only et_code is reported.
      id = IdRes.btn_bind;
      BLTextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = IdRes.btn_skip;
      BLTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = IdRes.et_code;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = IdRes.et_phone;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = IdRes.id_get_code;
      TextView idGetCode = ViewBindings.findChildViewById(rootView, id);
      if (idGetCode == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = IdRes.layout_code;
      BLLinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = IdRes.layout_phone;
      BLLinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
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

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnBind, btnSkip, etCode,
          etPhone, idGetCode, ivBack, layoutCode, layoutPhone, spaceTitle, toolBarLayout, topBg,
          tvTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry text. For example, a missing
    // tv_title gives a message ending in id/tv_title after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
