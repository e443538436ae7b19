/*
 * Supplies the HomeGameViewModel class name as a non-null key string, statically through getKey or
 * through get().
 */
package com.braberio.watermelon.main.ui.home.viewmodel;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class HomeGameViewModelKey implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HomeGameViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
