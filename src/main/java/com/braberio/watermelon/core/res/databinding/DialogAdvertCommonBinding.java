/*
 * Wraps the views of the dialog_advert_common layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which finds each required child
 * by ID, stops at the first one absent and throws naming it, and otherwise builds an immutable
 * holder whose root is the layout's FrameLayout.
 */
package com.braberio.watermelon.core.res.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.IdRes;
import app.res.LayoutRes;

public final class DialogAdvertCommonBinding implements ViewBinding {
  /**
   * Outermost view of the layout, handed out by getRoot; kept private so it is read only through
   * that method.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout content;

  public final TextView dialogAdvertCommonClickCancel;

  public final TextView dialogAdvertCommonClickConfirm;

  public final LinearLayout dialogAdvertCommonClickLayout;

  public final TextView dialogAdvertCommonClickTv;

  public final ImageView dialogAdvertCommonIv;

  public final ImageView imageClose;

  /**
   * Private so instances come only from bind, after every view has been found non-null.
   */
  private DialogAdvertCommonBinding(FrameLayout rootView,
      ConstraintLayout content, TextView dialogAdvertCommonClickCancel,
      TextView dialogAdvertCommonClickConfirm,
      LinearLayout dialogAdvertCommonClickLayout,
      TextView dialogAdvertCommonClickTv, ImageView dialogAdvertCommonIv,
      ImageView imageClose) {
    this.rootView = rootView;
    this.content = content;
    this.dialogAdvertCommonClickCancel = dialogAdvertCommonClickCancel;
    this.dialogAdvertCommonClickConfirm = dialogAdvertCommonClickConfirm;
    this.dialogAdvertCommonClickLayout = dialogAdvertCommonClickLayout;
    this.dialogAdvertCommonClickTv = dialogAdvertCommonClickTv;
    this.dialogAdvertCommonIv = dialogAdvertCommonIv;
    this.imageClose = imageClose;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static DialogAdvertCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAdvertCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, which
    // bind needs, while a non-null parent still supplies layout parameters. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutRes.dialog_advert_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAdvertCommonBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the ID just tried. For example, if content is found but the cancel TextView is
    // not, id is dialog_advert_common_click_cancel when the block exits.
    missingId: {
      id = IdRes.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = IdRes.dialog_advert_common_click_cancel;
      TextView dialogAdvertCommonClickCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickCancel == null) {
        break missingId;
      }

      id = IdRes.dialog_advert_common_click_confirm;
      TextView dialogAdvertCommonClickConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickConfirm == null) {
        break missingId;
      }

      id = IdRes.dialog_advert_common_click_layout;
      LinearLayout dialogAdvertCommonClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickLayout == null) {
        break missingId;
      }

      id = IdRes.dialog_advert_common_click_tv;
      TextView dialogAdvertCommonClickTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonClickTv == null) {
        break missingId;
      }

      id = IdRes.dialog_advert_common_iv;
      ImageView dialogAdvertCommonIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdvertCommonIv == null) {
        break missingId;
      }

      id = IdRes.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new DialogAdvertCommonBinding((FrameLayout) rootView, content,
          dialogAdvertCommonClickCancel, dialogAdvertCommonClickConfirm,
          dialogAdvertCommonClickLayout, dialogAdvertCommonClickTv, dialogAdvertCommonIv,
          imageClose);
    }
    // Reached only when a lookup returned null; the resource name turns the numeric ID into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
