/*
 * Gives typed access to the views of the activity_authentication_phone layout: a LinearLayout root
 * and eleven child views found by id. Both inflate overloads end in bind, which looks up each
 * child in a fixed order. It then either builds an instance holding all of them or throws, naming
 * the first id it could not find. The references are final and set once in the private
 * constructor, so an instance comes only through inflate or bind and always holds non-null views.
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

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLTextView;

/**
 * Holds view references only; it keeps no other state and does no listener or text setup.
 */
public final class ActivityAuthenticationPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so the layout's top element
   * must be that type or bind throws ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView authenticationInfoTv;

  /**
   * BLTextView comes from the com.noober.background library; bind finds it by id just like the
   * plain TextView fields.
   */
  public final BLTextView authenticationPhoneGetTv;

  public final BLTextView authenticationPhoneNextTv;

  public final CardView authenticationUpdateCd;

  public final CardView authenticationUpdateNameCd;

  public final EditText authenticationUpdateNameEt;

  public final TextView authenticationUpdatePhoneTv;

  public final Space space;

  public final Toolbar toolbar;

  public final ImageView toolbarBack;

  public final TextView toolbarTitle;

  /**
   * Private, so every instance passes through the null checks in bind; the arguments are stored as
   * given.
   */
  private ActivityAuthenticationPhoneBinding(LinearLayout rootView,
      TextView authenticationInfoTv, BLTextView authenticationPhoneGetTv,
      BLTextView authenticationPhoneNextTv, CardView authenticationUpdateCd,
      CardView authenticationUpdateNameCd, EditText authenticationUpdateNameEt,
      TextView authenticationUpdatePhoneTv, Space space,
      Toolbar toolbar, ImageView toolbarBack, TextView toolbarTitle) {
    this.rootView = rootView;
    this.authenticationInfoTv = authenticationInfoTv;
    this.authenticationPhoneGetTv = authenticationPhoneGetTv;
    this.authenticationPhoneNextTv = authenticationPhoneNextTv;
    this.authenticationUpdateCd = authenticationUpdateCd;
    this.authenticationUpdateNameCd = authenticationUpdateNameCd;
    this.authenticationUpdateNameEt = authenticationUpdateNameEt;
    this.authenticationUpdatePhoneTv = authenticationUpdatePhoneTv;
    this.space = space;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  public static ActivityAuthenticationPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAuthenticationPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here. The explicit addView below does the attaching, and bind then runs on the root either
    // way.
    View root = inflater.inflate(LayoutRes.activity_authentication_phone, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthenticationPhoneBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before its check, so a break leaves id holding exactly the view that
    // failed. Example: if the toolbar view is absent, the first seven lookups succeed, id is
    // IdRes.toolbar at the break, and the exception names that id.
    missingId: {
      id = IdRes.authentication_info_tv;
      TextView authenticationInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoTv == null) {
        break missingId;
      }

      id = IdRes.authentication_phone_get_tv;
      BLTextView authenticationPhoneGetTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPhoneGetTv == null) {
        break missingId;
      }

      id = IdRes.authentication_phone_next_tv;
      BLTextView authenticationPhoneNextTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationPhoneNextTv == null) {
        break missingId;
      }

      id = IdRes.authentication_update_cd;
      CardView authenticationUpdateCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateCd == null) {
        break missingId;
      }

      id = IdRes.authentication_update_name_cd;
      CardView authenticationUpdateNameCd = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateNameCd == null) {
        break missingId;
      }

      id = IdRes.authentication_update_name_et;
      EditText authenticationUpdateNameEt = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateNameEt == null) {
        break missingId;
      }

      id = IdRes.authentication_update_phone_tv;
      TextView authenticationUpdatePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdatePhoneTv == null) {
        break missingId;
      }

      id = IdRes.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ActivityAuthenticationPhoneBinding((LinearLayout) rootView, authenticationInfoTv,
          authenticationPhoneGetTv, authenticationPhoneNextTv, authenticationUpdateCd,
          authenticationUpdateNameCd, authenticationUpdateNameEt, authenticationUpdatePhoneTv,
          space, toolbar, toolbarBack, toolbarTitle);
    }
    // Converts the numeric id to its resource name so the message is readable; the views found
    // before the failing one are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
