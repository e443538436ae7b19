/*
 * Wraps one inflated key-config list item and gives typed references to its root FrameLayout and
 * ten child views. Callers either inflate the layout with one of the two inflate overloads, both
 * of which end in bind, or pass an already-inflated view straight to bind. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.braberio.watermelon.control.databinding;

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

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;

public final class ItemKeyConfigBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout addPlaceholderLayout;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final FrameLayout configItemLayout;

  @NonNull
  public final ImageView iconAuthor;

  @NonNull
  public final ImageView iconType;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvConfigName;

  @NonNull
  public final TextView tvInUse;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemKeyConfigBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addPlaceholderLayout, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull TextView btnUse, @NonNull FrameLayout configItemLayout,
      @NonNull ImageView iconAuthor, @NonNull ImageView iconType, @NonNull TextView tvAuthor,
      @NonNull TextView tvConfigName, @NonNull TextView tvInUse) {
    this.rootView = rootView;
    this.addPlaceholderLayout = addPlaceholderLayout;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnUse = btnUse;
    this.configItemLayout = configItemLayout;
    this.iconAuthor = iconAuthor;
    this.iconType = iconType;
    this.tvAuthor = tvAuthor;
    this.tvConfigName = tvConfigName;
    this.tvInUse = tvInUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root takes no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout parameters for the root, and attaching is done separately below, so the item root
    // itself is bound rather than the parent.
    View root = inflater.inflate(LayoutIds.item_key_config, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if btn_edit and tv_author are both absent,
      // btn_edit is named because it is checked third.
      id = ViewIds.add_placeholder_layout;
      FrameLayout addPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPlaceholderLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = ViewIds.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = ViewIds.config_item_layout;
      FrameLayout configItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (configItemLayout == null) {
        break missingId;
      }

      id = ViewIds.icon_author;
      ImageView iconAuthor = ViewBindings.findChildViewById(rootView, id);
      if (iconAuthor == null) {
        break missingId;
      }

      id = ViewIds.icon_type;
      ImageView iconType = ViewBindings.findChildViewById(rootView, id);
      if (iconType == null) {
        break missingId;
      }

      id = ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_config_name;
      TextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      id = ViewIds.tv_in_use;
      TextView tvInUse = ViewBindings.findChildViewById(rootView, id);
      if (tvInUse == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another type ends in a
      // ClassCastException here, even after all ten children were found.
      return new ItemKeyConfigBinding((FrameLayout) rootView, addPlaceholderLayout, btnDelete,
          btnEdit, btnUse, configItemLayout, iconAuthor, iconType, tvAuthor, tvConfigName,
          tvInUse);
    }
    // Reached only after a break, so id holds the first missing view's id; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
