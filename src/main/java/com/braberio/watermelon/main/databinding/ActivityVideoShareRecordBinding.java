/*
 * Binds the video share record screen. inflate builds LayoutRes.activity_video_share_record, and
 * bind pulls four children out of the LinearLayout root into final fields: the llEmpty
 * LinearLayout, the RecyclerView, the toolbar and its back ImageView. Instances come only from
 * bind through the private constructor, so every field is non-null once a binding exists.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

/**
 * 视频分享记录页面视图绑定。
 */
public final class ActivityVideoShareRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarBack;

    private ActivityVideoShareRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params come from a container, and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoShareRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the call returns this layout's root. When
        // attachToParent is set, the root is added by hand, which needs parent to be non-null.
        View root = inflater.inflate(LayoutRes.activity_video_share_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoShareRecordBinding bind(@NonNull View rootView) {
        // 内容视图使用其ID绑定。
        int id;
        // id is updated before each lookup, so a break leaves it on the first missing view.
        // ll_empty is checked first, so it is the one reported if several are absent.
        missingId: {
            id = IdRes.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = IdRes.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = IdRes.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = IdRes.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ActivityVideoShareRecordBinding((LinearLayout) rootView, llEmpty, recyclerView,
                    toolbar, toolbarBack);
        }
        // Converts the id to its resource name so the NullPointerException message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
