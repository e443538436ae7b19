/*
 * Binds the fragment_more_keys_config layout, a close ImageView and two RecyclerViews under a
 * LinearLayout root, to typed fields. inflate builds the View tree and passes it to bind. bind
 * finds each child by id and either returns the filled binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class FragmentMoreKeysConfigBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type throws ClassCastException
   * rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView gamepadConfigList;

  @NonNull
  public final RecyclerView keyboardConfigList;

  private FragmentMoreKeysConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView gamepadConfigList,
      @NonNull RecyclerView keyboardConfigList) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.gamepadConfigList = gamepadConfigList;
    this.keyboardConfigList = keyboardConfigList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreKeysConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreKeysConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root; it is added to parent by hand only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.fragment_more_keys_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreKeysConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order btn_close, gamepad_config_list, keyboard_config_list; if btn_close
    // is found but gamepad_config_list is not, the message names gamepad_config_list.
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.gamepad_config_list;
      RecyclerView gamepadConfigList = ViewBindings.findChildViewById(rootView, id);
      if (gamepadConfigList == null) {
        break missingId;
      }

      id = ViewIds.keyboard_config_list;
      RecyclerView keyboardConfigList = ViewBindings.findChildViewById(rootView, id);
      if (keyboardConfigList == null) {
        break missingId;
      }

      // Only reached once all three children were found.
      return new FragmentMoreKeysConfigBinding((LinearLayout) rootView, btnClose, gamepadConfigList,
          keyboardConfigList);
    }
    // The id left in place by the failed lookup is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
