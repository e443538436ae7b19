/*
 * Binds one list row layout, item_game_operation_mode_for_cloud_game_list, to typed fields under a
 * FrameLayout root. The row holds a nested FrameLayout, a title TextView, a title ImageView and
 * two plain Views. inflate passes the built row to bind, which finds the five children in order.
 * The first child missing stops the build with a NullPointerException naming its id.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ItemGameOperationModeForZennoRioListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Although named like the equipment row binding, this field is only the FrameLayout found at
   * equipment_operation_mode_setting; no nested binding is made from it.
   */
  @NonNull
  public final FrameLayout equipmentOperationModeSetting;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImg;

  /**
   * view1 and view2 are held as plain View, so any view type at those ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private ItemGameOperationModeForZennoRioListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout equipmentOperationModeSetting, @NonNull TextView title,
      @NonNull ImageView titleImg, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.equipmentOperationModeSetting = equipmentOperationModeSetting;
    this.title = title;
    this.titleImg = titleImg;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameOperationModeForZennoRioListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameOperationModeForZennoRioListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated row, not parent, is returned and bound; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(LayoutIds.item_game_operation_mode_for_cloud_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameOperationModeForZennoRioListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first; if equipment_operation_mode_setting and title are found but
    // title_img is not, the message names title_img and view1 and view2 are never checked.
    missingId: {
      id = ViewIds.equipment_operation_mode_setting;
      FrameLayout equipmentOperationModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (equipmentOperationModeSetting == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = ViewIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All five children were found, so the root is cast to FrameLayout and the binding is built.
      return new ItemGameOperationModeForZennoRioListBinding((FrameLayout) rootView,
          equipmentOperationModeSetting, title, titleImg, view1, view2);
    }
    // The resource name of the last id searched becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
