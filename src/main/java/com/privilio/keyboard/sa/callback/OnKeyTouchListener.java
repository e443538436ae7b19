/*
 * Reports only whether a touch went down or up, without naming the key or the position.
 */
package com.privilio.keyboard.sa.callback;

public interface OnKeyTouchListener {
    void onKeyTouch(boolean isDown);
}
