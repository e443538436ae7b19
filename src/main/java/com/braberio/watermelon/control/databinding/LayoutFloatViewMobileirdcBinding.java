/*
 * Binds a floating panel layout rooted in a LinearLayout and exposes twenty-three of its
 * descendants as typed fields. These include FrameLayout, LinearLayout and ConstraintLayout
 * containers, ImageViews, TextViews, NoPaddingTextViews, a Space and six plain Views. Callers get
 * an instance through inflate or by passing an already-inflated view to bind. bind resolves the
 * children one by one in a fixed order and builds the binding only after all twenty-three are
 * found; the first absent id ends the search and is reported in a NullPointerException. Every
 * field is final and set once in the constructor.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;
import com.braberio.watermelon.core.base.ui.view.NoPaddingTextView;

public final class LayoutFloatViewMobileirdcBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout controlButton;

  @NonNull
  public final ImageView controlButtonIcon;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final LinearLayout layoutBack;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind; callers needing a
   * subtype must cast it themselves.
   */
  @NonNull
  public final View layoutDelay;

  @NonNull
  public final LinearLayout layoutFloatViewKeyboard;

  @NonNull
  public final LinearLayout layoutHangUp;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ConstraintLayout rightArea;

  @NonNull
  public final ConstraintLayout rttShowArea;

  @NonNull
  public final ImageView signalStrength;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView textViewFps;

  /**
   * Declared as NoPaddingTextView rather than TextView, so the view with id tv_float_timeout must
   * be that class for bind to succeed.
   */
  @NonNull
  public final NoPaddingTextView tvFloatTimeout;

  @NonNull
  public final NoPaddingTextView tvFloatTimeoutUtil;

  @NonNull
  public final TextView tvFps;

  /**
   * viewLine1 to viewLine6 are plain View references; bind checks them last, in numeric order.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine6;

  /**
   * Private; only bind calls it, after all twenty-three lookups returned non-null, so no field can
   * hold null.
   */
  private LayoutFloatViewMobileirdcBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout controlButton, @NonNull ImageView controlButtonIcon,
      @NonNull LinearLayout layoutArchive, @NonNull LinearLayout layoutBack,
      @NonNull View layoutDelay, @NonNull LinearLayout layoutFloatViewKeyboard,
      @NonNull LinearLayout layoutHangUp, @NonNull LinearLayout layoutRepair,
      @NonNull LinearLayout layoutSetting, @NonNull ConstraintLayout rightArea,
      @NonNull ConstraintLayout rttShowArea, @NonNull ImageView signalStrength,
      @NonNull Space space1, @NonNull TextView textViewFps,
      @NonNull NoPaddingTextView tvFloatTimeout, @NonNull NoPaddingTextView tvFloatTimeoutUtil,
      @NonNull TextView tvFps, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5,
      @NonNull View viewLine6) {
    this.rootView = rootView;
    this.controlButton = controlButton;
    this.controlButtonIcon = controlButtonIcon;
    this.layoutArchive = layoutArchive;
    this.layoutBack = layoutBack;
    this.layoutDelay = layoutDelay;
    this.layoutFloatViewKeyboard = layoutFloatViewKeyboard;
    this.layoutHangUp = layoutHangUp;
    this.layoutRepair = layoutRepair;
    this.layoutSetting = layoutSetting;
    this.rightArea = rightArea;
    this.rttShowArea = rttShowArea;
    this.signalStrength = signalStrength;
    this.space1 = space1;
    this.textViewFps = textViewFps;
    this.tvFloatTimeout = tvFloatTimeout;
    this.tvFloatTimeoutUtil = tvFloatTimeoutUtil;
    this.tvFps = tvFps;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine6 = viewLine6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatViewMobileirdcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatViewMobileirdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the LinearLayout root, not the parent, is returned and bound; the
    // parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.layout_float_view_mobileirdc, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatViewMobileirdcBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.control_button;
      // findChildViewById's result is cast to the declared type at this assignment, so a view with
      // the right id but another class throws ClassCastException instead of breaking out.
      FrameLayout controlButton = ViewBindings.findChildViewById(rootView, id);
      if (controlButton == null) {
        break missingId;
      }

      id = ViewIds.control_button_icon;
      ImageView controlButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_archive;
      LinearLayout layoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = ViewIds.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = ViewIds.layout_delay;
      // layoutDelay accepts any View subtype, so this lookup fails only when the id is absent.
      View layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }

      id = ViewIds.layout_float_view_keyboard;
      LinearLayout layoutFloatViewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewKeyboard == null) {
        break missingId;
      }

      id = ViewIds.layout_hang_up;
      LinearLayout layoutHangUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHangUp == null) {
        break missingId;
      }

      id = ViewIds.layout_repair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = ViewIds.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = ViewIds.right_area;
      ConstraintLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = ViewIds.rtt_show_area;
      ConstraintLayout rttShowArea = ViewBindings.findChildViewById(rootView, id);
      if (rttShowArea == null) {
        break missingId;
      }

      id = ViewIds.signal_strength;
      ImageView signalStrength = ViewBindings.findChildViewById(rootView, id);
      if (signalStrength == null) {
        break missingId;
      }

      id = ViewIds.space_1;
      // This Space is the androidx.legacy.widget class; a view with this id of another Space class
      // fails the cast at this assignment.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = ViewIds.text_view_fps;
      TextView textViewFps = ViewBindings.findChildViewById(rootView, id);
      if (textViewFps == null) {
        break missingId;
      }

      id = ViewIds.tv_float_timeout;
      NoPaddingTextView tvFloatTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTimeout == null) {
        break missingId;
      }

      id = ViewIds.tv_float_timeout_util;
      NoPaddingTextView tvFloatTimeoutUtil = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTimeoutUtil == null) {
        break missingId;
      }

      id = ViewIds.tv_fps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = ViewIds.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = ViewIds.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = ViewIds.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = ViewIds.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = ViewIds.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // view_line_6 is the twenty-third and last lookup, so reaching the return below means every
      // child was found. If only view_line_3 and view_line_6 are missing, the message names
      // view_line_3.
      id = ViewIds.view_line_6;
      View viewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine6 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // after all children were resolved.
      return new LayoutFloatViewMobileirdcBinding((LinearLayout) rootView, controlButton,
          controlButtonIcon, layoutArchive, layoutBack, layoutDelay, layoutFloatViewKeyboard,
          layoutHangUp, layoutRepair, layoutSetting, rightArea, rttShowArea, signalStrength, space1,
          textViewFps, tvFloatTimeout, tvFloatTimeoutUtil, tvFps, viewLine1, viewLine2, viewLine3,
          viewLine4, viewLine5, viewLine6);
    }
    // id still holds the value set just before the failed lookup; getResourceName expands it to
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
