/*
 * Plain enum with no codes attached; callers compare the constants themselves.
 */
package com.privilin.hmcp.enums;

/**
 * How touches reach the cloud PC: not at all, as a mouse, or as touches.
 */
public enum TouchMode {
    TOUCH_MODE_NONE, TOUCH_MODE_MOUSE, TOUCH_MODE_SCREEN
}
