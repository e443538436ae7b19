/*
 * Binds a FrameLayout-rooted list item holding two TextViews, settingTitle and settingVipState.
 * inflate creates the view from its layout and passes it to bind. bind looks up both children in
 * order and builds the binding only when both are present.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ItemScreenSettingForVipListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView settingTitle;

  @NonNull
  public final TextView settingVipState;

  private ItemScreenSettingForVipListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView settingTitle, @NonNull TextView settingVipState) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
    this.settingVipState = settingVipState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens below, so the returned root
    // is the item. attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_screen_setting_for_vip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSettingForVipListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // setting_title is checked first, so if both children are missing the exception names
      // setting_title, not setting_vip_state.
      id = ViewIds.setting_title;
      TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = ViewIds.setting_vip_state;
      TextView settingVipState = ViewBindings.findChildViewById(rootView, id);
      if (settingVipState == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new ItemScreenSettingForVipListBinding((FrameLayout) rootView, settingTitle,
          settingVipState);
    }
    // id is whichever of the two lookups failed; getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
