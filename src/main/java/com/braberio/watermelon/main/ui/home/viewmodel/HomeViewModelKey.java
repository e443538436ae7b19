package com.braberio.watermelon.main.ui.home.viewmodel;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class HomeViewModelKey implements ClassNameProvider {
  /**
   * The key comes from the class name string, so renaming the view model also needs
   * HomeViewModelName changed.
   */
  public static String getKey() {
    return ServiceLocator.keyFor(HomeViewModelName.getClassName());
  }
}
