/*
 * AtKit reports through one listener: scene changes with an id and extra text, cursor data and
 * cursor position, and custom data as a key with raw bytes.
 */
package com.media.atkit;

import com.media.sdk.CursorData;

/**
 * What AtKit reports to the app's side (PriviLioManager).
 */
public interface IAtKitCallback {
    void onSceneChange(String id, String extra);

    void onCursorData(CursorData cursorData);

    void onCursorPos(int x, int y);

    void onCustomData(String key, byte[] data);
}
