/*
 * Wraps the video share screen's layout. inflate builds the view tree from
 * LayoutRes.activity_video_share, and bind walks it once. bind looks up thirteen child views by
 * their IdRes ids and passes them, with the ConstraintLayout root, to the private constructor.
 * Callers then reach the views through the public final fields instead of searching again. bind is
 * the only path that creates an instance, so every field is set once and is non-null whenever a
 * binding exists.
 */
package com.braberio.watermelon.main.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braberio.watermelon.main.LayoutRes;
import com.braberio.watermelon.main.IdRes;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

/**
 * 视频分享页面视图绑定。
 */
public final class ActivityVideoShareBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and exposed only through getRoot from the
     * ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLTextView btnPreview;

    @NonNull
    public final BLTextView btnSubmit;

    @NonNull
    public final EditText etVideoUrl;

    @NonNull
    public final BLFrameLayout flPreviewContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarBack;

    @NonNull
    public final TextView tvActivityBanner;

    @NonNull
    public final TextView tvActivityRulesInfo;

    @NonNull
    public final TextView tvPreviewStatus;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final TextView tvVideoRequirements;

    @NonNull
    public final FrameLayout webContainer;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityVideoShareBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnPreview,
            @NonNull BLTextView btnSubmit, @NonNull EditText etVideoUrl,
            @NonNull BLFrameLayout flPreviewContainer, @NonNull Toolbar toolbar,
            @NonNull ImageView toolbarBack, @NonNull TextView tvActivityBanner,
            @NonNull TextView tvActivityRulesInfo, @NonNull TextView tvPreviewStatus,
            @NonNull TextView tvRecord, @NonNull TextView tvToolbarTitle,
            @NonNull TextView tvVideoRequirements, @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.btnPreview = btnPreview;
        this.btnSubmit = btnSubmit;
        this.etVideoUrl = etVideoUrl;
        this.flPreviewContainer = flPreviewContainer;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.tvActivityBanner = tvActivityBanner;
        this.tvActivityRulesInfo = tvActivityRulesInfo;
        this.tvPreviewStatus = tvPreviewStatus;
        this.tvRecord = tvRecord;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvVideoRequirements = tvVideoRequirements;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can build layout params for the root, but attachToRoot is
        // always false. Because of that, the call returns this layout's own root rather than the
        // parent, which bind needs.
        View root = inflater.inflate(LayoutRes.activity_video_share, parent, false);
        // attachToParent true requires a non-null parent, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoShareBinding bind(@NonNull View rootView) {
        // 内容视图使用其ID绑定。
        int id;
        // Each lookup stores its id in id before searching, so a break out of this labeled block
        // leaves id naming the first view not found. Checks run in field order and stop at the
        // first miss.
        missingId: {
            id = IdRes.btn_preview;
            // findChildViewById searches the root's children rather than the root itself. The
            // typed local casts the result to BLTextView, so a view of another class under this id
            // throws ClassCastException here.
            BLTextView btnPreview = ViewBindings.findChildViewById(rootView, id);
            if (btnPreview == null) {
                break missingId;
            }

            id = IdRes.btn_submit;
            BLTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = IdRes.et_video_url;
            EditText etVideoUrl = ViewBindings.findChildViewById(rootView, id);
            if (etVideoUrl == null) {
                break missingId;
            }

            id = IdRes.fl_preview_container;
            BLFrameLayout flPreviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPreviewContainer == null) {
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

            id = IdRes.tv_activity_banner;
            TextView tvActivityBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityBanner == null) {
                break missingId;
            }

            id = IdRes.tv_activity_rules_info;
            TextView tvActivityRulesInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityRulesInfo == null) {
                break missingId;
            }

            id = IdRes.tv_preview_status;
            TextView tvPreviewStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewStatus == null) {
                break missingId;
            }

            id = IdRes.tv_record;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = IdRes.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = IdRes.tv_video_requirements;
            TextView tvVideoRequirements = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoRequirements == null) {
                break missingId;
            }

            id = IdRes.web_container;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast requires the layout's
            // root to be a ConstraintLayout.
            return new ActivityVideoShareBinding((ConstraintLayout) rootView, btnPreview, btnSubmit,
                    etVideoUrl, flPreviewContainer, toolbar, toolbarBack, tvActivityBanner,
                    tvActivityRulesInfo, tvPreviewStatus, tvRecord, tvToolbarTitle,
                    tvVideoRequirements, webContainer);
        }
        // Turns the numeric id into its resource name for the message. For example, if tv_record
        // is absent, the first nine lookups pass, id holds IdRes.tv_record, and the exception
        // names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception rather than a null field, so callers never get a
        // partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
