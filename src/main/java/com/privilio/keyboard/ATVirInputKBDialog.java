/*
 * A dialog that fills its window with a DLKeyboardView and passes that view's key, custom-button
 * and alpha events on to a listener set through setDLKeyboardListener. The constructor copies the
 * host Activity's system UI visibility onto the dialog window, and on API 28 and up its display
 * cutout mode as well, so the dialog lays out like the screen beneath it. It then turns off window
 * animations and installs the view together with an internal relay listener. Key code -11111
 * dismisses the dialog instead of being passed on. The outer listener is read on each event, so it
 * can be set or replaced after construction, and events are simply not passed on while it is null.
 */
package com.privilio.keyboard;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privilio.keyboard.textkeyboard.DLKeyboardViewListener;
import com.media.atkit.R;

public class ATVirInputKBDialog extends Dialog {

    private DLKeyboardView dlKeyboardView;
    private DLKeyboardViewListener dLKeyboardListener;

    public ATVirInputKBDialog(Context context) {
        super(context, R.style.privilio_virtual_dialog);

        // The lookup returns null for a null, Application or Service context, and then all of the
        // window styling below is skipped.
        Activity activity = getActivityFromContext(context);
        if (activity != null) {
            int nativeVis = activity.getWindow().getDecorView().getSystemUiVisibility();
            // The cutout mode field is only read from the Activity on API 28 and up.
            if (Build.VERSION.SDK_INT >= 28) {
                int layoutInDisplayCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                CutoutCompat.setLayoutInDisplayCutoutMode(attributes, layoutInDisplayCutoutMode);
                getWindow().setAttributes(attributes);
            }
            getWindow().getDecorView().setSystemUiVisibility(nativeVis);
        }
        if (getWindow() != null) {
            getWindow().setWindowAnimations(0);
        }

        dlKeyboardView = new DLKeyboardView(context);
        setContentView(dlKeyboardView);
        ViewGroup.LayoutParams layoutParamsV = dlKeyboardView.getLayoutParams();
        // The cast relies on setContentView having given the view FrameLayout.LayoutParams; any
        // other params type would throw ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutParamsV;
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        dlKeyboardView.setLayoutParams(layoutParams);
        dlKeyboardView.setDLKeyboardListener(new DLKeyboardViewListener() {
            @Override
            public void onKeyDown(int keyCode) {
                // key code that closes the keyboard dialog
                if (keyCode == -11111) {
                    dismiss();
                    return;
                }
                // The listener is fetched when the event arrives rather than captured at
                // construction, so a listener set later still receives events.
                DLKeyboardViewListener dLKeyboardViewListener = getKeyboardListener();
                if (dLKeyboardViewListener != null) {
                    dLKeyboardViewListener.onKeyDown(keyCode);
                }
            }

            @Override
            public void onKeyUp(int keyCode) {
                DLKeyboardViewListener dLKeyboardViewListener = getKeyboardListener();
                if (dLKeyboardViewListener != null) {
                    dLKeyboardViewListener.onKeyUp(keyCode);
                }
            }

            @Override
            public void onCustomButtonClick() {
                DLKeyboardViewListener dLKeyboardViewListener = getKeyboardListener();
                if (dLKeyboardViewListener != null) {
                    dLKeyboardViewListener.onCustomButtonClick();
                }
            }

            @Override
            public void onAlphaChanged(float alpha) {
                // The new alpha is applied to this dialog's own view first, and then the outer
                // listener is told.
                setAlpha(alpha);
                DLKeyboardViewListener dLKeyboardViewListener = getKeyboardListener();
                if (dLKeyboardViewListener != null) {
                    dLKeyboardViewListener.onAlphaChanged(alpha);
                }
            }
        });
    }

    private DLKeyboardViewListener getKeyboardListener() {
        return dLKeyboardListener;
    }

    /**
     * The Activity is found by unwrapping ContextWrapper layers through getBaseContext until an
     * Activity turns up. Application and Service contexts return null at once, without being
     * unwrapped. The loop ends with null when a base context is null or is not a ContextWrapper.
     */
    public Activity getActivityFromContext(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {//传参为act的情况
            return (Activity) context;
        } else {
            if (context instanceof Application || context instanceof Service) {//传参为app的情况
                return null;
            }
            while (context != null && context instanceof ContextWrapper) {//递归找act的情况
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                context = baseContext;
                if (baseContext instanceof Activity) {
                    return (Activity) baseContext;
                }
            }
            return null;
        }
    }

    /**
     * 设置键盘透明度
     */
    public void setAlpha(float alpha) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setAlpha(alpha);
        }
    }

    /**
     * 设置透明度（进度）
     */
    public void setAlphaProgress(float proress, float alpha) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setAlphaProgress(proress, alpha);
            // The alpha applied is the larger of the progress and the alpha capped at 1. For
            // example, progress 0.3 with alpha 0.1 gives max(0.3, 0.1) = 0.3, and progress 0.2
            // with alpha 1.5 gives max(0.2, 1.0) = 1.0.
            setAlpha(Math.max(proress, Math.min(1f, alpha)));
        }
    }

    /**
     * 设置自定义按键文字
     */
    public void setCustomButtonText(String text) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setCustomButtonText(text);
        }
    }

    /**
     * 设置按键文字大小
     */
    public void setKeyTextSize(float size) {
        if (dlKeyboardView != null) {
            dlKeyboardView.setKeyTextSize(size);
        }
    }

    /**
     * This may be called at any time, because the relay reads the field on every event.
     */
    public void setDLKeyboardListener(DLKeyboardViewListener listener) {
        dLKeyboardListener = listener;
    }

}
