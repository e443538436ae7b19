/*
 * Binds the fragment_screen_settings layout to typed fields under a NestedScrollView root: four
 * RecyclerViews plus a LinearLayout and a TextView. inflate builds the tree and passes it to bind.
 * bind searches for the six children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class FragmentScreenSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The binding only holds the four lists; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView definitionModeList;

  /**
   * definitionTitleArea is a LinearLayout while resolutionTitleArea is a TextView, so the layout
   * must use those types at these ids or the typed assignments in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout definitionTitleArea;

  @NonNull
  public final RecyclerView fpsModeList;

  @NonNull
  public final RecyclerView pictureSizeList;

  @NonNull
  public final RecyclerView resolutionList;

  @NonNull
  public final TextView resolutionTitleArea;

  private FragmentScreenSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView definitionModeList, @NonNull LinearLayout definitionTitleArea,
      @NonNull RecyclerView fpsModeList, @NonNull RecyclerView pictureSizeList,
      @NonNull RecyclerView resolutionList, @NonNull TextView resolutionTitleArea) {
    this.rootView = rootView;
    this.definitionModeList = definitionModeList;
    this.definitionTitleArea = definitionTitleArea;
    this.fpsModeList = fpsModeList;
    this.pictureSizeList = pictureSizeList;
    this.resolutionList = resolutionList;
    this.resolutionTitleArea = resolutionTitleArea;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what bind receives; parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.fragment_screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search order is definition_mode_list, definition_title_area, fps_mode_list,
    // picture_size_list, resolution_list, resolution_title_area; if only picture_size_list and
    // resolution_title_area are missing, the message names picture_size_list.
    missingId: {
      id = ViewIds.definition_mode_list;
      RecyclerView definitionModeList = ViewBindings.findChildViewById(rootView, id);
      if (definitionModeList == null) {
        break missingId;
      }

      id = ViewIds.definition_title_area;
      LinearLayout definitionTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (definitionTitleArea == null) {
        break missingId;
      }

      id = ViewIds.fps_mode_list;
      RecyclerView fpsModeList = ViewBindings.findChildViewById(rootView, id);
      if (fpsModeList == null) {
        break missingId;
      }

      id = ViewIds.picture_size_list;
      RecyclerView pictureSizeList = ViewBindings.findChildViewById(rootView, id);
      if (pictureSizeList == null) {
        break missingId;
      }

      id = ViewIds.resolution_list;
      RecyclerView resolutionList = ViewBindings.findChildViewById(rootView, id);
      if (resolutionList == null) {
        break missingId;
      }

      id = ViewIds.resolution_title_area;
      TextView resolutionTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (resolutionTitleArea == null) {
        break missingId;
      }

      // Reached only after all six views were found; the root is cast to NestedScrollView here.
      return new FragmentScreenSettingsBinding((NestedScrollView) rootView, definitionModeList,
          definitionTitleArea, fpsModeList, pictureSizeList, resolutionList, resolutionTitleArea);
    }
    // The id recorded just before the failed search is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
