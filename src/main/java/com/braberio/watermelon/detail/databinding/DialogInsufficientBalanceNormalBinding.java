package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;

/**
 * A view Binding class for the layout dialog_insufficient_balance_normal.xml.
 * <p>
 * Rather than instantiate an instance of this class directly, prefer using the static
 * {@link #inflate(LayoutInflater)} methods included on this class.
 */
public final class DialogInsufficientBalanceNormalBinding implements ViewBinding {

  /**
   * The view hierarchy root corresponding to the layout file dialog_insufficient_balance_normal.xml.
   * <p>
   * Reference to this view is available through {@link #getRoot()}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.btn_cancel}.
   * <p>
   * Reference to this view is available through {@link #btnCancel}.
   */
  @NonNull
  public final CardView btnCancel;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.btn_to_pay}.
   * <p>
   * Reference to this view is available through {@link #btnToPay}.
   */
  @NonNull
  public final FrameLayout btnToPay;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.container}.
   * <p>
   * Reference to this view is available through {@link #container}.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.iv_dialog_img}.
   * <p>
   * Reference to this view is available through {@link #ivDialogImg}.
   */
  @NonNull
  public final ImageView ivDialogImg;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.tv_dialog_msg}.
   * <p>
   * Reference to this view is available through {@link #tvDialogMsg}.
   */
  @NonNull
  public final TextView tvDialogMsg;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.tv_dialog_title}.
   * <p>
   * Reference to this view is available through {@link #tvDialogTitle}.
   */
  @NonNull
  public final TextView tvDialogTitle;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.tv_positive_btn}.
   * <p>
   * Reference to this view is available through {@link #tvPositiveBtn}.
   */
  @NonNull
  public final TextView tvPositiveBtn;

  /**
   * Private. bind is the only caller and passes a view for every field, so none is null once
   * construction returns.
   */
  private DialogInsufficientBalanceNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCancel, @NonNull FrameLayout btnToPay,
      @NonNull ConstraintLayout container, @NonNull ImageView ivDialogImg,
      @NonNull TextView tvDialogMsg, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvPositiveBtn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnToPay = btnToPay;
    this.container = container;
    this.ivDialogImg = ivDialogImg;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPositiveBtn = tvPositiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsufficientBalanceNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsufficientBalanceNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. Otherwise the inflater would return the parent, and bind
    // needs the layout's own ConstraintLayout root. The parent still supplies layout params.
    View root = inflater.inflate(LayoutRes.dialog_insufficient_balance_normal, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsufficientBalanceNormalBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on early exit it still holds the id that was not found.
    int id;
    // Views are checked in the order below. If several are missing, only the first is reported,
    // starting with btn_cancel.
    missingId: {
      id = IdRes.btn_cancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = IdRes.btn_to_pay;
      FrameLayout btnToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnToPay == null) {
        break missingId;
      }

      id = IdRes.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.iv_dialog_img;
      ImageView ivDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImg == null) {
        break missingId;
      }

      id = IdRes.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = IdRes.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = IdRes.tv_positive_btn;
      TextView tvPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveBtn == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new DialogInsufficientBalanceNormalBinding((ConstraintLayout) rootView, btnCancel,
          btnToPay, container, ivDialogImg, tvDialogMsg, tvDialogTitle, tvPositiveBtn);
    }
    // getResourceName turns the id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
