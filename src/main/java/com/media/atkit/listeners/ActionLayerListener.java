/*
 * The session drives this view with cursor, first-frame, game-info, gamepad and vibration events.
 * It also reads and sets the full keyboard state, the mouse mode and the mouse move ratio through
 * it. The meaning of the int results is left to the implementation.
 */
package com.media.atkit.listeners;

import com.media.sdk.CursorData;
import com.media.sdk.GamePadData;
import com.media.sdk.InputDevice;
import com.media.sdk.KeyboardData;
import com.media.sdk.SdkObject;

import org.json.JSONObject;

/**
 * The view that turns the session's events into input and display (AtKit's action layer).
 */
public interface ActionLayerListener {
    int enableVibrate(int strength);

    int getFullKeyboardState();

    int getMouseMode();

    int getMouseMoveRatio();

    int setFullKeyboardState(int state);

    int setMouseMode(int mode);

    int setMouseMoveRatio(int ratio);

    int setVirtualKeys(JSONObject keys);

    void onCursorData(CursorData cursor);

    void onCursorPos(int x, int y);

    void onFirstFrame();

    void onGameInfo(JSONObject info);

    void onGamePadData(int index, GamePadData data);

    void setInputDevice(InputDevice device);

    void setSdkObject(SdkObject sdkObject);

    /**
     * There are two overloads: this one takes a uid and two strengths, the other takes a
     * KeyboardData.
     */
    void vibrate(int uid, int large, int small);

    void vibrate(KeyboardData data);
}
