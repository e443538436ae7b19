/*
 * Receives the MotionEvents delivered while the pointer is captured, through a single callback.
 */
package com.media.atkit.listeners;

import android.view.MotionEvent;

public interface OnCapturedPointerListener {
    void onCapturedPointerListener(MotionEvent event);
}
