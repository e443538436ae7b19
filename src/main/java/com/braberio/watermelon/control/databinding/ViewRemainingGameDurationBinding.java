/*
 * Binds the remaining-game-duration strip, a LinearLayout root with a duration text view, a close
 * image and a recharge text view. Both inflate overloads end in bind, which looks up the three
 * children by id. bind returns a binding only when all three are found; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ViewRemainingGameDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remainingGameDuration;

  /**
   * The root itself, exposed under a second name; bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout remainingGameDurationArea;

  @NonNull
  public final ImageView remainingGameDurationClose;

  @NonNull
  public final TextView remainingGameDurationRecharge;

  private ViewRemainingGameDurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remainingGameDuration, @NonNull LinearLayout remainingGameDurationArea,
      @NonNull ImageView remainingGameDurationClose,
      @NonNull TextView remainingGameDurationRecharge) {
    this.rootView = rootView;
    this.remainingGameDuration = remainingGameDuration;
    this.remainingGameDurationArea = remainingGameDurationArea;
    this.remainingGameDurationClose = remainingGameDurationClose;
    this.remainingGameDurationRecharge = remainingGameDurationRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes layout params unless attachToParent is true. In that case addView attaches
   * the root, and parent must be non-null.
   */
  @NonNull
  public static ViewRemainingGameDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_remaining_game_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemainingGameDurationBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      id = ViewIds.remaining_game_duration;
      TextView remainingGameDuration = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDuration == null) {
        break missingId;
      }

      // This cast comes after the first lookup and leaves id at remaining_game_duration. A root
      // that is not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout remainingGameDurationArea = (LinearLayout) rootView;

      id = ViewIds.remaining_game_duration_close;
      ImageView remainingGameDurationClose = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDurationClose == null) {
        break missingId;
      }

      id = ViewIds.remaining_game_duration_recharge;
      TextView remainingGameDurationRecharge = ViewBindings.findChildViewById(rootView, id);
      if (remainingGameDurationRecharge == null) {
        break missingId;
      }

      return new ViewRemainingGameDurationBinding((LinearLayout) rootView, remainingGameDuration,
          remainingGameDurationArea, remainingGameDurationClose, remainingGameDurationRecharge);
    }
    // Example: if remaining_game_duration and remaining_game_duration_close resolve but
    // remaining_game_duration_recharge does not, id holds
    // ViewIds.remaining_game_duration_recharge, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
