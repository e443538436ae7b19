/*
 * Holds the views of a broadcast banner as typed fields: a collapsed layout with marquee text and
 * an action icon, and an expanded layout with a scroll view, content text and a close icon.
 * inflate builds the layout and passes its root to bind. bind looks up each of the seven children
 * by id and throws on the first one it cannot find. getRoot returns the FrameLayout that bind was
 * given.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;
import com.noober.background.view.BLLinearLayout;

public final class ViewBroadcastBannerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it, so a layout whose root is another
   * class fails with ClassCastException.
   */
  private final FrameLayout rootView;

  public final ImageView ivAction;

  public final ImageView ivExpandedClose;

  public final BLLinearLayout layoutCollapsed;

  public final BLLinearLayout layoutExpanded;

  public final ScrollView scrollExpanded;

  public final TextView tvExpandedContent;

  public final TextView tvMarquee;

  private ViewBroadcastBannerBinding(FrameLayout rootView, ImageView ivAction,
      ImageView ivExpandedClose, BLLinearLayout layoutCollapsed,
      BLLinearLayout layoutExpanded, ScrollView scrollExpanded,
      TextView tvExpandedContent, TextView tvMarquee) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivExpandedClose = ivExpandedClose;
    this.layoutCollapsed = layoutCollapsed;
    this.layoutExpanded = layoutExpanded;
    this.scrollExpanded = scrollExpanded;
    this.tvExpandedContent = tvExpandedContent;
    this.tvMarquee = tvMarquee;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a banner with no parent, so no container layout params are applied and nothing is
   * attached.
   */
  public static ViewBroadcastBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added to it directly.
   */
  public static ViewBroadcastBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the banner root rather than parent, and
    // that root is what bind needs. It still uses parent to build layout params.
    View root = inflater.inflate(LayoutRes.view_broadcast_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBroadcastBannerBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Any null lookup leaves this block early; only a full set of seven views reaches the return.
    missingId: {
      id = IdRes.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = IdRes.iv_expanded_close;
      ImageView ivExpandedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandedClose == null) {
        break missingId;
      }

      id = IdRes.layout_collapsed;
      BLLinearLayout layoutCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsed == null) {
        break missingId;
      }

      id = IdRes.layout_expanded;
      BLLinearLayout layoutExpanded = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpanded == null) {
        break missingId;
      }

      id = IdRes.scroll_expanded;
      ScrollView scrollExpanded = ViewBindings.findChildViewById(rootView, id);
      if (scrollExpanded == null) {
        break missingId;
      }

      id = IdRes.tv_expanded_content;
      TextView tvExpandedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandedContent == null) {
        break missingId;
      }

      id = IdRes.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      return new ViewBroadcastBannerBinding((FrameLayout) rootView, ivAction, ivExpandedClose,
          layoutCollapsed, layoutExpanded, scrollExpanded, tvExpandedContent, tvMarquee);
    }
    // For example, if scroll_expanded is missing, id equals IdRes.scroll_expanded and the message
    // carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
