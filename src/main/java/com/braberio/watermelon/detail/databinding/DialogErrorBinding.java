/*
 * Gives typed access to the dialog_error layout: inflate builds the tree and always hands it to
 * bind. bind finds the close card and the two text views by IdRes id and returns a binding only if
 * all three are present; otherwise it throws, naming the first absent id.
 */
package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;
import com.noober.background.view.BLConstraintLayout;

public final class DialogErrorBinding implements ViewBinding {
    /**
     * The root is a BLConstraintLayout, not a plain ConstraintLayout, and getRoot returns it with
     * that type.
     */
    @NonNull
    private final BLConstraintLayout rootView;

    /**
     * A CardView: the view under btn_close must be a CardView, or the lookup throws
     * ClassCastException.
     */
    @NonNull
    public final CardView btnClose;

    @NonNull
    public final TextView tvDialogMessage;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogErrorBinding(@NonNull BLConstraintLayout rootView, @NonNull CardView btnClose,
            @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tvDialogMessage = tvDialogMessage;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView; with a
        // parent, attaching here instead of in inflate keeps the returned view the dialog root.
        View root = inflater.inflate(LayoutRes.dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its id for the exception below.
        int id;
        // Lookup order is btn_close, tv_dialog_message, tv_dialog_title; the first null breaks
        // out, leaving its id for the message below.
        missingId: {
            id = IdRes.btn_close;
            CardView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = IdRes.tv_dialog_message;
            TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessage == null) {
                break missingId;
            }

            id = IdRes.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // A root of any class other than BLConstraintLayout throws ClassCastException here,
            // even when all three children exist.
            return new DialogErrorBinding((BLConstraintLayout) rootView, btnClose, tvDialogMessage,
                    tvDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
