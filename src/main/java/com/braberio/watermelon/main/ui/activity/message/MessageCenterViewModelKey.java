/*
 * Supplies the fully qualified MessageCenterViewModel class name as a binding key, statically and
 * through Factory.get(), failing if it were null.
 */
package com.braberio.watermelon.main.ui.activity.message;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class MessageCenterViewModelKey implements Factory {
  /** Returns the key for this binding. */
  public static String getViewModelKey() {
    return Preconditions.checkNotNull(MessageCenterViewModelClassName.getClassName());
  }

  @Override
  public Object get() {
    return getViewModelKey();
  }
}
