package com.braberio.watermelon.main.ui.activity.message;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class MessageCenterViewModelKey implements ClassNameProvider {
  /** Returns the key for this binding. */
  public static String getViewModelKey() {
    // A null class name fails here. The name itself is the key.
    return ServiceLocator.checkNotNull(MessageCenterViewModelClassName.getClassName());
  }
}
