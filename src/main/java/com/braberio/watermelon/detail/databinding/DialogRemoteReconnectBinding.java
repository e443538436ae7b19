package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * A view Binding class for the layout dialog_remote_reconnect.xml.
 * <p>
 * Rather than instantiate an instance of this class directly, prefer using the static
 * {@link #inflate(LayoutInflater)} methods included on this class.
 */
public final class DialogRemoteReconnectBinding implements ViewBinding {

  /**
   * The view hierarchy root corresponding to the layout file dialog_remote_reconnect.xml.
   * <p>
   * Reference to this view is available through {@link #getRoot()}.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.btn_cancel_connect}.
   * <p>
   * Reference to this view is available through {@link #btnCancelConnect}.
   */
  @NonNull
  public final BLTextView btnCancelConnect;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.btn_reconnect}.
   * <p>
   * Reference to this view is available through {@link #btnReconnect}.
   */
  @NonNull
  public final BLTextView btnReconnect;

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
   * Reference id in layout file: {@code IdRes.iv_dialog_message}.
   * <p>
   * Reference to this view is available through {@link #ivDialogMessage}.
   */
  @NonNull
  public final TextView ivDialogMessage;

  /**
   * Only bind calls this, after all four child views have been found.
   */
  private DialogRemoteReconnectBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView btnCancelConnect, @NonNull BLTextView btnReconnect,
      @NonNull ImageView ivDialogImg, @NonNull TextView ivDialogMessage) {
    this.rootView = rootView;
    this.btnCancelConnect = btnCancelConnect;
    this.btnReconnect = btnReconnect;
    this.ivDialogImg = ivDialogImg;
    this.ivDialogMessage = ivDialogMessage;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoteReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoteReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the BLLinearLayout root rather than
    // the parent. The parent only supplies layout params.
    View root = inflater.inflate(LayoutRes.dialog_remote_reconnect, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoteReconnectBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the error can name it.
    int id;
    missingId: {
      id = IdRes.btn_cancel_connect;
      BLTextView btnCancelConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConnect == null) {
        break missingId;
      }

      id = IdRes.btn_reconnect;
      BLTextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnect == null) {
        break missingId;
      }

      id = IdRes.iv_dialog_img;
      ImageView ivDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogImg == null) {
        break missingId;
      }

      id = IdRes.iv_dialog_message;
      // Each lookup assigns to a typed local, so a view of a different class under this id throws
      // ClassCastException.
      TextView ivDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogMessage == null) {
        break missingId;
      }

      // The root must be a BLLinearLayout or this cast throws.
      return new DialogRemoteReconnectBinding((BLLinearLayout) rootView, btnCancelConnect,
          btnReconnect, ivDialogImg, ivDialogMessage);
    }
    // Reached only when a lookup returned null. The message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
