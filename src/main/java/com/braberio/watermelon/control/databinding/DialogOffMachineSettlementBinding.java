/*
 * Wraps the dialog_off_machine_settlement layout: a ConstraintLayout root with a banner container,
 * cancel and confirm cards, a content frame and three text views. inflate creates the tree and
 * defers to bind, which fills every final field in one constructor call. bind checks seven child
 * IDs in order and returns the instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first ID that failed, so no instance exists with a null view.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class DialogOffMachineSettlementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * This is a CardView, not a Button, so any click handling is attached to the card itself.
   */
  @NonNull
  public final CardView cancel;

  @NonNull
  public final CardView confirm;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TextView leftDayCard;

  @NonNull
  public final TextView leftDur;

  @NonNull
  public final TextView tvTitle;

  private DialogOffMachineSettlementBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull CardView cancel, @NonNull CardView confirm,
      @NonNull FrameLayout layoutContent, @NonNull TextView leftDayCard,
      @NonNull TextView leftDur, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cancel = cancel;
    this.confirm = confirm;
    this.layoutContent = layoutContent;
    this.leftDayCard = leftDayCard;
    this.leftDur = leftDur;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffMachineSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching is done separately.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_off_machine_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffMachineSettlementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one to report.
    int id;
    missingId: {
      // The lookup order runs banner, cancel, confirm, layout content, left day card, left dur,
      // title. This order decides which ID appears in the error when several children are absent.
      id = ViewIds.banner_container;
      FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = ViewIds.cancel;
      CardView cancel = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ViewIds.confirm;
      CardView confirm = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.left_day_card;
      TextView leftDayCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftDayCard == null) {
        break missingId;
      }

      id = ViewIds.left_dur;
      TextView leftDur = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftDur == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new DialogOffMachineSettlementBinding((ConstraintLayout) rootView, bannerContainer,
          cancel, confirm, layoutContent, leftDayCard, leftDur, tvTitle);
    }
    // getResourceName expands id to its full name. For example, if only left_dur is missing, the
    // message reads Missing required view with ID: package:id/left_dur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
