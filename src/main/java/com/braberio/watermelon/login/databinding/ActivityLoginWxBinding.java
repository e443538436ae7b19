/*
 * Binds the activity_login_wx layout to eleven typed view fields and its ConstraintLayout root.
 * Several IDs, such as et_code, check_box and top_bg, are the same IdRes constants used by the
 * other login bindings. They do not collide, because each bind searches only the tree it is given.
 * The inflate overloads create that tree and call bind. bind resolves the IDs in order and returns
 * a complete holder or throws for the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import app.resource2.IdRes;
import app.resource2.LayoutRes;

public final class ActivityLoginWxBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its ConstraintLayout type comes from the cast in bind, which runs after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPhoneLogin;

  @NonNull
  public final BLTextView btnWxLogin;

  @NonNull
  public final TextView cbAgreement;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ConstraintLayout clLoginAgreement;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLLinearLayout etCodeLl;

  @NonNull
  public final ImageView idLoginLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout toolBarLayout;

  @NonNull
  public final BLImageView topBg;

  /**
   * Private, so instances come only from bind, after all eleven views have been found, which keeps
   * every field non-null.
   */
  private ActivityLoginWxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPhoneLogin, @NonNull BLTextView btnWxLogin, @NonNull TextView cbAgreement,
      @NonNull ImageView checkBox, @NonNull ConstraintLayout clLoginAgreement,
      @NonNull BLEditText etCode, @NonNull BLLinearLayout etCodeLl, @NonNull ImageView idLoginLogo,
      @NonNull ImageView ivBack, @NonNull FrameLayout toolBarLayout, @NonNull BLImageView topBg) {
    this.rootView = rootView;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnWxLogin = btnWxLogin;
    this.cbAgreement = cbAgreement;
    this.checkBox = checkBox;
    this.clLoginAgreement = clLoginAgreement;
    this.etCode = etCode;
    this.etCodeLl = etCodeLl;
    this.idLoginLogo = idLoginLogo;
    this.ivBack = ivBack;
    this.toolBarLayout = toolBarLayout;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation, with a null parent and attachToParent false, so the root's XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The optional attach is done with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_login_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWxBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read after the block, so that the exception can name the
    // specific ID that came back null.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. With btn_wx_login and et_code_ll both
      // absent, the message names btn_wx_login.
      id = IdRes.btn_phone_login;
      TextView btnPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = IdRes.btn_wx_login;
      BLTextView btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = IdRes.cb_agreement;
      TextView cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = IdRes.check_box;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes.cl_login_agreement;
      ConstraintLayout clLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clLoginAgreement == null) {
        break missingId;
      }

      id = IdRes.et_code;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = IdRes.et_code_ll;
      // Resolved separately from etCode. Finding one does not depend on finding the other, and
      // both are required.
      BLLinearLayout etCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (etCodeLl == null) {
        break missingId;
      }

      id = IdRes.id_login_logo;
      ImageView idLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (idLoginLogo == null) {
        break missingId;
      }

      id = IdRes.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Runs only when none of the eleven lookups returned null. A top element that is not a
      // ConstraintLayout fails the cast here.
      return new ActivityLoginWxBinding((ConstraintLayout) rootView, btnPhoneLogin, btnWxLogin,
          cbAgreement, checkBox, clLoginAgreement, etCode, etCodeLl, idLoginLogo, ivBack,
          toolBarLayout, topBg);
    }
    // getResourceName gives the package:type/entry form of the failing ID. For example, a missing
    // iv_back produces a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
