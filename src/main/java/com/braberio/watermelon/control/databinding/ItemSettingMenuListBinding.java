/*
 * Binds a settings menu item whose layout is just a TextView, offering it only through getRoot
 * with no other fields. inflate passes the new view to bind, which checks it for null and casts
 * it.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.LayoutIds;

public final class ItemSettingMenuListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSettingMenuListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the TextView itself; attaching, when asked for,
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_setting_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMenuListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemSettingMenuListBinding((TextView) rootView);
  }
}
