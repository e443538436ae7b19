/*
 * Binds the loading-video layout, a FrameLayout root holding a progress bar, a status text view
 * and a VideoView. The inflate overloads create the layout and delegate to bind, which resolves
 * the three children by id. The binding is built only when all three are present; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ViewGameLoadingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, cast in bind; it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout loadingVideoContainer;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView tvVideoStatusText;

  @NonNull
  public final VideoView videoViewLoading;

  private ViewGameLoadingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingVideoContainer, @NonNull ProgressBar progressBarLoading,
      @NonNull TextView tvVideoStatusText, @NonNull VideoView videoViewLoading) {
    this.rootView = rootView;
    this.loadingVideoContainer = loadingVideoContainer;
    this.progressBarLoading = progressBarLoading;
    this.tvVideoStatusText = tvVideoStatusText;
    this.videoViewLoading = videoViewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLoadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to get layout params but attaches only through addView when
   * attachToParent is true, and that case requires a non-null parent.
   */
  @NonNull
  public static ViewGameLoadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_game_loading_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLoadingVideoBinding bind(@NonNull View rootView) {
    // On a failed lookup, id still holds the missing view's id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before id is assigned. The throw below is reachable only after a lookup
      // has set id.
      FrameLayout loadingVideoContainer = (FrameLayout) rootView;

      id = ViewIds.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = ViewIds.tv_video_status_text;
      TextView tvVideoStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatusText == null) {
        break missingId;
      }

      id = ViewIds.video_view_loading;
      VideoView videoViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLoading == null) {
        break missingId;
      }

      return new ViewGameLoadingVideoBinding((FrameLayout) rootView, loadingVideoContainer,
          progressBarLoading, tvVideoStatusText, videoViewLoading);
    }
    // Example: if progress_bar_loading and tv_video_status_text resolve but video_view_loading
    // does not, the message ends with the resource name for ViewIds.video_view_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
