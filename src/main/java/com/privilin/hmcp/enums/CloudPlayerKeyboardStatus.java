/*
 * Each constant carries its int code in the public final value field, so callers can compare codes
 * without relying on ordinal order.
 */
package com.privilin.hmcp.enums;

/**
 * Whether the cloud PC shows its soft keyboard: -1 unknown, 0 shown, 1 hidden.
 */
public enum CloudPlayerKeyboardStatus {
    CLOUD_PLAYER_KEYBOARD_STATUS_NONE(-1),
    CLOUD_PLAYER_KEYBOARD_STATUS_SHOW(0),
    CLOUD_PLAYER_KEYBOARD_STATUS_HIDE(1);

    public final int value;

    CloudPlayerKeyboardStatus(int status) {
        this.value = status;
    }
}
