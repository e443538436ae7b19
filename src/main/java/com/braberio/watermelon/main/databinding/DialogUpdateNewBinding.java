/*
 * Binds the dialog_update_new layout, a ConstraintLayout root with twelve required children, to
 * typed public fields. The inflate overloads build the tree from that layout resource and hand the
 * root to bind. bind resolves btn_area first and update_now last, in the same order as the
 * constructor's parameters. The first id that finds no view ends the lookup with a
 * NullPointerException naming that id's resource, so only a full set of twelve reaches the private
 * constructor, and getRoot returns the bound root typed as ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.braberio.watermelon.main.IdRes;
import com.braberio.watermelon.main.LayoutRes;

public final class DialogUpdateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnArea;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView ivTopImg;

  /**
   * The layout must declare a CardView at layout_content, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final TextView skipThisVersion;

  @NonNull
  public final Space space;

  /**
   * Bound from the id space_1, not from a second use of the space id.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateInfoProgress;

  @NonNull
  public final TextView updateNow;

  /**
   * Private, so the only way to get an instance is bind after all twelve lookups succeeded.
   */
  private DialogUpdateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnArea, @NonNull ImageView imageClose, @NonNull ImageView ivTopImg,
      @NonNull CardView layoutContent, @NonNull TextView skipThisVersion, @NonNull Space space,
      @NonNull Space space1, @NonNull TextView tvAppVersion, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateInfoProgress,
      @NonNull TextView updateNow) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.imageClose = imageClose;
    this.ivTopImg = ivTopImg;
    this.layoutContent = layoutContent;
    this.skipThisVersion = skipThisVersion;
    this.space = space;
    this.space1 = space1;
    this.tvAppVersion = tvAppVersion;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateInfoProgress = tvUpdateInfoProgress;
    this.updateNow = updateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back detached, with no LayoutParams generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true a non-null parent is required for addView.
    View root = inflater.inflate(LayoutRes.dialog_update_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNewBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // A break from any check below jumps past the return to the resource-name lookup; id keeps the
    // value of the failing check.
    missingId: {
      id = IdRes.btn_area;
      LinearLayout btnArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = IdRes.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = IdRes.iv_top_img;
      ImageView ivTopImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = IdRes.layout_content;
      CardView layoutContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = IdRes.skip_this_version;
      TextView skipThisVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipThisVersion == null) {
        break missingId;
      }

      // IdRes.space and IdRes.space_1 are separate ids; each lookup must find its own Space, and
      // both are required.
      id = IdRes.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = IdRes.space_1;
      Space space1 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = IdRes.tv_app_version;
      TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Other layouts also use the tv_title id; the search covers only rootView's children and
      // their subtrees, so it resolves to this tree's view.
      id = IdRes.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes.tv_update_info;
      TextView tvUpdateInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = IdRes.tv_update_info_progress;
      TextView tvUpdateInfoProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfoProgress == null) {
        break missingId;
      }

      id = IdRes.update_now;
      TextView updateNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException for a root that is not a ConstraintLayout,
      // even with all twelve children present.
      return new DialogUpdateNewBinding((ConstraintLayout) rootView, btnArea, imageClose, ivTopImg,
          layoutContent, skipThisVersion, space, space1, tvAppVersion, tvTitle, tvUpdateInfo,
          tvUpdateInfoProgress, updateNow);
    }
    // For example, if the first ten views exist and tv_update_info_progress is missing, id holds
    // tv_update_info_progress here and update_now is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
