/*
 * Binds a dialog layout with four required child views (a BLTextView, two ImageViews and a
 * TextView) to typed public fields, so callers skip their own lookups. Either inflate overload
 * builds the tree from LayoutRes.dialog_qq_group and passes its root to bind. bind looks up each
 * IdRes id in a fixed order and calls the private constructor only after every lookup succeeds, so
 * a returned binding never holds a null field.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;
import com.noober.background.view.BLTextView;

public final class DialogQqGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnAddQqGroup;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvQqGroupNumber;

  /**
   * Private, so every instance comes from bind after all four lookups returned non-null views; the
   * fields hold references to those same view objects in the inflated tree.
   */
  private DialogQqGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnAddQqGroup, @NonNull ImageView ivCloseDialog,
      @NonNull ImageView ivQrCode, @NonNull TextView tvQqGroupNumber) {
    this.rootView = rootView;
    this.btnAddQqGroup = btnAddQqGroup;
    this.ivCloseDialog = ivCloseDialog;
    this.ivQrCode = ivQrCode;
    this.tvQqGroupNumber = tvQqGroupNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attachToRoot false, so parent can supply layout parameters
   * while the inflater still returns the layout root rather than parent; attaching is then done by
   * hand. parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogQqGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.dialog_qq_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQqGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    missingId: {
      id = IdRes.btn_add_qq_group;
      // findChildViewById searches the root's children and their subtrees but not the root itself,
      // and returns null if the root is not a ViewGroup; a view of another class at this id makes
      // the cast throw ClassCastException.
      BLTextView btnAddQqGroup = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddQqGroup == null) {
        break missingId;
      }

      id = IdRes.iv_close_dialog;
      ImageView ivCloseDialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = IdRes.iv_qr_code;
      ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = IdRes.tv_qq_group_number;
      TextView tvQqGroupNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQqGroupNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogQqGroupBinding((ConstraintLayout) rootView, btnAddQqGroup, ivCloseDialog,
          ivQrCode, tvQqGroupNumber);
    }
    // id still holds the id whose lookup failed; for example, if iv_close_dialog and iv_qr_code
    // are both missing, the earlier iv_close_dialog check breaks first and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
