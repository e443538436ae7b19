/*
 * Binds the layout LayoutRes.activity_authentication_info, whose root is a LinearLayout, to
 * thirteen descendant views: seven TextView fields, three CardView fields, a Space and two toolbar
 * views. Both inflate overloads end in bind, which searches for each id in a fixed order. Any miss
 * stops the search and throws with that id's resource name. Only when all thirteen are found does
 * the private constructor run, so every public field of an instance is non-null.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityAuthenticationInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView authenticationInfoCardDesTv;

  public final TextView authenticationInfoCardTv;

  public final TextView authenticationInfoNameDesTv;

  public final TextView authenticationInfoNameTv;

  public final TextView authenticationInfoTv;

  public final CardView authenticationUpdateCardCd;

  public final CardView authenticationUpdateCd;

  public final TextView authenticationUpdateInfoTv;

  public final CardView authenticationUpdateNameCd;

  public final Space space;

  public final Toolbar toolbar;

  public final ImageView toolbarBack;

  public final TextView toolbarTitle;

  /**
   * Takes the root and the thirteen children in the same order as the fields. Seven parameters are
   * TextView and three are CardView, so a misordered call still compiles but wires the wrong
   * views.
   */
  private ActivityAuthenticationInfoBinding(LinearLayout rootView,
      TextView authenticationInfoCardDesTv, TextView authenticationInfoCardTv,
      TextView authenticationInfoNameDesTv, TextView authenticationInfoNameTv,
      TextView authenticationInfoTv, CardView authenticationUpdateCardCd,
      CardView authenticationUpdateCd, TextView authenticationUpdateInfoTv,
      CardView authenticationUpdateNameCd, Space space, Toolbar toolbar,
      ImageView toolbarBack, TextView toolbarTitle) {
    this.rootView = rootView;
    this.authenticationInfoCardDesTv = authenticationInfoCardDesTv;
    this.authenticationInfoCardTv = authenticationInfoCardTv;
    this.authenticationInfoNameDesTv = authenticationInfoNameDesTv;
    this.authenticationInfoNameTv = authenticationInfoNameTv;
    this.authenticationInfoTv = authenticationInfoTv;
    this.authenticationUpdateCardCd = authenticationUpdateCardCd;
    this.authenticationUpdateCd = authenticationUpdateCd;
    this.authenticationUpdateInfoTv = authenticationUpdateInfoTv;
    this.authenticationUpdateNameCd = authenticationUpdateNameCd;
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
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given parent-derived layout params.
   */
  public static ActivityAuthenticationInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout root. The optional addView
   * then attaches it, which throws a NullPointerException if attachToParent is true and parent is
   * null.
   */
  public static ActivityAuthenticationInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_authentication_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAuthenticationInfoBinding bind(View rootView) {
    // Each required child is looked up in order; the id of the first missing one is reported.
    int id;
    // The label lets any failed lookup jump straight past the return to the error path, with id
    // left on the failing entry.
    missingId: {
      id = IdRes.authentication_info_card_des_tv;
      TextView authenticationInfoCardDesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoCardDesTv == null) {
        break missingId;
      }

      id = IdRes.authentication_info_card_tv;
      TextView authenticationInfoCardTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoCardTv == null) {
        break missingId;
      }

      id = IdRes.authentication_info_name_des_tv;
      TextView authenticationInfoNameDesTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoNameDesTv == null) {
        break missingId;
      }

      id = IdRes.authentication_info_name_tv;
      TextView authenticationInfoNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoNameTv == null) {
        break missingId;
      }

      id = IdRes.authentication_info_tv;
      TextView authenticationInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationInfoTv == null) {
        break missingId;
      }

      // The three CardView lookups expect CardView under each id. Another widget type fails with
      // ClassCastException instead of the missing-view error.
      id = IdRes.authentication_update_card_cd;
      CardView authenticationUpdateCardCd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateCardCd == null) {
        break missingId;
      }

      id = IdRes.authentication_update_cd;
      CardView authenticationUpdateCd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateCd == null) {
        break missingId;
      }

      id = IdRes.authentication_update_info_tv;
      TextView authenticationUpdateInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateInfoTv == null) {
        break missingId;
      }

      id = IdRes.authentication_update_name_cd;
      CardView authenticationUpdateNameCd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (authenticationUpdateNameCd == null) {
        break missingId;
      }

      // Even the Space is treated as required: if the layout drops it, bind throws rather than
      // leaving the field null.
      id = IdRes.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      // toolbar_back is cast to ImageView here. A layout that declares a FrameLayout under this
      // id, as some other bindings in this package expect, would fail this cast.
      ImageView toolbarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen lookups succeed, so a wrong root
      // type shows up as ClassCastException here.
      return new ActivityAuthenticationInfoBinding((LinearLayout) rootView,
          authenticationInfoCardDesTv, authenticationInfoCardTv, authenticationInfoNameDesTv,
          authenticationInfoNameTv, authenticationInfoTv, authenticationUpdateCardCd,
          authenticationUpdateCd, authenticationUpdateInfoTv, authenticationUpdateNameCd, space,
          toolbar, toolbarBack, toolbarTitle);
    }
    // Example: if the first nine lookups succeed and space is absent, id equals IdRes.space, and
    // the message is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
