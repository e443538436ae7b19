/*
 * Binds the item_problem_feedback_notification layout, which holds two text views that bind looks
 * up by id after either inflate overload has inflated it. bind checks the date-time view first,
 * then the result-description view. A missing view ends the lookup with an exception carrying that
 * view's resource name. The finished object keeps the ConstraintLayout root for getRoot.
 */
package com.braberio.watermelon.main.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class ItemProblemFeedbackNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView resultDes;

  private ItemProblemFeedbackNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView resultDes) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.resultDes = resultDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemFeedbackNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemFeedbackNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the item root, which bind
    // needs. Passing parent still lets the inflater build layout params that suit it.
    View root = inflater.inflate(LayoutRes.item_problem_feedback_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemFeedbackNotificationBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    // Any break from this block skips the constructor and falls through to the exception below.
    missingId: {
      id = IdRes.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = IdRes.result_des;
      TextView resultDes = ViewBindings.findChildViewById(rootView, id);
      if (resultDes == null) {
        break missingId;
      }

      return new ItemProblemFeedbackNotificationBinding((ConstraintLayout) rootView, dateTime,
          resultDes);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
