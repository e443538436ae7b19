/*
 * Receives gamepad data together with an int index.
 */
package com.media.atkit.listeners;

import com.media.sdk.GamePadData;

public interface OnGamePadDataListener {
    void onGamePadData(int index, GamePadData data);
}
