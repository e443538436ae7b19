/*
 * Gives typed access to the views of the activity_game_detail layout. inflate builds the tree
 * under an optional parent and always ends in bind. bind resolves fourteen required children by
 * IdRes id in a fixed order and builds the binding only when every one is found; otherwise it
 * throws, naming the first absent id. Callers then reach the children through the public final
 * fields and the root through getRoot.
 */
package com.braberio.watermelon.detail.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.detail.IdRes;
import com.braberio.watermelon.detail.LayoutRes;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class ActivityGameDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows the ViewBinding root to
     * ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final BLTextView btnFastPlay;

    @NonNull
    public final BLTextView btnLogout;

    @NonNull
    public final BLTextView btnReconnect;

    @NonNull
    public final FrameLayout descContainer;

    @NonNull
    public final FrameLayout expressContainer;

    @NonNull
    public final ImageView ivGameIcon;

    @NonNull
    public final BLConstraintLayout layoutBottomControl;

    @NonNull
    public final RecyclerView recyclerViewInput;

    @NonNull
    public final RecyclerView recyclerViewTags;

    @NonNull
    public final RelativeLayout rlIvGameIcon;

    @NonNull
    public final FrameLayout toolBarLayout;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvTag;

    /**
     * Private: its only caller is bind, which passes views it has already checked for null, so
     * every field is non-null once built.
     */
    private ActivityGameDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView back, @NonNull BLTextView btnFastPlay,
            @NonNull BLTextView btnLogout, @NonNull BLTextView btnReconnect,
            @NonNull FrameLayout descContainer, @NonNull FrameLayout expressContainer,
            @NonNull ImageView ivGameIcon, @NonNull BLConstraintLayout layoutBottomControl,
            @NonNull RecyclerView recyclerViewInput, @NonNull RecyclerView recyclerViewTags,
            @NonNull RelativeLayout rlIvGameIcon, @NonNull FrameLayout toolBarLayout,
            @NonNull TextView tvGameName, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.back = back;
        this.btnFastPlay = btnFastPlay;
        this.btnLogout = btnLogout;
        this.btnReconnect = btnReconnect;
        this.descContainer = descContainer;
        this.expressContainer = expressContainer;
        this.ivGameIcon = ivGameIcon;
        this.layoutBottomControl = layoutBottomControl;
        this.recyclerViewInput = recyclerViewInput;
        this.recyclerViewTags = recyclerViewTags;
        this.rlIvGameIcon = rlIvGameIcon;
        this.toolBarLayout = toolBarLayout;
        this.tvGameName = tvGameName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root
        // element's own layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives layout params from the parent and
        // leaves attaching to the addView below, so the returned view is always the layout root
        // rather than the parent.
        View root = inflater.inflate(LayoutRes.activity_game_detail, parent, false);
        // attachToParent true needs a non-null parent; a null one throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its id for the exception below.
        int id;
        // Every lookup sets id before searching and breaks out on null, so code after the block
        // runs only on failure, with id naming the first absent view in lookup order. If
        // btn_fast_play and tvTag are both absent, the message names btn_fast_play.
        missingId: {
            id = IdRes.back;
            // findChildViewById searches rootView's children, not rootView itself, and returns
            // null for a root that is not a ViewGroup. Its result is cast to the variable's type
            // at this assignment, so a view of another class under this id throws
            // ClassCastException.
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = IdRes.btn_fast_play;
            BLTextView btnFastPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnFastPlay == null) {
                break missingId;
            }

            id = IdRes.btn_logout;
            BLTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = IdRes.btn_reconnect;
            BLTextView btnReconnect = ViewBindings.findChildViewById(rootView, id);
            if (btnReconnect == null) {
                break missingId;
            }

            id = IdRes.desc_container;
            FrameLayout descContainer = ViewBindings.findChildViewById(rootView, id);
            if (descContainer == null) {
                break missingId;
            }

            id = IdRes.express_container;
            FrameLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
            if (expressContainer == null) {
                break missingId;
            }

            id = IdRes.iv_game_icon;
            ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = IdRes.layout_bottom_control;
            // The view under layout_bottom_control must be a BLConstraintLayout or a subclass of
            // it for this assignment to succeed.
            BLConstraintLayout layoutBottomControl = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomControl == null) {
                break missingId;
            }

            id = IdRes.recycler_view_input;
            RecyclerView recyclerViewInput = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewInput == null) {
                break missingId;
            }

            id = IdRes.recycler_view_tags;
            RecyclerView recyclerViewTags = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTags == null) {
                break missingId;
            }

            id = IdRes.rl_iv_game_icon;
            RelativeLayout rlIvGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (rlIvGameIcon == null) {
                break missingId;
            }

            id = IdRes.tool_bar_layout;
            FrameLayout toolBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolBarLayout == null) {
                break missingId;
            }

            id = IdRes.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            // Looks up IdRes.tvTag, not the separate IdRes.tv_tag constant.
            id = IdRes.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the root must itself be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new ActivityGameDetailBinding((ConstraintLayout) rootView, back, btnFastPlay,
                    btnLogout, btnReconnect, descContainer, expressContainer, ivGameIcon,
                    layoutBottomControl, recyclerViewInput, recyclerViewTags, rlIvGameIcon,
                    toolBarLayout, tvGameName, tvTag);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // an id with no matching resource throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an exception rather than a null field, so callers never receive
        // a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
