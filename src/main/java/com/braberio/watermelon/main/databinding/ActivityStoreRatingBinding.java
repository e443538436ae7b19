/*
 * Gives the store rating screen typed access to LayoutRes.activity_store_rating, which must hold a
 * BLTextView, a toolbar and a toolbar_back view. The inflate overloads create the tree and pass
 * its root to bind, which returns an instance only when all three lookups succeed.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLTextView;

public final class ActivityStoreRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSubmitted;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as FrameLayout here, whereas the search screen binds the same toolbar_back ID as an
   * ImageView; each binding casts to its own layout's type.
   */
  @NonNull
  public final FrameLayout toolbarBack;

  private ActivityStoreRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnSubmitted, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarBack) {
    this.rootView = rootView;
    this.btnSubmitted = btnSubmitted;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's own layout attributes are ignored until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.activity_store_rating, parent, false);
    if (attachToParent) {
      // Inflating with false and adding here still takes layout params from parent; passing true
      // with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreRatingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // btn_submitted is checked first, so its absence is reported even if the toolbar views are
    // missing too.
    missingId: {
      id = IdRes.btn_submitted;
      BLTextView btnSubmitted = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitted == null) {
        break missingId;
      }

      id = IdRes.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdRes.toolbar_back;
      FrameLayout toolbarBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      return new ActivityStoreRatingBinding((ConstraintLayout) rootView, btnSubmitted, toolbar,
          toolbarBack);
    }
    // Only a break reaches here; id is the failed lookup's ID, turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
