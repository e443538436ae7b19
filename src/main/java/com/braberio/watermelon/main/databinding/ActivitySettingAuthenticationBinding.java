/*
 * Gives the authentication settings screen typed access to the sixteen child views of
 * LayoutRes.activity_setting_authentication. These are two EditText fields, several TextView and
 * CardView views, a BLTextView, a Space and the toolbar with its back image and title. Both
 * inflate overloads build the tree and hand its root to bind, which finds every child in a fixed
 * order and calls the private constructor only when all were found. The binding only holds
 * references: reading text from the EditText fields and wiring clicks are left to the caller. The
 * fields are final, so the view objects never change after binding.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLTextView;

public final class ActivitySettingAuthenticationBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the ConstraintLayout roots of the other screens here;
   * bind's cast depends on it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authContent;

  @NonNull
  public final CardView authenticationContentCd;

  @NonNull
  public final CardView authenticationInputCardCd;

  @NonNull
  public final EditText authenticationInputCardEt;

  @NonNull
  public final TextView authenticationInputCardTv;

  @NonNull
  public final CardView authenticationInputCd;

  @NonNull
  public final CardView authenticationInputNameCd;

  @NonNull
  public final EditText authenticationInputNameEt;

  @NonNull
  public final TextView authenticationInputNameTv;

  @NonNull
  public final TextView authenticationInputRemarks2Cd;

  @NonNull
  public final TextView authenticationInputRemarksCd;

  /**
   * BLTextView comes from the com.noober.background library; bind casts to it, so a plain TextView
   * under this ID would fail with ClassCastException.
   */
  @NonNull
  public final BLTextView authenticationSubmitCd;

  /**
   * A Space draws nothing, yet it is still required: removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only path to an instance is bind, after every one of the sixteen lookups has
   * succeeded.
   */
  private ActivitySettingAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authContent, @NonNull CardView authenticationContentCd,
      @NonNull CardView authenticationInputCardCd, @NonNull EditText authenticationInputCardEt,
      @NonNull TextView authenticationInputCardTv, @NonNull CardView authenticationInputCd,
      @NonNull CardView authenticationInputNameCd, @NonNull EditText authenticationInputNameEt,
      @NonNull TextView authenticationInputNameTv, @NonNull TextView authenticationInputRemarks2Cd,
      @NonNull TextView authenticationInputRemarksCd,
      @NonNull BLTextView authenticationSubmitCd, @NonNull Space space, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBack, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.authContent = authContent;
    this.authenticationContentCd = authenticationContentCd;
    this.authenticationInputCardCd = authenticationInputCardCd;
    this.authenticationInputCardEt = authenticationInputCardEt;
    this.authenticationInputCardTv = authenticationInputCardTv;
    this.authenticationInputCd = authenticationInputCd;
    this.authenticationInputNameCd = authenticationInputNameCd;
    this.authenticationInputNameEt = authenticationInputNameEt;
    this.authenticationInputNameTv = authenticationInputNameTv;
    this.authenticationInputRemarks2Cd = authenticationInputRemarks2Cd;
    this.authenticationInputRemarksCd = authenticationInputRemarksCd;
    this.authenticationSubmitCd = authenticationSubmitCd;
    this.space = space;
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
  public static ActivitySettingAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's own layout attributes ignored, since the inflater has no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below lets a non-null parent supply layout params
    // without the inflater adding the view itself.
    View root = inflater.inflate(LayoutRes.activity_setting_authentication, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order the fields are declared, and id is set before each one. So when
    // several views are absent, the earliest in that order is reported; for example, with space
    // and toolbar both gone, the message names space.
    missingId: {
      id = IdRes.auth_content;
      TextView authContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authContent == null) {
        break missingId;
      }

      id = IdRes.authentication_content_cd;
      CardView authenticationContentCd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationContentCd == null) {
        break missingId;
      }

      id = IdRes.authentication_input_card_cd;
      CardView authenticationInputCardCd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCardCd == null) {
        break missingId;
      }

      id = IdRes.authentication_input_card_et;
      // As with every cast here, a view of another type under this ID throws ClassCastException
      // rather than the missing-view error.
      EditText authenticationInputCardEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCardEt == null) {
        break missingId;
      }

      id = IdRes.authentication_input_card_tv;
      TextView authenticationInputCardTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCardTv == null) {
        break missingId;
      }

      id = IdRes.authentication_input_cd;
      CardView authenticationInputCd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputCd == null) {
        break missingId;
      }

      id = IdRes.authentication_input_name_cd;
      CardView authenticationInputNameCd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputNameCd == null) {
        break missingId;
      }

      id = IdRes.authentication_input_name_et;
      EditText authenticationInputNameEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputNameEt == null) {
        break missingId;
      }

      id = IdRes.authentication_input_name_tv;
      TextView authenticationInputNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputNameTv == null) {
        break missingId;
      }

      id = IdRes.authentication_input_remarks_2_cd;
      TextView authenticationInputRemarks2Cd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputRemarks2Cd == null) {
        break missingId;
      }

      id = IdRes.authentication_input_remarks_cd;
      TextView authenticationInputRemarksCd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInputRemarksCd == null) {
        break missingId;
      }

      id = IdRes.authentication_submit_cd;
      BLTextView authenticationSubmitCd = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationSubmitCd == null) {
        break missingId;
      }

      id = IdRes.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Other screens' layouts use the same toolbar IDs; findChildViewById searches only beneath
      // this rootView, so those other views are never picked up.
      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      ImageView toolbarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingAuthenticationBinding((LinearLayout) rootView, authContent,
          authenticationContentCd, authenticationInputCardCd, authenticationInputCardEt,
          authenticationInputCardTv, authenticationInputCd, authenticationInputNameCd,
          authenticationInputNameEt, authenticationInputNameTv, authenticationInputRemarks2Cd,
          authenticationInputRemarksCd, authenticationSubmitCd, space, toolbar, toolbarBack,
          toolbarTitle);
    }
    // Reached only through a break, so id still holds the ID that was not found; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
