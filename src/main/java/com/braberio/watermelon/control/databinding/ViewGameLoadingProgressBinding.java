/*
 * Wraps the loading-progress layout, whose FrameLayout root holds a background image, six status
 * rows and their icon and text views, in typed references. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind. Both paths
 * end in bind, which looks up each child by id once and hands all of them to the private
 * constructor. A binding exists only when every required child was found, so its public fields are
 * non-null and never change afterwards. A missing child ends in a NullPointerException naming that
 * child's id.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ViewGameLoadingProgressBinding implements ViewBinding {
  /**
   * Same view object as loadingProgressContainer; this is what getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoadingBackground;

  @NonNull
  public final LinearLayout layoutConnectStatus;

  @NonNull
  public final LinearLayout layoutDownloadStatus;

  @NonNull
  public final LinearLayout layoutQueueComplete;

  @NonNull
  public final LinearLayout layoutQueueStatus;

  @NonNull
  public final LinearLayout layoutReadyStatus;

  @NonNull
  public final LinearLayout layoutUnzipStatus;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot refer to one view.
   */
  @NonNull
  public final FrameLayout loadingProgressContainer;

  @NonNull
  public final TextView tvDownloadIcon;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvQueueComplete;

  @NonNull
  public final TextView tvQueueIcon;

  @NonNull
  public final TextView tvQueueStatus;

  @NonNull
  public final TextView tvUnzipIcon;

  @NonNull
  public final TextView tvUnzipStatus;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private ViewGameLoadingProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLoadingBackground, @NonNull LinearLayout layoutConnectStatus,
      @NonNull LinearLayout layoutDownloadStatus, @NonNull LinearLayout layoutQueueComplete,
      @NonNull LinearLayout layoutQueueStatus, @NonNull LinearLayout layoutReadyStatus,
      @NonNull LinearLayout layoutUnzipStatus, @NonNull FrameLayout loadingProgressContainer,
      @NonNull TextView tvDownloadIcon, @NonNull TextView tvDownloadStatus,
      @NonNull TextView tvQueueComplete, @NonNull TextView tvQueueIcon,
      @NonNull TextView tvQueueStatus, @NonNull TextView tvUnzipIcon,
      @NonNull TextView tvUnzipStatus) {
    this.rootView = rootView;
    this.ivLoadingBackground = ivLoadingBackground;
    this.layoutConnectStatus = layoutConnectStatus;
    this.layoutDownloadStatus = layoutDownloadStatus;
    this.layoutQueueComplete = layoutQueueComplete;
    this.layoutQueueStatus = layoutQueueStatus;
    this.layoutReadyStatus = layoutReadyStatus;
    this.layoutUnzipStatus = layoutUnzipStatus;
    this.loadingProgressContainer = loadingProgressContainer;
    this.tvDownloadIcon = tvDownloadIcon;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvQueueComplete = tvQueueComplete;
    this.tvQueueIcon = tvQueueIcon;
    this.tvQueueStatus = tvQueueStatus;
    this.tvUnzipIcon = tvUnzipIcon;
    this.tvUnzipStatus = tvUnzipStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewGameLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to build layout params, and attachment happens here
   * through addView after inflating with false. attachToParent set to true needs a non-null
   * parent, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ViewGameLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_game_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children of an inflated root in a fixed order. The first absent id stops the
   * search, so the error names only that one view even when several are missing.
   */
  @NonNull
  public static ViewGameLoadingProgressBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means every lookup succeeded.
    missingId: {
      id = ViewIds.iv_loading_background;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      ImageView ivLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingBackground == null) {
        break missingId;
      }

      id = ViewIds.layout_connect_status;
      LinearLayout layoutConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectStatus == null) {
        break missingId;
      }

      id = ViewIds.layout_download_status;
      LinearLayout layoutDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadStatus == null) {
        break missingId;
      }

      id = ViewIds.layout_queue_complete;
      LinearLayout layoutQueueComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueComplete == null) {
        break missingId;
      }

      id = ViewIds.layout_queue_status;
      LinearLayout layoutQueueStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueueStatus == null) {
        break missingId;
      }

      id = ViewIds.layout_ready_status;
      LinearLayout layoutReadyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadyStatus == null) {
        break missingId;
      }

      id = ViewIds.layout_unzip_status;
      LinearLayout layoutUnzipStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnzipStatus == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated here. A root that is not a
      // FrameLayout fails with ClassCastException instead of the missing-view error.
      FrameLayout loadingProgressContainer = (FrameLayout) rootView;

      id = ViewIds.tv_download_icon;
      TextView tvDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_queue_complete;
      TextView tvQueueComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueComplete == null) {
        break missingId;
      }

      id = ViewIds.tv_queue_icon;
      TextView tvQueueIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_queue_status;
      TextView tvQueueStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_unzip_icon;
      TextView tvUnzipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUnzipIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_unzip_status;
      TextView tvUnzipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUnzipStatus == null) {
        break missingId;
      }

      return new ViewGameLoadingProgressBinding((FrameLayout) rootView, ivLoadingBackground,
          layoutConnectStatus, layoutDownloadStatus, layoutQueueComplete, layoutQueueStatus,
          layoutReadyStatus, layoutUnzipStatus, loadingProgressContainer, tvDownloadIcon,
          tvDownloadStatus, tvQueueComplete, tvQueueIcon, tvQueueStatus, tvUnzipIcon,
          tvUnzipStatus);
    }
    // Example: if the first four lookups succeed and layout_queue_status is absent, id still holds
    // ViewIds.layout_queue_status. getResourceName turns it into the package:type/entry name that
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
