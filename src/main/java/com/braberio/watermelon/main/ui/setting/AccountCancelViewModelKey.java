/*
 * Supplies the AccountCancelViewModel class name as a non-null key string, statically through
 * getKey or through get().
 */
package com.braberio.watermelon.main.ui.setting;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AccountCancelViewModelKey implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(AccountCancelViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
