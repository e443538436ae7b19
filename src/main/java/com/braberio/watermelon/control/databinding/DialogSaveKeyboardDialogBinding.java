/*
 * Binds the dialog_save_keyboard_dialog layout, rooted in a ConstraintLayout, and exposes fourteen
 * required children as final fields. Both inflate methods inflate the layout and pass the root to
 * bind; bind can also be called on an existing root. bind looks up each child by id in the same
 * order as the fields and stops at the first missing one with a NullPointerException naming it, so
 * no instance is built with a partial set of views. Fields are assigned once in the private
 * constructor and never change afterwards.
 */
package com.braberio.watermelon.control.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.control.ViewIds;
import com.braberio.watermelon.control.LayoutIds;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

/**
 * 保存键盘配置弹窗布局宿主
 *
 * <p>
 * 关于结果：
 * 承载键盘配置命名、分类选择、上传操作和列表展示。
 * </p>
 *
 * <p>
 * 参数详解：
 * {@link #ivCloseDialog} 关闭按钮；
 * {@link #editKeyboardName} 键盘名称输入；
 * {@link #layoutEditCategoryName} 分类名称展示；
 * {@link #layoutEditCategory} 分类入口容器；
 * {@link #tvUpload} 上传按钮；
 * {@link #layoutEditKeyboardName} 名称输入容器；
 * {@link #recyclerViewKeyboard} 键盘配置列表；
 * {@link #groupUpload} 上传区域分组。
 * </p>
 *
 * <p>
 * 用法示例：
 * <pre>{@code
 * DialogSaveKeyboardDialogBinding binding = DialogSaveKeyboardDialogBinding.inflate(layoutInflater, container, false);
 * }</pre>
 * </p>
 */
public final class DialogSaveKeyboardDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so it is only valid for layouts
   * whose top view is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View diverCenter;

  @NonNull
  public final EditText editKeyboardName;

  /**
   * A ConstraintLayout Group is a helper rather than a container; changing its visibility applies
   * to the views it references in the layout.
   */
  @NonNull
  public final Group groupUpload;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final BLFrameLayout layoutEditCategory;

  /**
   * Held as a TextView, unlike the two BLFrameLayout fields with similar names; a view of another
   * class under this id fails the cast in bind.
   */
  @NonNull
  public final TextView layoutEditCategoryName;

  @NonNull
  public final BLFrameLayout layoutEditKeyboardName;

  @NonNull
  public final RecyclerView recyclerViewKeyboard;

  @NonNull
  public final BLTextView tvDefine;

  @NonNull
  public final TextView tvMyKeyboardCategoryTitle;

  @NonNull
  public final TextView tvMyKeyboardConfigName;

  @NonNull
  public final TextView tvMyKeyboardConfigTitle;

  @NonNull
  public final TextView tvSaveKeyboardConfigTitle;

  @NonNull
  public final BLTextView tvUpload;

  /**
   * Private, so only bind can construct an instance, and only once all fourteen lookups have
   * passed.
   */
  private DialogSaveKeyboardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View diverCenter, @NonNull EditText editKeyboardName, @NonNull Group groupUpload,
      @NonNull ImageView ivCloseDialog, @NonNull BLFrameLayout layoutEditCategory,
      @NonNull TextView layoutEditCategoryName, @NonNull BLFrameLayout layoutEditKeyboardName,
      @NonNull RecyclerView recyclerViewKeyboard, @NonNull BLTextView tvDefine,
      @NonNull TextView tvMyKeyboardCategoryTitle, @NonNull TextView tvMyKeyboardConfigName,
      @NonNull TextView tvMyKeyboardConfigTitle, @NonNull TextView tvSaveKeyboardConfigTitle,
      @NonNull BLTextView tvUpload) {
    this.rootView = rootView;
    this.diverCenter = diverCenter;
    this.editKeyboardName = editKeyboardName;
    this.groupUpload = groupUpload;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutEditCategory = layoutEditCategory;
    this.layoutEditCategoryName = layoutEditCategoryName;
    this.layoutEditKeyboardName = layoutEditKeyboardName;
    this.recyclerViewKeyboard = recyclerViewKeyboard;
    this.tvDefine = tvDefine;
    this.tvMyKeyboardCategoryTitle = tvMyKeyboardCategoryTitle;
    this.tvMyKeyboardConfigName = tvMyKeyboardConfigName;
    this.tvMyKeyboardConfigTitle = tvMyKeyboardConfigTitle;
    this.tvSaveKeyboardConfigTitle = tvSaveKeyboardConfigTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout params are left to whoever adds
    // it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent.
    View root = inflater.inflate(LayoutIds.dialog_save_keyboard_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveKeyboardDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; at a break it identifies the first missing child.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only a full pass reaches the
    // return.
    missingId: {
      id = ViewIds.diver_center;
      // findChildViewById checks only descendants of rootView and returns null on no match; the
      // declared type is applied by a cast, so a view of another class throws ClassCastException.
      View diverCenter = ViewBindings.findChildViewById(rootView, id);
      if (diverCenter == null) {
        break missingId;
      }

      id = ViewIds.edit_keyboard_name;
      EditText editKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (editKeyboardName == null) {
        break missingId;
      }

      id = ViewIds.group_upload;
      Group groupUpload = ViewBindings.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = ViewIds.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_category;
      BLFrameLayout layoutEditCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCategory == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_category_name;
      TextView layoutEditCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditCategoryName == null) {
        break missingId;
      }

      id = ViewIds.layout_edit_keyboard_name;
      BLFrameLayout layoutEditKeyboardName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditKeyboardName == null) {
        break missingId;
      }

      id = ViewIds.recycler_view_keyboard;
      RecyclerView recyclerViewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewKeyboard == null) {
        break missingId;
      }

      id = ViewIds.tv_define;
      BLTextView tvDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvDefine == null) {
        break missingId;
      }

      id = ViewIds.tv_my_keyboard_category_title;
      TextView tvMyKeyboardCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardCategoryTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_my_keyboard_config_name;
      TextView tvMyKeyboardConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigName == null) {
        break missingId;
      }

      id = ViewIds.tv_my_keyboard_config_title;
      TextView tvMyKeyboardConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKeyboardConfigTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_save_keyboard_config_title;
      TextView tvSaveKeyboardConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveKeyboardConfigTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_upload;
      BLTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // All fourteen views are known non-null here; the root cast runs only now, after every
      // lookup.
      return new DialogSaveKeyboardDialogBinding((ConstraintLayout) rootView, diverCenter,
          editKeyboardName, groupUpload, ivCloseDialog, layoutEditCategory, layoutEditCategoryName,
          layoutEditKeyboardName, recyclerViewKeyboard, tvDefine, tvMyKeyboardCategoryTitle,
          tvMyKeyboardConfigName, tvMyKeyboardConfigTitle, tvSaveKeyboardConfigTitle, tvUpload);
    }
    // Worked case: if only tv_define is missing, the first eight lookups pass, id is set to
    // ViewIds.tv_define, the null check breaks, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
