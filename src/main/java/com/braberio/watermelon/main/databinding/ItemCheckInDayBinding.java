/*
 * Holds the views of the item_check_in_day layout: a FrameLayout root, a LinearLayout called
 * layoutDay, and two TextViews. Both inflate overloads inflate and forward to bind, which resolves
 * layout_day, tv_day_label and tv_day_num in that order. The first absent view aborts with
 * NullPointerException, so the private constructor only ever receives views that were found.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ItemCheckInDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutDay;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvDayNum;

  private ItemCheckInDayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutDay,
      @NonNull TextView tvDayLabel, @NonNull TextView tvDayNum) {
    this.rootView = rootView;
    this.layoutDay = layoutDay;
    this.tvDayLabel = tvDayLabel;
    this.tvDayNum = tvDayNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates without a parent, so the root's XML layout attributes are
   * not applied and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckInDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_check_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckInDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id at the failed lookup. For example, if tv_day_num is absent,
    // layout_day and tv_day_label are found first and the message names tv_day_num.
    missingId: {
      id = IdRes.layout_day;
      LinearLayout layoutDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDay == null) {
        break missingId;
      }

      id = IdRes.tv_day_label;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = IdRes.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemCheckInDayBinding((FrameLayout) rootView, layoutDay, tvDayLabel, tvDayNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
