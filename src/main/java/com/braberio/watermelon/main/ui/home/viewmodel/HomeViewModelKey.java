/*
 * Supplies the HomeViewModel class name as a non-null key string, statically through getKey or
 * through get().
 */
package com.braberio.watermelon.main.ui.home.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class HomeViewModelKey implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HomeViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
