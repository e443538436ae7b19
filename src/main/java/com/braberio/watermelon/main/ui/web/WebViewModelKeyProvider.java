/*
 * Supplies the WebViewModel class name as a key after Dagger's non-null check; get returns that
 * same string.
 */
package com.braberio.watermelon.main.ui.web;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class WebViewModelKeyProvider implements Factory {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(WebViewModelClassName.getClassName());
    }

    @Override
    public Object get() {
        return getKey();
    }
}
