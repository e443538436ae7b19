/*
 * Supplies accessibility gesture builders, returning a new GestureDescription.Builder on every
 * call.
 */
package com.media.sdk;

import android.accessibilityservice.GestureDescription;

/**
 * 手势构建器工厂
 */
public final class GestureBuilderFactory {
    public static GestureDescription.Builder createBuilder() {
        return new GestureDescription.Builder();
    }
}
