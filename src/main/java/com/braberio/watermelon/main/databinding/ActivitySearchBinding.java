/*
 * Gives the search screen's code typed access to the views of LayoutRes.activity_search: a search
 * box, a search button, a history area with a clear action, a result list and the toolbar. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds all eight children
 * and only then calls the private constructor, so an instance exists only when every view was
 * found. The fields are final and set once, so a binding keeps the same view objects for as long
 * as it is held.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.core.base.ui.view.SearchEditText;
import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final SearchEditText editSearch;

  @NonNull
  public final FlexboxLayout flexboxHistory;

  @NonNull
  public final LinearLayout layoutSearchHistory;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView tvClearHistory;

  /**
   * Private, so instances come only from bind, after each view has been checked non-null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSearch,
      @NonNull SearchEditText editSearch, @NonNull FlexboxLayout flexboxHistory,
      @NonNull LinearLayout layoutSearchHistory, @NonNull RecyclerView recyclerViewSearch,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack, @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.flexboxHistory = flexboxHistory;
    this.layoutSearchHistory = layoutSearchHistory;
    this.recyclerViewSearch = recyclerViewSearch;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still lets the inflater
    // build matching layout params for the root.
    View root = inflater.inflate(LayoutRes.activity_search, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the view that was not found.
    // For example, if toolbar and toolbar_back are both absent, toolbar is checked first and is
    // the one reported.
    missingId: {
      id = IdRes.btn_search;
      // If a view of another type is found under this ID, the cast throws ClassCastException
      // instead of reaching the missing-view report.
      ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = IdRes.edit_search;
      SearchEditText editSearch = (SearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = IdRes.flexbox_history;
      FlexboxLayout flexboxHistory = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexboxHistory == null) {
        break missingId;
      }

      id = IdRes.layout_search_history;
      LinearLayout layoutSearchHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHistory == null) {
        break missingId;
      }

      id = IdRes.recycler_view_search;
      RecyclerView recyclerViewSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      ImageView toolbarBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = IdRes.tv_clear_history;
      TextView tvClearHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout, the type getRoot
      // returns.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnSearch, editSearch,
          flexboxHistory, layoutSearchHistory, recyclerViewSearch, toolbar, toolbarBack,
          tvClearHistory);
    }
    // Reached only by a break; getResourceName turns the failing ID into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
