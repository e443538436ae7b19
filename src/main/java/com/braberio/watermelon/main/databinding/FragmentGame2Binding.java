/*
 * Gives typed access to the fragment_game2 layout, whose root is a ScrollView. inflate builds the
 * tree from LayoutRes.fragment_game2 and hands the root to bind. bind finds a ConstraintLayout, a
 * BannerViewPager, two RecyclerViews and a ViewPager2 by IdRes id and stores them in a new
 * instance. The fields are final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentGame2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final RecyclerView recyclerViewMore;

  @NonNull
  public final ViewPager2 vpNew;

  private FragmentGame2Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull BannerViewPager bannerViewPager,
      @NonNull RecyclerView recyclerViewHot, @NonNull RecyclerView recyclerViewMore,
      @NonNull ViewPager2 vpNew) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerViewPager = bannerViewPager;
    this.recyclerViewHot = recyclerViewHot;
    this.recyclerViewMore = recyclerViewMore;
    this.vpNew = vpNew;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGame2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false; when the caller asks to attach, addView does it here,
    // which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.fragment_game2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGame2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves with its id.
    int id;
    missingId: {
      id = IdRes.banner_container;
      // Each cast assumes the view under this id has the declared type; a different widget throws
      // ClassCastException rather than taking the missing-id path.
      ConstraintLayout bannerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = IdRes.banner_view_pager;
      BannerViewPager bannerViewPager = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = IdRes.recycler_view_hot;
      RecyclerView recyclerViewHot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      id = IdRes.recycler_view_more;
      RecyclerView recyclerViewMore = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMore == null) {
        break missingId;
      }

      id = IdRes.vp_new;
      ViewPager2 vpNew = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpNew == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the inflated or supplied root is not a
      // ScrollView.
      return new FragmentGame2Binding((ScrollView) rootView, bannerContainer, bannerViewPager,
          recyclerViewHot, recyclerViewMore, vpNew);
    }
    // Example: if only vp_new is absent, the first four lookups pass, id ends as IdRes.vp_new, and
    // its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
