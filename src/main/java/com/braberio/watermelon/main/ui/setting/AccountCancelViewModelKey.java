package com.braberio.watermelon.main.ui.setting;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class AccountCancelViewModelKey implements ClassNameProvider {
  public static String getKey() {
    // The key comes from the class name string, not from a class reference.
    return ServiceLocator.keyFor(AccountCancelViewModelName.getClassName());
  }
}
