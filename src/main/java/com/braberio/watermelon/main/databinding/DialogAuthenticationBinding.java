/*
 * Binds the authentication dialog layout. bind checks five children in order (an ImageView, a
 * TextView, two CardViews and a Space), then stores them with the BLConstraintLayout root in final
 * fields. The inflate overloads only inflate LayoutRes.dialog_authentication and delegate to bind.
 * Instances are made only there, through the private constructor, so a binding always holds every
 * view.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLConstraintLayout;

/**
 * 认证弹窗视图绑定。
 */
public final class DialogAuthenticationBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final ImageView dialogAuthenticationBgIv;

    @NonNull
    public final TextView dialogAuthenticationContentTv;

    @NonNull
    public final CardView dialogAuthenticationLeftCd;

    @NonNull
    public final CardView dialogAuthenticationRightCd;

    /**
     * Bound under the plain id space, which the authentication result dialog also uses. Each
     * binding searches only its own inflated tree, so the shared name does not mix them up.
     */
    @NonNull
    public final Space space;

    private DialogAuthenticationBinding(@NonNull BLConstraintLayout rootView,
            @NonNull ImageView dialogAuthenticationBgIv,
            @NonNull TextView dialogAuthenticationContentTv,
            @NonNull CardView dialogAuthenticationLeftCd,
            @NonNull CardView dialogAuthenticationRightCd, @NonNull Space space) {
        this.rootView = rootView;
        this.dialogAuthenticationBgIv = dialogAuthenticationBgIv;
        this.dialogAuthenticationContentTv = dialogAuthenticationContentTv;
        this.dialogAuthenticationLeftCd = dialogAuthenticationLeftCd;
        this.dialogAuthenticationRightCd = dialogAuthenticationRightCd;
        this.space = space;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attachToRoot is false. The manual
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.dialog_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthenticationBinding bind(@NonNull View rootView) {
        // 内容视图使用其ID绑定。
        int id;
        // Setting id before every lookup means a break leaves id on the first view not found,
        // which the code after the block reports.
        missingId: {
            id = IdRes.dialog_authentication_bg_iv;
            ImageView dialogAuthenticationBgIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogAuthenticationBgIv == null) {
                break missingId;
            }

            id = IdRes.dialog_authentication_content_tv;
            TextView dialogAuthenticationContentTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogAuthenticationContentTv == null) {
                break missingId;
            }

            id = IdRes.dialog_authentication_left_cd;
            // Both CardViews must be present. The left one is checked before the right, so if both
            // are missing the left id is reported.
            CardView dialogAuthenticationLeftCd = ViewBindings.findChildViewById(rootView, id);
            if (dialogAuthenticationLeftCd == null) {
                break missingId;
            }

            id = IdRes.dialog_authentication_right_cd;
            CardView dialogAuthenticationRightCd = ViewBindings.findChildViewById(rootView, id);
            if (dialogAuthenticationRightCd == null) {
                break missingId;
            }

            id = IdRes.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The cast requires a BLConstraintLayout root, or it throws ClassCastException.
            return new DialogAuthenticationBinding((BLConstraintLayout) rootView,
                    dialogAuthenticationBgIv, dialogAuthenticationContentTv,
                    dialogAuthenticationLeftCd, dialogAuthenticationRightCd, space);
        }
        // getResourceName gives a readable id name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
