/*
 * Binds the authentication result dialog. inflate builds LayoutRes.dialog_authentication_result,
 * and bind finds a CardView, an ImageView, a TextView and a Space under the BLConstraintLayout
 * root. It stores them in final fields through the private constructor. Any missing view stops
 * binding with a NullPointerException naming it, so a returned binding never holds a null view.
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
 * 验证结果弹窗视图绑定。
 */
public final class DialogAuthenticationResultBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final CardView dialogAuthenticationResultCd;

    @NonNull
    public final ImageView dialogAuthenticationResultIv;

    @NonNull
    public final TextView dialogAuthenticationResultTv;

    @NonNull
    public final Space space;

    /**
     * Private and called only from bind after every lookup succeeded, which is what makes the
     * NonNull annotations on the fields hold.
     */
    private DialogAuthenticationResultBinding(@NonNull BLConstraintLayout rootView,
            @NonNull CardView dialogAuthenticationResultCd,
            @NonNull ImageView dialogAuthenticationResultIv,
            @NonNull TextView dialogAuthenticationResultTv, @NonNull Space space) {
        this.rootView = rootView;
        this.dialogAuthenticationResultCd = dialogAuthenticationResultCd;
        this.dialogAuthenticationResultIv = dialogAuthenticationResultIv;
        this.dialogAuthenticationResultTv = dialogAuthenticationResultTv;
        this.space = space;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthenticationResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root. attachToParent true
        // then requires a non-null parent for addView.
        View root = inflater.inflate(LayoutRes.dialog_authentication_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthenticationResultBinding bind(@NonNull View rootView) {
        // 内容视图使用其ID绑定。
        int id;
        // Lookups run card, image, text, space. id is set before each one, so a break leaves it on
        // the first view missing.
        missingId: {
            id = IdRes.dialog_authentication_result_cd;
            CardView dialogAuthenticationResultCd = ViewBindings.findChildViewById(rootView, id);
            if (dialogAuthenticationResultCd == null) {
                break missingId;
            }

            id = IdRes.dialog_authentication_result_iv;
            ImageView dialogAuthenticationResultIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogAuthenticationResultIv == null) {
                break missingId;
            }

            id = IdRes.dialog_authentication_result_tv;
            TextView dialogAuthenticationResultTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogAuthenticationResultTv == null) {
                break missingId;
            }

            id = IdRes.space;
            // Looked up by the id space, shared by name with the authentication dialog's binding.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The cast requires the root to be a BLConstraintLayout.
            return new DialogAuthenticationResultBinding((BLConstraintLayout) rootView,
                    dialogAuthenticationResultCd, dialogAuthenticationResultIv,
                    dialogAuthenticationResultTv, space);
        }
        // The id still set from the failed lookup is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
