/*
 * Gives typed access to the dialog_cloud_game_reconnect layout. Like the get-off binding it
 * requires iv_dialog_img, iv_dialog_message and space, but it adds a close image and binds
 * btn_back_reconnect and btn_switch as its two cards. bind checks the six children in field order,
 * and inflate always returns through bind after an optional addView to the parent.
 */
package com.braberio.watermelon.detail.databinding;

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

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;
import com.noober.background.view.BLConstraintLayout;

public final class DialogZennoRioReconnectBinding implements ViewBinding {
    /**
     * The root is a BLConstraintLayout; getRoot returns it with that type.
     */
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final CardView btnBackReconnect;

    @NonNull
    public final CardView btnSwitch;

    /**
     * An ImageView under iv_dialog_close, required by bind like every other field.
     */
    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final ImageView ivDialogImg;

    /**
     * A TextView despite the iv prefix, found under IdRes.iv_dialog_message.
     */
    @NonNull
    public final TextView ivDialogMessage;

    @NonNull
    public final Space space;

    private DialogZennoRioReconnectBinding(@NonNull BLConstraintLayout rootView,
            @NonNull CardView btnBackReconnect, @NonNull CardView btnSwitch,
            @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogImg,
            @NonNull TextView ivDialogMessage, @NonNull Space space) {
        this.rootView = rootView;
        this.btnBackReconnect = btnBackReconnect;
        this.btnSwitch = btnSwitch;
        this.ivDialogClose = ivDialogClose;
        this.ivDialogImg = ivDialogImg;
        this.ivDialogMessage = ivDialogMessage;
        this.space = space;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogZennoRioReconnectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's own layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogZennoRioReconnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params are built from it; attaching is left to
        // addView, which throws NullPointerException when attachToParent is true and parent is
        // null.
        View root = inflater.inflate(LayoutRes.dialog_cloud_game_reconnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogZennoRioReconnectBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its id for the exception below.
        int id;
        // Six lookups run in order: btn_back_reconnect, btn_switch, iv_dialog_close,
        // iv_dialog_img, iv_dialog_message, space. Each sets id first and breaks on null, so the
        // exception names the first absent one, e.g. iv_dialog_close when only it and space are
        // missing.
        missingId: {
            id = IdRes.btn_back_reconnect;
            CardView btnBackReconnect = ViewBindings.findChildViewById(rootView, id);
            if (btnBackReconnect == null) {
                break missingId;
            }

            id = IdRes.btn_switch;
            CardView btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = IdRes.iv_dialog_close;
            // The result is cast to ImageView at assignment, so another view class under this id
            // throws ClassCastException.
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = IdRes.iv_dialog_img;
            ImageView ivDialogImg = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogImg == null) {
                break missingId;
            }

            id = IdRes.iv_dialog_message;
            TextView ivDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogMessage == null) {
                break missingId;
            }

            id = IdRes.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // Reached only with all six children found; a root that is not a BLConstraintLayout
            // still throws ClassCastException here.
            return new DialogZennoRioReconnectBinding((BLConstraintLayout) rootView,
                    btnBackReconnect, btnSwitch, ivDialogClose, ivDialogImg, ivDialogMessage,
                    space);
        }
        // getResourceName gives the package:type/entry form of id for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
