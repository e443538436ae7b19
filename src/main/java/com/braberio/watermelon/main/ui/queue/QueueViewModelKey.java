package com.braberio.watermelon.main.ui.queue;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class QueueViewModelKey implements ClassNameProvider {
  public static String getKey() {
    // The key comes from the class name string, not from a class reference.
    return ServiceLocator.keyFor(QueueViewModelName.getClassName());
  }
}
