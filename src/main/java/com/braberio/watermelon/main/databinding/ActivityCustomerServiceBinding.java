/*
 * Gives typed access to the activity_customer_service layout: a LinearLayout root and eighteen
 * child views grouped as rows, dividers, labels and two copy buttons. inflate creates the tree and
 * passes its root to bind. bind looks up all eighteen ids in a fixed order and fails on the first
 * one absent. Each field's declared type is what the layout element must be, since the lookup
 * result is cast to that type on assignment and a mismatch throws ClassCastException.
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

import androidx.appcompat.widget.Toolbar;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLTextView;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from bind's argument, so the layout's top element must be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final BLTextView btnCopyQq;

  public final BLTextView btnCopyWechat;

  /**
   * The divider fields are typed as plain View, so the lookup in bind accepts any view class for
   * these ids.
   */
  public final View dividerCompany;

  public final View dividerPhone;

  public final View dividerQq;

  public final View dividerWechat;

  /**
   * The row containers and their tv fields are separate references, so a whole row and the text
   * inside it can be changed independently.
   */
  public final LinearLayout llBeian;

  public final LinearLayout llCompany;

  public final LinearLayout llPhone;

  public final LinearLayout llQq;

  public final LinearLayout llWechat;

  /**
   * Unlike the authentication, channel and check-in bindings, this layout has no toolbar title id;
   * only the toolbar and its back control are bound.
   */
  public final Toolbar toolbar;

  /**
   * Typed FrameLayout here, as in the check-in binding.
   */
  public final FrameLayout toolbarBack;

  public final TextView tvBeian;

  public final TextView tvCompany;

  public final TextView tvPhone;

  public final TextView tvQq;

  public final TextView tvWechat;

  /**
   * Private; the eighteen child views arrive already null-checked by bind.
   */
  private ActivityCustomerServiceBinding(LinearLayout rootView,
      BLTextView btnCopyQq, BLTextView btnCopyWechat,
      View dividerCompany, View dividerPhone, View dividerQq,
      View dividerWechat, LinearLayout llBeian, LinearLayout llCompany,
      LinearLayout llPhone, LinearLayout llQq, LinearLayout llWechat,
      Toolbar toolbar, FrameLayout toolbarBack, TextView tvBeian,
      TextView tvCompany, TextView tvPhone, TextView tvQq,
      TextView tvWechat) {
    this.rootView = rootView;
    this.btnCopyQq = btnCopyQq;
    this.btnCopyWechat = btnCopyWechat;
    this.dividerCompany = dividerCompany;
    this.dividerPhone = dividerPhone;
    this.dividerQq = dividerQq;
    this.dividerWechat = dividerWechat;
    this.llBeian = llBeian;
    this.llCompany = llCompany;
    this.llPhone = llPhone;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.tvBeian = tvBeian;
    this.tvCompany = tvCompany;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWechat = tvWechat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params and, when attachToParent is true, for addView. Passing
   * true with a null parent throws NullPointerException.
   */
  public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCustomerServiceBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. Example: if ll_phone and tv_qq are both absent, the first eight
    // lookups succeed and the ninth sets id to IdRes.ll_phone and breaks. tv_qq is never checked,
    // so only ll_phone is named.
    missingId: {
      id = IdRes.btn_copy_qq;
      BLTextView btnCopyQq = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQq == null) {
        break missingId;
      }

      id = IdRes.btn_copy_wechat;
      BLTextView btnCopyWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyWechat == null) {
        break missingId;
      }

      id = IdRes.divider_company;
      View dividerCompany = ViewBindings.findChildViewById(rootView, id);
      if (dividerCompany == null) {
        break missingId;
      }

      id = IdRes.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = IdRes.divider_qq;
      View dividerQq = ViewBindings.findChildViewById(rootView, id);
      if (dividerQq == null) {
        break missingId;
      }

      id = IdRes.divider_wechat;
      View dividerWechat = ViewBindings.findChildViewById(rootView, id);
      if (dividerWechat == null) {
        break missingId;
      }

      id = IdRes.ll_beian;
      LinearLayout llBeian = ViewBindings.findChildViewById(rootView, id);
      if (llBeian == null) {
        break missingId;
      }

      id = IdRes.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = IdRes.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = IdRes.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = IdRes.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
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

      id = IdRes.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = IdRes.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = IdRes.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = IdRes.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = IdRes.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      return new ActivityCustomerServiceBinding((LinearLayout) rootView, btnCopyQq, btnCopyWechat,
          dividerCompany, dividerPhone, dividerQq, dividerWechat, llBeian, llCompany, llPhone,
          llQq, llWechat, toolbar, toolbarBack, tvBeian, tvCompany, tvPhone, tvQq, tvWechat);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
