/*
 * Single callback; both coordinates arrive together in one call.
 */
package com.privilio.keyboard.sa.callback;

/**
 * A view was dragged to a new position (pixels, relative to its parent).
 */
public interface OnPositionChangeListener {
    void onPositionChange(int left, int top);
}
