/*
 * Binds the layout_alternative_login layout to typed fields: inflate builds the view tree from the
 * layout and passes the root to bind, which looks up ll_login, ll_other_way, tv_other_phone,
 * tv_qq_login and tv_wx_login in that order and wraps them with the root. The first missing view
 * stops the search and raises a NullPointerException naming its ID.
 */
package com.braberio.watermelon.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resource2.IdRes;
import app.resource2.LayoutRes;

public final class LayoutAlternativeLoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llLogin;

  public final LinearLayout llOtherWay;

  public final TextView tvOtherPhone;

  public final TextView tvQqLogin;

  public final TextView tvWxLogin;

  private LayoutAlternativeLoginBinding(RelativeLayout rootView, LinearLayout llLogin,
      LinearLayout llOtherWay, TextView tvOtherPhone, TextView tvQqLogin, TextView tvWxLogin) {
    this.rootView = rootView;
    this.llLogin = llLogin;
    this.llOtherWay = llOtherWay;
    this.tvOtherPhone = tvOtherPhone;
    this.tvQqLogin = tvQqLogin;
    this.tvWxLogin = tvWxLogin;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutAlternativeLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAlternativeLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attaching is done by
    // addView below, which throws a NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(LayoutRes.layout_alternative_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAlternativeLoginBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, on break, it holds the ID that was not found.
      id = IdRes.ll_login;
      LinearLayout llLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = IdRes.ll_other_way;
      LinearLayout llOtherWay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherWay == null) {
        break missingId;
      }

      id = IdRes.tv_other_phone;
      TextView tvOtherPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = IdRes.tv_qq_login;
      TextView tvQqLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = IdRes.tv_wx_login;
      TextView tvWxLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root is another view type fails here
      // with a ClassCastException.
      return new LayoutAlternativeLoginBinding((RelativeLayout) rootView, llLogin, llOtherWay,
          tvOtherPhone, tvQqLogin, tvWxLogin);
    }
    // getResourceName turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
