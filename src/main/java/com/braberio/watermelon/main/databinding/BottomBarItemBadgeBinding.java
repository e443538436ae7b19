/*
 * Binds the bottom bar badge layout, a LinearLayout root with one required BLView child. bind
 * looks the child up by IdRes.view_badge and throws NullPointerException if it is absent, while
 * inflate only inflates and delegates to bind.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLView;

/**
 * 底部导航栏项目角标视图绑定。
 */
public final class BottomBarItemBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BLView viewBadge;

    private BottomBarItemBadgeBinding(@NonNull LinearLayout rootView, @NonNull BLView viewBadge) {
        this.rootView = rootView;
        this.viewBadge = viewBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomBarItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomBarItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the result is this layout's root. Attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(LayoutRes.bottom_bar_item_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomBarItemBadgeBinding bind(@NonNull View rootView) {
        // 内容视图使用其ID绑定。
        int id;
        missingId: {
            id = IdRes.view_badge;
            // The search covers the root's children, not the root itself, so the badge cannot be
            // the root view.
            BLView viewBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewBadge == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new BottomBarItemBadgeBinding((LinearLayout) rootView, viewBadge);
        }
        // Reached only when view_badge is missing. id still holds it, so its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
