/*
 * Binds the layout LayoutRes.activity_account_cancel, whose root is a ConstraintLayout, to six
 * descendant views: two BLTextView fields, an AppCompatTextView and the three toolbar views. Both
 * inflate overloads end in bind, which returns an instance only after every lookup has found its
 * view.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLTextView;

public final class ActivityAccountCancelBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which is typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final BLTextView cancel;

  public final AppCompatTextView cancelTitle;

  public final BLTextView confirmCancelAccount;

  public final Toolbar toolbar;

  public final FrameLayout toolbarBack;

  public final TextView toolbarTitle;

  private ActivityAccountCancelBinding(ConstraintLayout rootView,
      BLTextView cancel, AppCompatTextView cancelTitle,
      BLTextView confirmCancelAccount, Toolbar toolbar,
      FrameLayout toolbarBack, TextView toolbarTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cancelTitle = cancelTitle;
    this.confirmCancelAccount = confirmCancelAccount;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountCancelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so it can build layout params. Attaching happens through
   * addView when attachToParent is true, and that case needs a non-null parent.
   */
  public static ActivityAccountCancelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountCancelBinding bind(View rootView) {
    // Each required child is looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = IdRes.cancel;
      // The cast expects a BLTextView under this id. A plain TextView there would throw
      // ClassCastException rather than the missing-view NullPointerException.
      BLTextView cancel = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = IdRes.cancel_title;
      AppCompatTextView cancelTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = IdRes.confirm_cancel_account;
      BLTextView confirmCancelAccount = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelAccount == null) {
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

      // Arguments must follow the constructor's parameter order. Swapping cancel and
      // confirmCancelAccount would still compile, because both are BLTextView, but the fields
      // would point at the wrong views.
      return new ActivityAccountCancelBinding((ConstraintLayout) rootView, cancel, cancelTitle,
          confirmCancelAccount, toolbar, toolbarBack, toolbarTitle);
    }
    // Reached only through a break. For example, if cancel and cancel_title are found but
    // confirm_cancel_account is not, the message names confirm_cancel_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
