/*
 * Binds the dialog_loading layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds the tv_progress view and wraps it with the root, or throws a
 * NullPointerException naming the missing ID.
 */
package com.braberio.watermelon.login.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource2.IdRes;
import app.resource2.LayoutRes;

public final class DialogLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvProgress;

  private DialogLoadingBinding(LinearLayout rootView, TextView tvProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, so
    // attachToParent with a null parent throws.
    View root = inflater.inflate(LayoutRes.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, tvProgress);
    }
    // id still holds the ID whose lookup failed, turned here into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
