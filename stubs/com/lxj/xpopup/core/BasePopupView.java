// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup, JitPack only, not on Maven Central).
// The popup is a full-window layer shown in its own Dialog: the content inflated from
// getImplLayoutId() sits in it, an optional dim fills the rest. show() builds the content once
// (onCreate), then shows (onShow); dismiss() closes it (onDismiss) and runs a dismissWith action.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo;

    protected LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private View implView;
    private boolean created;
    private Dialog hostDialog;
    private Runnable dismissAction;

    public BasePopupView(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The content view: the inflated layout, or the first child a subclass added itself. */
    public View getPopupImplView() {
        return implView;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Where the content sits in the window layer; subclasses place it differently. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            buildContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        hostDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        hostDialog.setCancelable(false);
        hostDialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
            if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
                return true;
            }
            if (popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
            return true;
        });
        hostDialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        hostDialog.show();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public boolean isShow() {
        return hostDialog != null && hostDialog.isShowing();
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        hostDialog.dismiss();
        hostDialog = null;
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        Runnable action = dismissAction;
        dismissAction = null;
        if (action != null) {
            action.run();
        }
    }

    /** Dismisses, then runs the action. */
    public void dismissWith(Runnable action) {
        dismissAction = action;
        dismiss();
    }

    private void buildContent() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            addView(LayoutInflater.from(getContext()).inflate(layoutId, this, false));
        }
        implView = getChildCount() > 0 ? getChildAt(0) : null;
        if (implView == null) {
            return;
        }
        FrameLayout.LayoutParams params = contentLayoutParams();
        int width = getPopupWidth() > 0 ? getPopupWidth() : getMaxWidth();
        int height = getPopupHeight() > 0 ? getPopupHeight() : getMaxHeight();
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        implView.setLayoutParams(params);
        // Taps on the content stay there; taps on the layer around it may dismiss.
        implView.setClickable(true);
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }
}
