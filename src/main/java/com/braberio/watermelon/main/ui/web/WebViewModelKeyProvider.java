package com.braberio.watermelon.main.ui.web;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class WebViewModelKeyProvider implements ClassNameProvider {
    public static String getKey() {
        // The key comes from the class-name string, so both must stay in sync.
        return ServiceLocator.keyFor(WebViewModelClassName.getClassName());
    }
}
