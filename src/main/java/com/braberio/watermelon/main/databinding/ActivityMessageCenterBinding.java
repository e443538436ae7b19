/*
 * Binds the message center screen's eight child views (toolbar views, tab views, a container and a
 * ViewPager2) to final fields. inflate builds the tree from LayoutRes.activity_message_center
 * without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * searches for the ids in field order and stops at the first absent one.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabActivityCenter;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TextView tabFeedback;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The feedback binding also looks up IdRes.toolbar_back, as an ImageView. Each binding searches
   * only its own root, so here the id resolves to a FrameLayout without conflict.
   */
  @NonNull
  public final FrameLayout toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each argument is stored as given, with no checks of its own; the constructor relies on bind to
   * pass only views it has found.
   */
  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabActivityCenter, @NonNull LinearLayout tabBar,
      @NonNull FrameLayout tabContainer, @NonNull TextView tabFeedback, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarBack, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabActivityCenter = tabActivityCenter;
    this.tabBar = tabBar;
    this.tabContainer = tabContainer;
    this.tabFeedback = tabFeedback;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the root take its layout params from that container, while the tree
    // itself stays detached until addView.
    View root = inflater.inflate(LayoutRes.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the reported id. With tab_bar and view_pager both absent, the message
    // names tab_bar, the second check, because view_pager is the eighth.
    missingId: {
      id = IdRes.tab_activity_center;
      TextView tabActivityCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabActivityCenter == null) {
        break missingId;
      }

      id = IdRes.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = IdRes.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = IdRes.tab_feedback;
      TextView tabFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tabFeedback == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      FrameLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // tabActivityCenter and tabFeedback are both TextViews, as are toolbarTitle's neighbours in
      // type only by chance. Swapping two same-typed arguments here would still compile but would
      // bind the wrong views.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView, tabActivityCenter,
          tabBar, tabContainer, tabFeedback, toolbar, toolbarBack, toolbarTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
