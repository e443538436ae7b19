/*
 * Gives typed access to the views of the activity_bind_channel layout: a ConstraintLayout root
 * plus six child views located by id. The inflate overloads inflate the layout and hand the root
 * to bind. bind checks each id in order and either builds an instance or throws, naming the first
 * missing view. Fields are final and set once, so a binding's views never change after creation.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

public final class ActivityBindChannelBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another top element makes bind throw
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * The submit control is a CardView in this layout, so code using it gets CardView methods rather
   * than Button ones.
   */
  public final CardView btnSubmit;

  public final EditText editChannelCode;

  public final FrameLayout layoutInputChannelCode;

  public final Toolbar toolbar;

  public final ImageView toolbarBack;

  public final TextView toolbarTitle;

  private ActivityBindChannelBinding(ConstraintLayout rootView,
      CardView btnSubmit, EditText editChannelCode,
      FrameLayout layoutInputChannelCode, Toolbar toolbar,
      ImageView toolbarBack, TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editChannelCode = editChannelCode;
    this.layoutInputChannelCode = layoutInputChannelCode;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching; the root comes back detached.
   */
  public static ActivityBindChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBindChannelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because false is passed here. Attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.activity_bind_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBindChannelBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups fixes which id is reported. With both edit_channel_code and toolbar
    // absent, the break happens at edit_channel_code and only that name appears in the message.
    missingId: {
      id = IdRes.btn_submit;
      CardView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = IdRes.edit_channel_code;
      EditText editChannelCode = ViewBindings.findChildViewById(rootView, id);
      if (editChannelCode == null) {
        break missingId;
      }

      id = IdRes.layout_input_channel_code;
      FrameLayout layoutInputChannelCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputChannelCode == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityBindChannelBinding((ConstraintLayout) rootView, btnSubmit, editChannelCode,
          layoutInputChannelCode, toolbar, toolbarBack, toolbarTitle);
    }
    // The message is "Missing required view with ID: " followed by the full resource name that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
