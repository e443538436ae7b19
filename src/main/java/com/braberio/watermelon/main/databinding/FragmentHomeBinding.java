/*
 * Gives typed access to the fragment_home layout, the largest of these bindings, with ten required
 * children under a ConstraintLayout root. inflate builds the tree from LayoutRes.fragment_home and
 * hands the root to bind. bind resolves each child by IdRes id in a fixed order and casts it to
 * its widget type, including BroadcastBannerView, TabLayout, ViewPager2 and BLLinearLayout. Only
 * when all ten are present does the private constructor receive them; the public final fields then
 * stay fixed for the life of the binding.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.ui.home.widget.BroadcastBannerView;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.view.BLLinearLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BroadcastBannerView broadcastBanner;

  @NonNull
  public final ImageView ivNotificationBell;

  @NonNull
  public final ConstraintLayout layoutHomeTop;

  @NonNull
  public final FrameLayout layoutNotification;

  @NonNull
  public final BLLinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final View viewTop;

  /**
   * Arguments are assigned as given; bind is the only caller and passes only non-null references.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BroadcastBannerView broadcastBanner, @NonNull ImageView ivNotificationBell,
      @NonNull ConstraintLayout layoutHomeTop, @NonNull FrameLayout layoutNotification,
      @NonNull BLLinearLayout layoutSearch, @NonNull LinearLayout llTop,
      @NonNull TabLayout tabLayout, @NonNull TextView tvUnreadCount,
      @NonNull ViewPager2 viewPage, @NonNull View viewTop) {
    this.rootView = rootView;
    this.broadcastBanner = broadcastBanner;
    this.ivNotificationBell = ivNotificationBell;
    this.layoutHomeTop = layoutHomeTop;
    this.layoutNotification = layoutNotification;
    this.layoutSearch = layoutSearch;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.tvUnreadCount = tvUnreadCount;
    this.viewPage = viewPage;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false leaves
    // attachment to the attachToParent check below. That check dereferences parent, so a null
    // parent needs attachToParent false.
    View root = inflater.inflate(LayoutRes.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves with its id.
    int id;
    missingId: {
      id = IdRes.broadcast_banner;
      // Lookups run in this order; an id that matches but holds another widget type throws
      // ClassCastException at the cast instead of reaching the missing-id exit.
      BroadcastBannerView broadcastBanner = (BroadcastBannerView) ViewBindings.findChildViewById(rootView, id);
      if (broadcastBanner == null) {
        break missingId;
      }

      id = IdRes.iv_notification_bell;
      ImageView ivNotificationBell = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationBell == null) {
        break missingId;
      }

      id = IdRes.layout_home_top;
      ConstraintLayout layoutHomeTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTop == null) {
        break missingId;
      }

      id = IdRes.layout_notification;
      FrameLayout layoutNotification = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }

      id = IdRes.layout_search;
      BLLinearLayout layoutSearch = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = IdRes.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = IdRes.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = IdRes.tv_unread_count;
      TextView tvUnreadCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = IdRes.view_page;
      ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = IdRes.view_top;
      // view_top is kept as a plain View, so its widget type is not checked.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, broadcastBanner,
          ivNotificationBell, layoutHomeTop, layoutNotification, layoutSearch, llTop, tabLayout,
          tvUnreadCount, viewPage, viewTop);
    }
    // Example: with all but tv_unread_count present, seven lookups pass and the eighth breaks out
    // with id equal to IdRes.tv_unread_count; view_page and view_top are never checked.
    // getResourceName turns that id into the name shown in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
