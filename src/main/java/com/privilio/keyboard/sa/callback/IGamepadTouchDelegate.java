/*
 * Returns whether the host consumed the touch, with the same shape as View.OnTouchListener.
 */
package com.privilio.keyboard.sa.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the pad's mask that no key took are handed to the host.
 */
public interface IGamepadTouchDelegate {
    boolean onTouch(View v, MotionEvent event);
}
