/*
 * Binds the web screen layout LayoutRes.activity_web. bind finds five children and stores them,
 * with the ConstraintLayout root, in final fields: a fragment container, the toolbar, its back
 * FrameLayout and icon, and a title TextView. inflate only inflates and then delegates to bind,
 * and the private constructor makes bind the only way an instance is created.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;

/**
 * 网页页面视图绑定。
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * In this layout the toolbar_back id resolves to a FrameLayout, not the ImageView the video
     * share bindings expect under the same id name. Each binding must therefore match its own
     * layout.
     */
    @NonNull
    public final FrameLayout toolbarBack;

    @NonNull
    public final ImageView toolbarBackIcon;

    @NonNull
    public final TextView toolbarTitle;

    private ActivityWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainerView, @NonNull Toolbar toolbar,
            @NonNull FrameLayout toolbarBack, @NonNull ImageView toolbarBackIcon,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.toolbarBackIcon = toolbarBackIcon;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the layout's own root even when a parent is
        // given. Attaching afterwards requires parent to be non-null.
        View root = inflater.inflate(LayoutRes.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // 内容视图使用其ID绑定。
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id searched last.
        missingId: {
            id = IdRes.fragment_container_view;
            FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = IdRes.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = IdRes.toolbar_back;
            // Declared as FrameLayout, so a view of another class under this id throws
            // ClassCastException on assignment.
            FrameLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            id = IdRes.toolbar_back_icon;
            ImageView toolbarBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackIcon == null) {
                break missingId;
            }

            id = IdRes.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // All five lookups passed. The cast requires a ConstraintLayout root.
            return new ActivityWebBinding((ConstraintLayout) rootView, fragmentContainerView, toolbar,
                    toolbarBack, toolbarBackIcon, toolbarTitle);
        }
        // The resource name of the first missing id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
