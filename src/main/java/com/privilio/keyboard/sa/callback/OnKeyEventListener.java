/*
 * isPressed is a boxed Boolean; unboxing a null argument throws.
 */
package com.privilio.keyboard.sa.callback;

import com.privilio.keyboard.sa.KeyInfo;

/**
 * A key of the on-screen pad was pressed or released.
 */
public interface OnKeyEventListener {
    void onButtonPress(KeyInfo keyInfo, Boolean isPressed);
}
