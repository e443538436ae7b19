package com.braberio.watermelon.core.base.ui.dialog;

import android.view.View;
import android.view.Window;

/**
 * Hooks that BaseDialogFragment calls to get its theme and layout, set up its window, and report
 * view creation, dismissal and cancellation.
 */
public interface DialogCallback {

    /**
     * Returning -1 keeps the theme from super.getTheme().
     */
    int getThemeResId();

    int getLayoutId();

    void onDialogViewCreated(BaseDialogFragment dialog, View view);

    void configureWindow(Window window);

    void onDialogDismiss(BaseDialogFragment dialog);

    void onDialogCancel(BaseDialogFragment dialog);
}
