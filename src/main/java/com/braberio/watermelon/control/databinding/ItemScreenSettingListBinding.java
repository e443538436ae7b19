/*
 * Binds a settings list item whose layout is one TextView, available both as the root and as
 * settingTitle. bind does no child lookup because the root is the only view.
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

public final class ItemScreenSettingListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView settingTitle;

  private ItemScreenSettingListBinding(@NonNull TextView rootView,
      @NonNull TextView settingTitle) {
    this.rootView = rootView;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the TextView; attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_screen_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenSettingListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as rootView, only cast; a root that is not a TextView throws
    // ClassCastException.
    TextView settingTitle = (TextView) rootView;

    return new ItemScreenSettingListBinding((TextView) rootView, settingTitle);
  }
}
