/*
 * Exposes the matching Key class name as a Dagger Factory, where get delegates to getKey, which
 * passes it through checkNotNullFromProvides.
 */
package com.braberio.watermelon.control.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class KaoPuYunActivityViewModelMapKey implements Factory{

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(KaoPuYunActivityViewModelKey.getClassName());
    }

    @Override
    public Object get() {
        return getKey();
    }
}
