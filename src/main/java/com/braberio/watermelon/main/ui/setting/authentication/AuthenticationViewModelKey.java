package com.braberio.watermelon.main.ui.setting.authentication;

import locator.ServiceLocator;

import provider.ClassNameProvider;

public final class AuthenticationViewModelKey implements ClassNameProvider {

  public static String getKey() {
    // The key follows the class name string, so the two must change together.
    return ServiceLocator.keyFor(com.braberio.watermelon.main.ui.setting.authentication.AuthenticationViewModelClassName.getClassName());
  }
}
