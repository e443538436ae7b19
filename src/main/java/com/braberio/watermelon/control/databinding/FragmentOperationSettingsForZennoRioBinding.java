/*
 * Binds the settings layout fragment_operation_settings_for_cloud_game to typed fields under a
 * NestedScrollView root. It exposes two RecyclerViews, two checkboxes, a seek bar and a text view.
 * inflate builds the tree and hands it to bind, which looks up the six children in a fixed order.
 * The first one absent stops the build with a NullPointerException naming its id.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class FragmentOperationSettingsForZennoRioBinding implements ViewBinding {
  /**
   * The root must be a NestedScrollView, because bind casts it to that type before calling the
   * constructor.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView equipmentOperationModeList;

  @NonNull
  public final RecyclerView gameOperationModeList;

  /**
   * Typed as AppCompatCheckBox while vibrationSwitch below is the platform CheckBox; each view
   * found must be an instance of its declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox hideKeyboardSwitch;

  /**
   * mouseSensitivityAdjust and mouseSensitivityPercentage are separate views; this binding only
   * holds them and sets no value on either.
   */
  @NonNull
  public final AppCompatSeekBar mouseSensitivityAdjust;

  @NonNull
  public final AppCompatTextView mouseSensitivityPercentage;

  @NonNull
  public final CheckBox vibrationSwitch;

  private FragmentOperationSettingsForZennoRioBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView equipmentOperationModeList,
      @NonNull RecyclerView gameOperationModeList,
      @NonNull AppCompatCheckBox hideKeyboardSwitch,
      @NonNull AppCompatSeekBar mouseSensitivityAdjust,
      @NonNull AppCompatTextView mouseSensitivityPercentage, @NonNull CheckBox vibrationSwitch) {
    this.rootView = rootView;
    this.equipmentOperationModeList = equipmentOperationModeList;
    this.gameOperationModeList = gameOperationModeList;
    this.hideKeyboardSwitch = hideKeyboardSwitch;
    this.mouseSensitivityAdjust = mouseSensitivityAdjust;
    this.mouseSensitivityPercentage = mouseSensitivityPercentage;
    this.vibrationSwitch = vibrationSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationSettingsForZennoRioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationSettingsForZennoRioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is fragment_operation_settings_for_cloud_game, not one named after
    // this class. attachToRoot is false so the root itself is returned, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_operation_settings_for_cloud_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOperationSettingsForZennoRioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is set before each search, so after a break it holds the failed id. For example, if the
    // two lists and hide_keyboard_switch are found but mouse_sensitivity_adjust is not, the
    // message names mouse_sensitivity_adjust and the last two ids are never searched.
    missingId: {
      id = ViewIds.equipment_operation_mode_list;
      RecyclerView equipmentOperationModeList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentOperationModeList == null) {
        break missingId;
      }

      id = ViewIds.game_operation_mode_list;
      RecyclerView gameOperationModeList = ViewBindings.findChildViewById(rootView, id);
      if (gameOperationModeList == null) {
        break missingId;
      }

      id = ViewIds.hide_keyboard_switch;
      AppCompatCheckBox hideKeyboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboardSwitch == null) {
        break missingId;
      }

      id = ViewIds.mouse_sensitivity_adjust;
      AppCompatSeekBar mouseSensitivityAdjust = ViewBindings.findChildViewById(rootView, id);
      if (mouseSensitivityAdjust == null) {
        break missingId;
      }

      id = ViewIds.mouse_sensitivity_percentage;
      AppCompatTextView mouseSensitivityPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mouseSensitivityPercentage == null) {
        break missingId;
      }

      id = ViewIds.vibration_switch;
      CheckBox vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast to NestedScrollView can still fail if the inflated
      // root has another type.
      return new FragmentOperationSettingsForZennoRioBinding((NestedScrollView) rootView,
          equipmentOperationModeList, gameOperationModeList, hideKeyboardSwitch,
          mouseSensitivityAdjust, mouseSensitivityPercentage, vibrationSwitch);
    }
    // Builds the message from the resource name of the id recorded at the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
