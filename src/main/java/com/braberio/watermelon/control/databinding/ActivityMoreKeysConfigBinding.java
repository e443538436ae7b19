/*
 * Wraps the activity_more_keys_config layout: a LinearLayout root with a close button and two
 * RecyclerViews, one for gamepad configurations and one for keyboard configurations. inflate
 * creates the tree and passes the root to bind. bind resolves the children in order and builds the
 * binding only if every one is found. The first missing ID aborts with a NullPointerException
 * whose message gives its resource name. The exposed content view is the root itself rather than a
 * separate child.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ActivityMoreKeysConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * This holds the same object as the private root, assigned from the cast of the root in bind.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView gamepadConfigList;

  @NonNull
  public final RecyclerView keyboardConfigList;

  private ActivityMoreKeysConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull LinearLayout content,
      @NonNull RecyclerView gamepadConfigList, @NonNull RecyclerView keyboardConfigList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.gamepadConfigList = gamepadConfigList;
    this.keyboardConfigList = keyboardConfigList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreKeysConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreKeysConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true, it must be
    // non-null for the addView step.
    View root = inflater.inflate(LayoutIds.activity_more_keys_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreKeysConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing close button is therefore reported before the
      // root type is checked, while a wrong root type throws ClassCastException before either list
      // is looked up.
      LinearLayout content = (LinearLayout) rootView;

      id = ViewIds.gamepad_config_list;
      RecyclerView gamepadConfigList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (gamepadConfigList == null) {
        break missingId;
      }

      id = ViewIds.keyboard_config_list;
      RecyclerView keyboardConfigList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (keyboardConfigList == null) {
        break missingId;
      }

      return new ActivityMoreKeysConfigBinding((LinearLayout) rootView, btnClose, content,
          gamepadConfigList, keyboardConfigList);
    }
    // If both lists are missing, only gamepad_config_list is named, because it is checked first.
    // The message reads as package:id/gamepad_config_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
