/*
 * Supplies the VideoShareRecordViewModel class name as a key, passed through Dagger's non-null
 * check; the instance method get returns that same string.
 */
package com.braberio.watermelon.main.ui.videoshare;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class VideoShareRecordViewModelKeyProvider implements Factory {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(VideoShareRecordViewModelClassName.getClassName());
    }

    @Override
    public Object get() {
        return getKey();
    }
}
