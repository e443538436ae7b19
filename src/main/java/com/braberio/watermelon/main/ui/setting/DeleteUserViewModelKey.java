/*
 * Supplies the DeleteUserViewModel class name as a non-null key string, statically through getKey
 * or through get().
 */
package com.braberio.watermelon.main.ui.setting;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class DeleteUserViewModelKey implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(DeleteUserViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
