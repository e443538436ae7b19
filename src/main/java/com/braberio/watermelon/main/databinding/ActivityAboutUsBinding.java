/*
 * Wraps the view tree inflated from LayoutRes.activity_about_us, whose root is a LinearLayout, and
 * keeps final references to fifteen of its descendant views so callers can read fields instead of
 * calling findViewById. Both inflate overloads end in bind, which looks up every child before the
 * private constructor runs. An instance therefore exists only when all fifteen views were found.
 * The stored references are the same view objects that sit in the hierarchy.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView ivLogo;

  public final LinearLayout llPhone;

  public final LinearLayout llQq;

  public final LinearLayout llWx;

  public final Toolbar toolbar;

  public final FrameLayout toolbarBack;

  public final TextView toolbarTitle;

  public final TextView tvAppRegisterNumber;

  public final TextView tvAppRegisterNumber1;

  public final TextView tvAppVersion;

  public final TextView tvAppname;

  public final TextView tvLoginServicePrivacy;

  public final TextView tvPhone;

  public final TextView tvQq;

  public final TextView tvWx;

  /**
   * Private, so bind is the only way to create an instance; it does no checks of its own and
   * relies on bind having already rejected any null child.
   */
  private ActivityAboutUsBinding(LinearLayout rootView, ImageView ivLogo,
      LinearLayout llPhone, LinearLayout llQq, LinearLayout llWx,
      Toolbar toolbar, FrameLayout toolbarBack, TextView toolbarTitle,
      TextView tvAppRegisterNumber, TextView tvAppRegisterNumber1,
      TextView tvAppVersion, TextView tvAppname,
      TextView tvLoginServicePrivacy, TextView tvPhone, TextView tvQq,
      TextView tvWx) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llPhone = llPhone;
    this.llQq = llQq;
    this.llWx = llWx;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvAppRegisterNumber = tvAppRegisterNumber;
    this.tvAppRegisterNumber1 = tvAppRegisterNumber1;
    this.tvAppVersion = tvAppVersion;
    this.tvAppname = tvAppname;
    this.tvLoginServicePrivacy = tvLoginServicePrivacy;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWx = tvWx;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Use this form for content that has no parent. With a null parent the inflater cannot build
   * layout params for the root, and nothing is attached.
   */
  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards, so the returned binding always wraps
   * the layout's own root rather than the parent. A non-null parent still lets the inflater build
   * matching layout params for the root. When attachToParent is true, parent must be non-null,
   * otherwise addView throws a NullPointerException.
   */
  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    // Each required child is looked up in order; the id of the first missing one is reported.
    int id;
    // The block is left early only by a break after a null lookup, and id then still holds the id
    // that failed. A full run returns from inside the block and never reaches the throw below it.
    missingId: {
      id = IdRes.iv_logo;
      // findChildViewById searches the root's descendants, not the root itself. The cast expects
      // an ImageView under this id; a different widget type fails with ClassCastException instead
      // of the missing-view error.
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = IdRes.ll_phone;
      LinearLayout llPhone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = IdRes.ll_qq;
      LinearLayout llQq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = IdRes.ll_wx;
      LinearLayout llWx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      FrameLayout toolbarBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = IdRes.tv_app_register_number;
      TextView tvAppRegisterNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppRegisterNumber == null) {
        break missingId;
      }

      id = IdRes.tv_app_register_number1;
      TextView tvAppRegisterNumber1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppRegisterNumber1 == null) {
        break missingId;
      }

      id = IdRes.tv_app_version;
      TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = IdRes.tv_appname;
      TextView tvAppname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = IdRes.tv_login_service_privacy;
      TextView tvLoginServicePrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginServicePrivacy == null) {
        break missingId;
      }

      id = IdRes.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = IdRes.tv_qq;
      TextView tvQq = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = IdRes.tv_wx;
      TextView tvWx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a view tree with another root type fails here,
      // after every child lookup has succeeded.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivLogo, llPhone, llQq, llWx,
          toolbar, toolbarBack, toolbarTitle, tvAppRegisterNumber, tvAppRegisterNumber1,
          tvAppVersion, tvAppname, tvLoginServicePrivacy, tvPhone, tvQq, tvWx);
    }
    // Example: if iv_logo and ll_phone are found but ll_qq is not, id equals IdRes.ll_qq.
    // getResourceName returns its full name in package:type/entry form, which is appended to the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
