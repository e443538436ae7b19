/*
 * Gives typed access to the activity_privilio layout: buttons, a fragment container, a background
 * image, network readouts and two loading overlays. Both inflate overloads create the tree and
 * call bind, which is also used on an already inflated root. bind walks ten child IDs in a fixed
 * order and casts the root as the content view. Each overlay is found as a plain view and wrapped
 * in its own binding, so callers reach its inner views through a nested object. If any lookup
 * misses, bind stops and throws a NullPointerException naming that ID, so no partly filled
 * instance is returned.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

/**
 * Holds typed references to the views of the activity_privilio layout, found once in bind so callers
 * don't repeat findViewById lookups.
 */
public final class ActivityPrivilioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnKeyboardIcon;

  @NonNull
  public final ImageView btnSettingIcon;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imageViewGameBg;

  @NonNull
  public final ImageView ivSignalStrength;

  @NonNull
  public final LinearLayout layoutNetworkInfo;

  /**
   * This is a nested binding built from the included view, not the view itself; the overlay's own
   * views are reached through it.
   */
  @NonNull
  public final ViewGameLoadingProgressBinding loadingProgressOverlay;

  @NonNull
  public final ViewGameLoadingVideoBinding loadingVideoOverlay;

  @NonNull
  public final TextView tvNetworkDelay;

  @NonNull
  public final TextView tvNetworkFps;

  private ActivityPrivilioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnKeyboardIcon, @NonNull ImageView btnSettingIcon,
      @NonNull ConstraintLayout content, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ImageView imageViewGameBg, @NonNull ImageView ivSignalStrength,
      @NonNull LinearLayout layoutNetworkInfo, @NonNull ViewGameLoadingProgressBinding loadingProgressOverlay,
      @NonNull ViewGameLoadingVideoBinding loadingVideoOverlay, @NonNull TextView tvNetworkDelay,
      @NonNull TextView tvNetworkFps) {
    this.rootView = rootView;
    this.btnKeyboardIcon = btnKeyboardIcon;
    this.btnSettingIcon = btnSettingIcon;
    this.content = content;
    this.fragmentContainerView = fragmentContainerView;
    this.imageViewGameBg = imageViewGameBg;
    this.ivSignalStrength = ivSignalStrength;
    this.layoutNetworkInfo = layoutNetworkInfo;
    this.loadingProgressOverlay = loadingProgressOverlay;
    this.loadingVideoOverlay = loadingVideoOverlay;
    this.tvNetworkDelay = tvNetworkDelay;
    this.tvNetworkFps = tvNetworkFps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but never attaches. If attachToParent is true, parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(LayoutIds.activity_privilio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      id = ViewIds.btn_keyboard_icon;
      ImageView btnKeyboardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboardIcon == null) {
        break missingId;
      }

      id = ViewIds.btn_setting_icon;
      ImageView btnSettingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSettingIcon == null) {
        break missingId;
      }

      // The content view is the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the two buttons are found but before the fragment container
      // is checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ViewIds.fragment_container_view;
      FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.image_view_game_bg;
      ImageView imageViewGameBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewGameBg == null) {
        break missingId;
      }

      id = ViewIds.iv_signal_strength;
      ImageView ivSignalStrength = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignalStrength == null) {
        break missingId;
      }

      id = ViewIds.layout_network_info;
      LinearLayout layoutNetworkInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNetworkInfo == null) {
        break missingId;
      }

      id = ViewIds.loading_progress_overlay;
      // This lookup is kept as a plain View, because the overlay's type is decided by its nested
      // binding rather than by a cast here.
      View loadingProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressOverlay == null) {
        break missingId;
      }
      // The nested bind runs as soon as the overlay is found, before the later children are
      // checked. Its own lookups therefore happen even if tv_network_delay turns out to be
      // missing.
      ViewGameLoadingProgressBinding binding_loadingProgressOverlay = ViewGameLoadingProgressBinding.bind(loadingProgressOverlay);

      id = ViewIds.loading_video_overlay;
      View loadingVideoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingVideoOverlay == null) {
        break missingId;
      }
      ViewGameLoadingVideoBinding binding_loadingVideoOverlay = ViewGameLoadingVideoBinding.bind(loadingVideoOverlay);

      // The two text views come last. For example, with only tv_network_fps absent, both overlays
      // are already bound when the error names package:id/tv_network_fps.
      id = ViewIds.tv_network_delay;
      TextView tvNetworkDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDelay == null) {
        break missingId;
      }

      id = ViewIds.tv_network_fps;
      TextView tvNetworkFps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFps == null) {
        break missingId;
      }

      return new ActivityPrivilioBinding((ConstraintLayout) rootView, btnKeyboardIcon, btnSettingIcon,
          content, fragmentContainerView, imageViewGameBg, ivSignalStrength, layoutNetworkInfo,
          binding_loadingProgressOverlay, binding_loadingVideoOverlay, tvNetworkDelay, tvNetworkFps);
    }
    // Only the first missing ID in lookup order is reported; any later ones go unchecked, so the
    // error shows one ID at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
