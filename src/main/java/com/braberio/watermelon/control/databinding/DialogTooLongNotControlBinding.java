/*
 * Binds the dialog_too_long_not_control layout: its root, a BLConstraintLayout, plus three
 * required children found by id. inflate creates the tree and passes the root to bind, which
 * checks btn_sure, tv_content and tv_title in that order and throws at the first one missing, so a
 * returned instance never holds a null field.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * 长时间未操作提示弹窗布局宿主
 *
 * <p>
 * 关于结果：
 * 承载提示的标题、正文和确认按钮。
 * </p>
 *
 * <p>
 * 参数详解：
 * {@link #tvTitle} 标题文案；
 * {@link #tvContent} 正文文案；
 * {@link #btnSure} 确认按钮。
 * </p>
 *
 * <p>
 * 用法示例：
 * <pre>{@code
 * DialogTooLongNotControlBinding binding = DialogTooLongNotControlBinding.inflate(layoutInflater, container, false);
 * }</pre>
 * </p>
 */
public final class DialogTooLongNotControlBinding implements ViewBinding {
  /**
   * bind casts the root to BLConstraintLayout, so the layout's top view must be of that class.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView btnSure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTooLongNotControlBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView btnSure, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTooLongNotControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no attachment and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTooLongNotControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; attaching is handled
    // below.
    View root = inflater.inflate(LayoutIds.dialog_too_long_not_control, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTooLongNotControlBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the throw names the first child not found.
    int id;
    missingId: {
      id = ViewIds.btn_sure;
      BLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once btnSure, tvContent and tvTitle are all non-null.
      return new DialogTooLongNotControlBinding((BLConstraintLayout) rootView, btnSure, tvContent,
          tvTitle);
    }
    // For example, a layout lacking only tv_title passes two lookups, breaks with id equal to
    // ViewIds.tv_title, and reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
