package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * A view Binding class for the layout dialog_game_prompt.xml.
 * <p>
 * Rather than instantiate an instance of this class directly, prefer using the static
 * {@link #inflate(LayoutInflater)} methods included on this class.
 */
public final class DialogGamePromptBinding implements ViewBinding {

  /**
   * The view hierarchy root corresponding to the layout file dialog_game_prompt.xml.
   * <p>
   * Reference to this view is available through {@link #getRoot()}.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.btn_cancel}.
   * <p>
   * Reference to this view is available through {@link #btnCancel}.
   */
  @NonNull
  public final BLTextView btnCancel;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.btn_sure}.
   * <p>
   * Reference to this view is available through {@link #btnSure}.
   */
  @NonNull
  public final BLTextView btnSure;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.check_box}.
   * <p>
   * Reference to this view is available through {@link #checkBox}.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.tv_bounce}.
   * <p>
   * Reference to this view is available through {@link #tvBounce}.
   */
  @NonNull
  public final TextView tvBounce;

  /**
   * A view corresponding to the layout variable.
   * <p>
   * Reference id in layout file: {@code IdRes.tv_title}.
   * <p>
   * Reference to this view is available through {@link #tvTitle}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind creates instances, which ensures every field below holds a view
   * found in the layout.
   */
  private DialogGamePromptBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnSure, @NonNull CheckBox checkBox,
      @NonNull TextView tvBounce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.checkBox = checkBox;
    this.tvBounce = tvBounce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by hand so the inflater returns
    // the layout's own root rather than the parent, which bind then casts to BLLinearLayout.
    View root = inflater.inflate(LayoutRes.dialog_game_prompt, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePromptBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so an early exit from the block still names the first missing
    // view.
    int id;
    missingId: {
      id = IdRes.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = IdRes.btn_sure;
      BLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = IdRes.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes.tv_bounce;
      TextView tvBounce = ViewBindings.findChildViewById(rootView, id);
      if (tvBounce == null) {
        break missingId;
      }

      id = IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a BLLinearLayout.
      return new DialogGamePromptBinding((BLLinearLayout) rootView, btnCancel, btnSure, checkBox,
          tvBounce, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception with its resource name, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
