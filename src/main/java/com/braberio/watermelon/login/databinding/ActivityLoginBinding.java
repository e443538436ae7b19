/*
 * Exposes sixteen views of the activity_login layout, plus its ConstraintLayout root, as final
 * fields that are checked for null. Both inflate overloads build the tree from that layout and
 * pass it to bind. bind finds each view by ID in a fixed order under rootView and constructs the
 * holder only when all of them are present. The first missing ID aborts with a
 * NullPointerException that carries its resource name. The binding keeps no other state, and its
 * fields never change after construction.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Backs getRoot. The cast in bind requires the inflated top element to be a ConstraintLayout,
   * and that cast runs only after all sixteen lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnLogin;

  @NonNull
  public final TextView cbAgreement;

  @NonNull
  public final ImageView checkBox;

  /**
   * A second ConstraintLayout nested inside the root. bind searches every descendant of rootView,
   * not the views inside this container, so views placed in it are still found directly.
   */
  @NonNull
  public final ConstraintLayout clLoginAgreement;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final BLEditText etCodeInvite;

  /**
   * Looked up separately from etCodeInvite. Both must be present, and neither is found through the
   * other.
   */
  @NonNull
  public final BLLinearLayout etCodeInviteLl;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final TextView idGetCode;

  @NonNull
  public final ImageView idLoginLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLLinearLayout layoutCode;

  @NonNull
  public final BLLinearLayout layoutPhone;

  @NonNull
  public final FrameLayout toolBarLayout;

  @NonNull
  public final BLImageView topBg;

  /**
   * Private, so bind is the only producer, and every field it passes has already been checked
   * against null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnLogin,
      @NonNull TextView cbAgreement, @NonNull ImageView checkBox,
      @NonNull ConstraintLayout clLoginAgreement, @NonNull BLEditText etCode,
      @NonNull BLEditText etCodeInvite, @NonNull BLLinearLayout etCodeInviteLl,
      @NonNull BLEditText etPhone, @NonNull FrameLayout expressContainer,
      @NonNull TextView idGetCode, @NonNull ImageView idLoginLogo, @NonNull ImageView ivBack,
      @NonNull BLLinearLayout layoutCode, @NonNull BLLinearLayout layoutPhone,
      @NonNull FrameLayout toolBarLayout, @NonNull BLImageView topBg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.checkBox = checkBox;
    this.clLoginAgreement = clLoginAgreement;
    this.etCode = etCode;
    this.etCodeInvite = etCodeInvite;
    this.etCodeInviteLl = etCodeInviteLl;
    this.etPhone = etPhone;
    this.expressContainer = expressContainer;
    this.idGetCode = idGetCode;
    this.idLoginLogo = idLoginLogo;
    this.ivBack = ivBack;
    this.layoutCode = layoutCode;
    this.layoutPhone = layoutPhone;
    this.toolBarLayout = toolBarLayout;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment. The caller gets a free-standing root and has to place it,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the layout parameters can resolve. Attachment is manual
    // below, and calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the failing ID is still available once control breaks
    // out.
    int id;
    missingId: {
      // The sixteen lookups follow field order. If btn_login and top_bg are both absent, only
      // btn_login is named, because the first null ends the block.
      id = IdRes.btn_login;
      BLTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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
      // The type is taken from the assignment target. If the view with this ID has another class,
      // the implicit cast throws ClassCastException instead of returning null.
      ConstraintLayout clLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clLoginAgreement == null) {
        break missingId;
      }

      id = IdRes.et_code;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = IdRes.et_code_invite;
      BLEditText etCodeInvite = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInvite == null) {
        break missingId;
      }

      id = IdRes.et_code_invite_ll;
      BLLinearLayout etCodeInviteLl = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInviteLl == null) {
        break missingId;
      }

      id = IdRes.et_phone;
      BLEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = IdRes.express_container;
      FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = IdRes.id_get_code;
      TextView idGetCode = ViewBindings.findChildViewById(rootView, id);
      if (idGetCode == null) {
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

      // Reached only after every lookup returned a view. This is also where a root of the wrong
      // class would fail its cast.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cbAgreement, checkBox,
          clLoginAgreement, etCode, etCodeInvite, etCodeInviteLl, etPhone, expressContainer,
          idGetCode, idLoginLogo, ivBack, layoutCode, layoutPhone, toolBarLayout, topBg);
    }
    // Builds the message from the package:type/entry form of the ID. For example, a missing
    // express_container yields text ending in id/express_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
