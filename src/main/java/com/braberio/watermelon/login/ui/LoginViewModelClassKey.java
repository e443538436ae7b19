/*
 * Dagger factory that yields the login view model's class name from LoginViewModelName, failing if
 * that name is null.
 */
package com.braberio.watermelon.login.ui;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LoginViewModelClassKey implements Factory {
  public static String getClassKey() {
    return Preconditions.checkNotNullFromProvides(LoginViewModelName.getName());
  }

  @Override
  public Object get() {
    return getClassKey();
  }
}
