package com.braberio.watermelon.main.ui.home.viewmodel;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class HomeGameViewModelKey implements ClassNameProvider {
  /**
   * The key comes from the class name string, not from a class reference.
   */
  public static String getKey() {
    return ServiceLocator.keyFor(HomeGameViewModelName.getClassName());
  }
}
