/*
 * A single callback; implementers get each save as JSON text and an int type.
 */
package com.privilio.keyboard.sa.edit;

/**
 * The pad editor saved a layout: its JSON and its type (1 gamepad, 2 keyboard).
 */
public interface OnKeyboardEditListener {
    void onSaved(String newJsonConfig, int type);
}
