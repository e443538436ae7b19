package com.braberio.watermelon.main.ui.setting;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class DeleteUserViewModelKey implements ClassNameProvider {
  public static String getKey() {
    // The key comes from the class name string, so renaming the view model also needs
    // DeleteUserViewModelName changed.
    return ServiceLocator.keyFor(DeleteUserViewModelName.getClassName());
  }
}
