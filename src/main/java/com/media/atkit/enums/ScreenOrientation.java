/*
 * An enum with a single value, so LANDSCAPE is the only orientation it can express.
 */
package com.media.atkit.enums;

public enum ScreenOrientation {
    LANDSCAPE
}
