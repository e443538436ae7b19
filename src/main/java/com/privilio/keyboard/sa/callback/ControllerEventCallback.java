/*
 * The four get requests return void, so any layout data has to reach the caller by a separate
 * path; only updateKeyboardData carries data, as a JSON object.
 */
package com.privilio.keyboard.sa.callback;

import com.google.gson.JsonObject;

/**
 * GameController asks its host for key layouts and hands it the edited layout to save.
 */
public interface ControllerEventCallback {
    void getGamepadData();

    void getKeyboardData();

    void getDefaultGamepadData();

    void getDefaultKeyboardData();

    /** json holds "keyboard" (the key list) and "type" (1 gamepad, 2 keyboard). */
    void updateKeyboardData(JsonObject json);
}
