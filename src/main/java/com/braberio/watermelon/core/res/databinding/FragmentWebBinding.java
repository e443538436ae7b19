/*
 * Binds the fragment_web layout: a ConstraintLayout root whose single required child is a
 * LinearLayout kept as webContainer. inflate builds the tree and passes it to bind, which checks
 * that the child exists before constructing the holder.
 */
package com.braberio.watermelon.core.res.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes;
import app.res.LayoutRes;

public final class FragmentWebBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout webContainer;

  private FragmentWebBinding(ConstraintLayout rootView,
      LinearLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup searches below rootView, so the root itself never matches web_container; a missing
   * child makes the block exit and the error below name web_container.
   */
  public static FragmentWebBinding bind(View rootView) {
    int id;
    missingId: {
      id = IdRes.web_container;
      LinearLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new FragmentWebBinding((ConstraintLayout) rootView, webContainer);
    }
    // getResourceName gives the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
