/*
 * Binds the privacy authorization dialog. bind locates two BLTextView buttons, a LinearLayout, and
 * message and title TextViews under a BLConstraintLayout root, and keeps them in final fields.
 * inflate only turns LayoutRes.dialog_privacy_authorization into views and calls bind. Since the
 * constructor is private, bind is the only place a binding is created, always with every field
 * non-null.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * 隐私授权弹窗视图绑定。
 */
public final class DialogPrivacyAuthorizationBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLTextView btnCancel;

    @NonNull
    public final BLTextView btnSure;

    @NonNull
    public final LinearLayout layoutButton;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private DialogPrivacyAuthorizationBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLTextView btnCancel, @NonNull BLTextView btnSure,
            @NonNull LinearLayout layoutButton, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.layoutButton = layoutButton;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's root. When attachToParent is true
        // the root is added by hand, and parent must then be non-null.
        View root = inflater.inflate(LayoutRes.dialog_privacy_authorization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyAuthorizationBinding bind(@NonNull View rootView) {
        // 内容视图使用其ID绑定。
        int id;
        // id is reassigned before each lookup, so a break leaves it on the first missing view. The
        // buttons are checked before the layout and the texts.
        missingId: {
            id = IdRes.btn_cancel;
            // Typed as BLTextView, so a view of another class under btn_cancel throws
            // ClassCastException on assignment.
            BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = IdRes.btn_sure;
            BLTextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = IdRes.layout_button;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = IdRes.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = IdRes.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All five lookups passed. The cast requires a BLConstraintLayout root.
            return new DialogPrivacyAuthorizationBinding((BLConstraintLayout) rootView, btnCancel,
                    btnSure, layoutButton, tvMessage, tvTitle);
        }
        // Resolves the missing id to its resource name. For example, if only tv_title is absent,
        // the first four lookups pass and the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
