package com.braberio.watermelon.main.ui.activity_tab;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class ActivityTabViewModelKey implements ClassNameProvider {
  /** Returns the key for this binding. */
  public static String getViewModelKey() {
    // Throws on a null class name. The returned string is the key.
    return ServiceLocator.checkNotNull(ActivityTabViewModelClassName.getClassName());
  }
}
