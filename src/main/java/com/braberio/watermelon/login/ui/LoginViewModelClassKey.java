package com.braberio.watermelon.login.ui;

import locator.ServiceLocator;
import provider.ClassNameProvider;

public final class LoginViewModelClassKey implements ClassNameProvider {
  /**
   * The key is derived from LoginViewModelName, so both stay in step.
   */
  public static String getClassKey() {
    return ServiceLocator.keyFor(LoginViewModelName.getName());
  }
}
