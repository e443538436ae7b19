/*
 * Three exclusive choices; NONE stands for no on-screen pad at all.
 */
package com.privilio.keyboard.sa.constants;

/**
 * Which on-screen pad is shown.
 */
public enum AppVirtualOperateType {
    NONE, APP_KEYBOARD, APP_STICK_XBOX
}
