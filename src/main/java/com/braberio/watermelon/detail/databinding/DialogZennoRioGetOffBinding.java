/*
 * Gives typed access to the dialog_cloud_game_get_off layout. bind looks up five children by IdRes
 * id in field order and, if all exist, casts the root to BLConstraintLayout and builds the
 * binding. The first absent child instead ends in a NullPointerException naming its id. inflate
 * always finishes through bind, adding the root to a parent first when asked.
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

public final class DialogZennoRioGetOffBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

    /**
     * Filled from IdRes.btn_disconnect_cloud_game; the field name and the id name differ, so
     * search by the id when tracing this view in the layout.
     */
    @NonNull
    public final CardView btnDisconnectZennoRio;

    /**
     * Filled from IdRes.btn_reconnect_cloud_game.
     */
    @NonNull
    public final CardView btnReconnectZennoRio;

    @NonNull
    public final ImageView ivDialogImg;

    /**
     * Holds a TextView despite the iv prefix; it is found under IdRes.iv_dialog_message.
     */
    @NonNull
    public final TextView ivDialogMessage;

    /**
     * A Space view, required like the others: if it is absent, bind fails as well.
     */
    @NonNull
    public final Space space;

    private DialogZennoRioGetOffBinding(@NonNull BLConstraintLayout rootView,
            @NonNull CardView btnDisconnectZennoRio, @NonNull CardView btnReconnectZennoRio,
            @NonNull ImageView ivDialogImg, @NonNull TextView ivDialogMessage,
            @NonNull Space space) {
        this.rootView = rootView;
        this.btnDisconnectZennoRio = btnDisconnectZennoRio;
        this.btnReconnectZennoRio = btnReconnectZennoRio;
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
    public static DialogZennoRioGetOffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogZennoRioGetOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; addView below does the attaching, and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutRes.dialog_cloud_game_get_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogZennoRioGetOffBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its id for the exception below.
        int id;
        // id is set before each lookup, so after a break it names the absent view: with the two
        // cards present but iv_dialog_img absent, the message names iv_dialog_img and space is
        // never searched.
        missingId: {
            id = IdRes.btn_disconnect_cloud_game;
            CardView btnDisconnectZennoRio = ViewBindings.findChildViewById(rootView, id);
            if (btnDisconnectZennoRio == null) {
                break missingId;
            }

            id = IdRes.btn_reconnect_cloud_game;
            CardView btnReconnectZennoRio = ViewBindings.findChildViewById(rootView, id);
            if (btnReconnectZennoRio == null) {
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
            // space is the last lookup, so it is reported only when the four earlier views were
            // all found.
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null.
            return new DialogZennoRioGetOffBinding((BLConstraintLayout) rootView,
                    btnDisconnectZennoRio, btnReconnectZennoRio, ivDialogImg, ivDialogMessage,
                    space);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
