/*
 * Binds a list item rooted in a BLConstraintLayout that holds one TextView, tvKeyboardName. Both
 * inflate overloads end in bind, which finds tv_keyboard_name under the root and throws if it is
 * absent.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;
import com.noober.background.view.BLConstraintLayout;

public final class ItemSaveLocalKeyboardNameBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvKeyboardName;

  /**
   * Only bind calls this, after the single lookup has succeeded, so neither field is null.
   */
  private ItemSaveLocalKeyboardNameBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvKeyboardName) {
    this.rootView = rootView;
    this.tvKeyboardName = tvKeyboardName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the item root is returned; the parent, if any, still provides
    // layout parameters, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.item_save_local_keyboard_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveLocalKeyboardNameBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.tv_keyboard_name;
      TextView tvKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardName == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout, or this cast throws ClassCastException after the
      // child was found.
      return new ItemSaveLocalKeyboardNameBinding((BLConstraintLayout) rootView, tvKeyboardName);
    }
    // With only one lookup, id here is always tv_keyboard_name, and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
