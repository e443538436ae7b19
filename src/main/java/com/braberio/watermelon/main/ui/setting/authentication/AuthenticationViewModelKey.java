/*
 * Supplies the AuthenticationViewModel class name as a key, both through the static getKey and
 * through Factory.get.
 */
package com.braberio.watermelon.main.ui.setting.authentication;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AuthenticationViewModelKey implements Factory {

  public static String getKey() {
    // checkNotNullFromProvides throws if the name is null, so a caller never receives a null key.
    return Preconditions.checkNotNullFromProvides(com.braberio.watermelon.main.ui.setting.authentication.AuthenticationViewModelClassName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
