/*
 * Holds typed references to the RelativeLayout root of the activity_auto_login layout and to two
 * views inside it. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up both children by ID and creates the holder only when both are found, so any instance
 * has every field set.
 */
package com.braberio.watermelon.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;

import app.resource2.IdRes;
import app.resource2.LayoutRes;

public final class ActivityAutoLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView logo;

  @NonNull
  public final BLView topBg;

  private ActivityAutoLoginBinding(@NonNull RelativeLayout rootView, @NonNull CardView logo,
      @NonNull BLView topBg) {
    this.rootView = rootView;
    this.logo = logo;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the parent supply layout parameters.
    // Attaching is done by hand on the next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_auto_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so a break out of this block reports the first view that
    // is absent; for example, a missing top_bg names IdRes.top_bg.
    missingId: {
      id = IdRes.logo;
      CardView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = IdRes.top_bg;
      BLView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new ActivityAutoLoginBinding((RelativeLayout) rootView, logo, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
