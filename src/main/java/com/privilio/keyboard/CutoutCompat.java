/*
 * Writes the cutout mode only on API 28 and above, where the field exists; on older releases the
 * call leaves the params untouched.
 */
package com.privilio.keyboard;

import android.os.Build;
import android.view.WindowManager;

/**
 * Sets a window's display-cutout mode where the platform has one (API 28+).
 */
public class CutoutCompat {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams lp, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = mode;
        }
    }
}
