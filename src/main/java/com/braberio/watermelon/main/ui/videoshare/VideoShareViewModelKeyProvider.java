package com.braberio.watermelon.main.ui.videoshare;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class VideoShareViewModelKeyProvider implements ClassNameProvider {
    public static String getKey() {
        // The key comes from the class-name string, so both must stay in sync.
        return ServiceLocator.keyFor(VideoShareViewModelClassName.getClassName());
    }
}
