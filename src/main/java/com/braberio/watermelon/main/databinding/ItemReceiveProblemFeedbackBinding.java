/*
 * Wraps the item_receive_problem_feedback layout in an object with typed fields for its date-time
 * and feedback text views. The inflate overloads inflate the layout without attaching through the
 * inflater, optionally add it to parent, then call bind. bind finds the two views by id in order
 * and builds the binding around the ConstraintLayout root. If either view is missing, it throws
 * with that view's resource name.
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

public final class ItemReceiveProblemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView receiveProblemFeedback;

  private ItemReceiveProblemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTime, @NonNull TextView receiveProblemFeedback) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.receiveProblemFeedback = receiveProblemFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiveProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.item_receive_problem_feedback, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveProblemFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in 'id' so the first missing view can be reported.
    int id;
    missingId: {
      // Checked first, so if both views are absent only date_time is named in the exception.
      id = IdRes.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = IdRes.receive_problem_feedback;
      TextView receiveProblemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (receiveProblemFeedback == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemReceiveProblemFeedbackBinding((ConstraintLayout) rootView, dateTime,
          receiveProblemFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
