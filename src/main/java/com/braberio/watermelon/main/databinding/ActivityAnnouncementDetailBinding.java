/*
 * Binds the layout LayoutRes.activity_announcement_detail, with a LinearLayout root, to its three
 * toolbar views and three text views. Both inflate overloads hand the inflated root to bind, which
 * either returns a fully populated binding or throws for the first id it cannot find.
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

public final class ActivityAnnouncementDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final FrameLayout toolbarBack;

  public final TextView toolbarTitle;

  public final TextView tvContent;

  public final TextView tvTime;

  public final TextView tvTitle;

  private ActivityAnnouncementDetailBinding(LinearLayout rootView,
      Toolbar toolbar, FrameLayout toolbarBack, TextView toolbarTitle,
      TextView tvContent, TextView tvTime, TextView tvTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAnnouncementDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, which keeps the returned root equal to the layout root, then adds
   * it to parent only when attachToParent is true. A null parent with true throws from addView.
   */
  public static ActivityAnnouncementDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_announcement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAnnouncementDetailBinding bind(View rootView) {
    // Each required child is looked up in order; the id of the first missing one is reported.
    int id;
    // Lookups run in a fixed order, and any null one breaks out with id naming it. A successful
    // pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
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

      // The cast assumes a TextView under tv_content. A view of an unrelated type throws
      // ClassCastException, not the missing-view error.
      id = IdRes.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = IdRes.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; the three TextView arguments tvContent, tvTime
      // and tvTitle share a type, so misordering them would still compile.
      return new ActivityAnnouncementDetailBinding((LinearLayout) rootView, toolbar, toolbarBack,
          toolbarTitle, tvContent, tvTime, tvTitle);
    }
    // Example: if tv_content, tv_time and tv_title are all absent, only tv_content is reported,
    // because the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
