/*
 * Maps the cloud player keyboard states to integer codes: -1 for unknown, 0 for shown and 1 for
 * hidden.
 */
package com.media.atkit.enums;

public enum CloudPlayerKeyboardStatus {
    //未知
    CLOUD_PLAYER_KEYBOARD_STATUS_NONE(-1),
    //显示
    CLOUD_PLAYER_KEYBOARD_STATUS_SHOW(0),
    //隐藏
    CLOUD_PLAYER_KEYBOARD_STATUS_HIDE(1);

    public final int value;
    CloudPlayerKeyboardStatus(int status){
        this.value = status;
    }

    /**
     * Returns the same code as the public value field.
     */
    public int getStatus(){
        return value;
    }
}
