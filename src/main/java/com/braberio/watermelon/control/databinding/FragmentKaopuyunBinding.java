/*
 * Binds the views of the fragment_kaopuyun layout to typed fields so callers can reach them
 * without their own findViewById calls. Both inflate overloads end in bind, so a tree built here
 * and a tree built elsewhere pass the same checks. bind looks up seven required children by id
 * under a ConstraintLayout root. Two of them are included layouts, held as their own nested
 * binding objects rather than as plain Views. If any child is absent, no binding is built and a
 * NullPointerException names the missing id.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class FragmentKaopuyunBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the given root to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMouse;

  @NonNull
  public final FrameLayout layoutGameArea;

  @NonNull
  public final FrameLayout layoutKeyboard;

  /**
   * Holds the binding built from the view at mobileirdc_insufficient_balance_lock_view, not that
   * View itself; the include's own children are reached through this object.
   */
  @NonNull
  public final ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView;

  @NonNull
  public final View videoRender;

  /**
   * Like the field above, this is a nested binding made from the view found at
   * view_remaining_game_duration_area.
   */
  @NonNull
  public final ViewRemainingGameDurationBinding viewRemainingGameDurationArea;

  @NonNull
  public final View viewTouch;

  private FragmentKaopuyunBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMouse,
      @NonNull FrameLayout layoutGameArea, @NonNull FrameLayout layoutKeyboard,
      @NonNull ViewInsufficientBalanceLockBinding mobileirdcInsufficientBalanceLockView,
      @NonNull View videoRender,
      @NonNull ViewRemainingGameDurationBinding viewRemainingGameDurationArea,
      @NonNull View viewTouch) {
    this.rootView = rootView;
    this.ivMouse = ivMouse;
    this.layoutGameArea = layoutGameArea;
    this.layoutKeyboard = layoutKeyboard;
    this.mobileirdcInsufficientBalanceLockView = mobileirdcInsufficientBalanceLockView;
    this.videoRender = videoRender;
    this.viewRemainingGameDurationArea = viewRemainingGameDurationArea;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKaopuyunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaopuyunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root, not parent; parent is still
    // passed so the root gets layout params suited to it. When attachToParent is true, parent must
    // be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_kaopuyun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKaopuyunBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so a break leaves id holding the first id, in this
    // order, that was not found. For example, if iv_mouse and layout_game_area are found but
    // layout_keyboard is not, the message names layout_keyboard and the later ids are never
    // checked.
    missingId: {
      id = ViewIds.iv_mouse;
      ImageView ivMouse = ViewBindings.findChildViewById(rootView, id);
      if (ivMouse == null) {
        break missingId;
      }

      id = ViewIds.layout_game_area;
      FrameLayout layoutGameArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameArea == null) {
        break missingId;
      }

      id = ViewIds.layout_keyboard;
      FrameLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = ViewIds.mobileirdc_insufficient_balance_lock_view;
      View mobileirdcInsufficientBalanceLockView = ViewBindings.findChildViewById(rootView, id);
      if (mobileirdcInsufficientBalanceLockView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before video_render and the later ids
      // are looked up.
      ViewInsufficientBalanceLockBinding binding_mobileirdcInsufficientBalanceLockView = ViewInsufficientBalanceLockBinding.bind(mobileirdcInsufficientBalanceLockView);

      id = ViewIds.video_render;
      View videoRender = ViewBindings.findChildViewById(rootView, id);
      if (videoRender == null) {
        break missingId;
      }

      id = ViewIds.view_remaining_game_duration_area;
      View viewRemainingGameDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (viewRemainingGameDurationArea == null) {
        break missingId;
      }
      ViewRemainingGameDurationBinding binding_viewRemainingGameDurationArea = ViewRemainingGameDurationBinding.bind(viewRemainingGameDurationArea);

      id = ViewIds.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentKaopuyunBinding((ConstraintLayout) rootView, ivMouse, layoutGameArea,
          layoutKeyboard, binding_mobileirdcInsufficientBalanceLockView, videoRender,
          binding_viewRemainingGameDurationArea, viewTouch);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
