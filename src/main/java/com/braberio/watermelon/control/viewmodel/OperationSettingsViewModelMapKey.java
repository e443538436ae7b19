package com.braberio.watermelon.control.viewmodel;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class OperationSettingsViewModelMapKey implements ClassNameProvider {

    /**
     * The key is derived from the class name in the matching Key class.
     */
    public static String getKey() {
        return ServiceLocator.keyFor(OperationSettingsViewModelKey.getClassName());
    }
}
