/*
 * Callbacks from the on-screen full keyboard: a key's down and up by code, plus alpha and
 * custom-button events that are optional to handle.
 */
package com.privilio.keyboard.textkeyboard;

/**
 * Events of the on-screen full keyboard. Key codes are JsonConvert.convertKeyCodeToInputOp
 * numbers; -11111 is the key that hides the keyboard.
 */
public interface DLKeyboardViewListener {
    void onKeyDown(int keyCode);

    void onKeyUp(int keyCode);

    default void onAlphaChanged(float alpha) {
    }

    default void onCustomButtonClick() {
    }
}
