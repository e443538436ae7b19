/*
 * Binds the fragment_other_settings layout, a TextView and a CheckBox under a LinearLayout root,
 * to typed fields. inflate creates the tree and passes it to bind, which finds both children by id
 * and throws a NullPointerException naming the first one missing.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class FragmentOtherSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the view at btn_show_keyboard must be a TextView or a subclass of
   * it for bind to succeed.
   */
  @NonNull
  public final TextView btnShowKeyboard;

  @NonNull
  public final CheckBox switchKeyboardIcon;

  private FragmentOtherSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowKeyboard, @NonNull CheckBox switchKeyboardIcon) {
    this.rootView = rootView;
    this.btnShowKeyboard = btnShowKeyboard;
    this.switchKeyboardIcon = switchKeyboardIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than parent because attachToRoot is false; when attachToParent
    // is true it is added to parent, which must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_other_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btn_show_keyboard is checked first, so when both ids are missing the message names
    // btn_show_keyboard.
    missingId: {
      id = ViewIds.btn_show_keyboard;
      TextView btnShowKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnShowKeyboard == null) {
        break missingId;
      }

      id = ViewIds.switch_keyboard_icon;
      CheckBox switchKeyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchKeyboardIcon == null) {
        break missingId;
      }

      return new FragmentOtherSettingsBinding((LinearLayout) rootView, btnShowKeyboard,
          switchKeyboardIcon);
    }
    // getResourceName gives the full name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
