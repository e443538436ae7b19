/*
 * Binds one list row layout, item_equipment_operation_mode_for_cloud_game_list, to typed fields
 * under a LinearLayout root. The row holds an image, a checkbox, the LinearLayout around that
 * checkbox and a title. inflate passes the built row to bind, and bind can also be called on an
 * existing row. Any missing child ends in a NullPointerException naming its id.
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
import androidx.appcompat.widget.AppCompatCheckBox;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ItemEquipmentOperationModeForZennoRioListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * mouseShow is the checkbox itself, and mouseShowArea is the separate LinearLayout found at
   * mouse_show_area; both are required.
   */
  @NonNull
  public final AppCompatCheckBox mouseShow;

  @NonNull
  public final LinearLayout mouseShowArea;

  @NonNull
  public final TextView title;

  private ItemEquipmentOperationModeForZennoRioListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull AppCompatCheckBox mouseShow,
      @NonNull LinearLayout mouseShowArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.mouseShow = mouseShow;
    this.mouseShowArea = mouseShowArea;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquipmentOperationModeForZennoRioListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquipmentOperationModeForZennoRioListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params from parent while
    // returning the row itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.item_equipment_operation_mode_for_cloud_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquipmentOperationModeForZennoRioListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order image, mouse_show, mouse_show_area, title, and id holds the current
    // one, so a break reports the first id in that order that was not found.
    missingId: {
      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.mouse_show;
      AppCompatCheckBox mouseShow = ViewBindings.findChildViewById(rootView, id);
      if (mouseShow == null) {
        break missingId;
      }

      id = ViewIds.mouse_show_area;
      LinearLayout mouseShowArea = ViewBindings.findChildViewById(rootView, id);
      if (mouseShowArea == null) {
        break missingId;
      }

      // The id title is also used by ItemGameOperationModeForZennoRioListBinding. Here it is
      // looked up from this binding's own rootView.
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all four children found; the root must be a LinearLayout for the cast to
      // succeed.
      return new ItemEquipmentOperationModeForZennoRioListBinding((LinearLayout) rootView, image,
          mouseShow, mouseShowArea, title);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
