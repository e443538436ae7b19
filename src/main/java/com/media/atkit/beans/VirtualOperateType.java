/*
 * Three choices: no virtual input, the virtual keyboard, or the Xbox-style virtual stick.
 */
package com.media.atkit.beans;

/**
 * Which virtual input device the video view shows.
 */
public enum VirtualOperateType {
    NONE, VIRTUAL_KEYBOARD, VIRTUAL_STICK_XBOX
}
