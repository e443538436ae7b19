/*
 * Supplies the fully qualified ActivityTabViewModel class name as a binding key, statically and
 * through Factory.get(), failing if it were null.
 */
package com.braberio.watermelon.main.ui.activity_tab;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ActivityTabViewModelKey implements Factory {
  /** Returns the key for this binding. */
  public static String getViewModelKey() {
    return Preconditions.checkNotNull(ActivityTabViewModelClassName.getClassName());
  }

  @Override
  public Object get() {
    return getViewModelKey();
  }
}
