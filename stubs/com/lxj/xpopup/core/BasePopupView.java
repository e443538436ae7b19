// Stand-in for com.lxj.xpopup.core.BasePopupView (XPopup, JitPack only, not on Maven Central).
// The popup is a full-window layer shown in its own Dialog, or with isViewMode in the activity's
// own window (its decor view), as the library puts it, so that the activity finds views in it: the
// content inflated from getImplLayoutId() sits in the layer, an optional dim fills the rest. show()
// puts the layer in place, builds the content once (onCreate), then shows (onShow); dismiss()
// closes it (onDismiss) and runs a dismissWith action.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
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

    /**
     * Nothing in this stub sends an event to this registry, so it stays in its initial state;
     * XPopup moves the popup's lifecycle through create and destroy as it is shown and destroyed.
     */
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

    /**
     * Here show() and dismiss() switch the popup at once with no animation, whatever
     * popupAnimation says; XPopup animates both.
     */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup.LayoutParams full = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (popupInfo.isViewMode) {
            ((ViewGroup) activity(getContext()).getWindow().getDecorView()).addView(this, full);
            setFocusableInTouchMode(true);
            requestFocus();
            setOnKeyListener((v, keyCode, event) -> onBackKey(keyCode, event));
        } else {
            hostDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            hostDialog.setCancelable(false);
            hostDialog.setOnKeyListener((d, keyCode, event) -> onBackKey(keyCode, event));
            hostDialog.setContentView(this, full);
        }
        if (!created) {
            created = true;
            buildContent();
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        if (hostDialog != null) {
            hostDialog.show();
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public boolean isShow() {
        return popupInfo != null && popupInfo.isViewMode ? getParent() != null : hostDialog != null && hostDialog.isShowing();
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (hostDialog != null) {
            hostDialog.dismiss();
            hostDialog = null;
        } else {
            ((ViewGroup) getParent()).removeView(this);
        }
        // These steps run inside this call, right after the layer is removed; XPopup runs
        // onDismiss, the callback and the dismissWith action only after its dismiss animation
        // ends.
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

    private boolean onBackKey(int keyCode, KeyEvent event) {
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
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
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
