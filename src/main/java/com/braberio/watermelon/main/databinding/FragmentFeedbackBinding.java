/*
 * Gives typed access to the fragment_feedback layout. inflate builds the tree from
 * LayoutRes.fragment_feedback and passes its root to bind. bind looks up two TextViews, a
 * LinearLayout, a RecyclerView and the tv_empty TextView by IdRes id, and keeps them with the
 * FrameLayout root. A layout lacking any of these ids fails in bind rather than yielding a partial
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPending;

  @NonNull
  public final TextView btnProcessed;

  @NonNull
  public final LinearLayout filterGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPending,
      @NonNull TextView btnProcessed, @NonNull LinearLayout filterGroup,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnPending = btnPending;
    this.btnProcessed = btnProcessed;
    this.filterGroup = filterGroup;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches; attachToParent true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(LayoutRes.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves with its id.
    int id;
    missingId: {
      id = IdRes.btn_pending;
      TextView btnPending = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPending == null) {
        break missingId;
      }

      id = IdRes.btn_processed;
      TextView btnProcessed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnProcessed == null) {
        break missingId;
      }

      id = IdRes.filter_group;
      LinearLayout filterGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = IdRes.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentFeedbackBinding((FrameLayout) rootView, btnPending, btnProcessed,
          filterGroup, recyclerView, tvEmpty);
    }
    // id still holds the lookup that failed. For example, if btn_pending is found but
    // btn_processed is not, the message carries the resource name of btn_processed and the later
    // three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
