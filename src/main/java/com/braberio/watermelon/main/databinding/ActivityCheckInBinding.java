/*
 * Gives typed access to the activity_check_in layout: a LinearLayout root with eight child views,
 * including a RecyclerView for the list of days. inflate builds the view tree and passes its root
 * to bind. bind fetches each child by id in declaration order and returns a new instance only when
 * every one exists; otherwise it throws with the name of the first id not found. The binding holds
 * only view references and adds no behavior of its own.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityCheckInBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the given view to LinearLayout, so its type must match.
   */
  private final LinearLayout rootView;

  public final TextView btnCheckIn;

  public final TextView btnRules;

  /**
   * Found by id only; this class sets no adapter or layout manager on it.
   */
  public final RecyclerView rvCheckInDays;

  public final Toolbar toolbar;

  /**
   * Here the back control is a FrameLayout, unlike the ImageView in the phone authentication and
   * channel bindings, so code shared across screens cannot assume one type.
   */
  public final FrameLayout toolbarBack;

  public final TextView toolbarTitle;

  public final TextView tvConsecutiveDays;

  public final TextView tvTotalDuration;

  private ActivityCheckInBinding(LinearLayout rootView, TextView btnCheckIn,
      TextView btnRules, RecyclerView rvCheckInDays, Toolbar toolbar,
      FrameLayout toolbarBack, TextView toolbarTitle,
      TextView tvConsecutiveDays, TextView tvTotalDuration) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.btnRules = btnRules;
    this.rvCheckInDays = rvCheckInDays;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.tvConsecutiveDays = tvConsecutiveDays;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityCheckInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCheckInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding separately gives the same attached tree while
    // bind still runs on the returned root. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutRes.activity_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCheckInBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block replaces nested ifs. Every failed lookup breaks out with id still set to
    // that view, so control reaches the exception only on failure.
    missingId: {
      id = IdRes.btn_check_in;
      TextView btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = IdRes.btn_rules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = IdRes.rv_check_in_days;
      RecyclerView rvCheckInDays = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckInDays == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      FrameLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = IdRes.tv_consecutive_days;
      TextView tvConsecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvConsecutiveDays == null) {
        break missingId;
      }

      id = IdRes.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // Reached only after all eight checks pass, so every field of the new binding is non-null.
      return new ActivityCheckInBinding((LinearLayout) rootView, btnCheckIn, btnRules,
          rvCheckInDays, toolbar, toolbarBack, toolbarTitle, tvConsecutiveDays, tvTotalDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
