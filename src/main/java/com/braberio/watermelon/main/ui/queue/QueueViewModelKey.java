/*
 * Supplies the QueueViewModel class name as a non-null key string, statically through getKey or
 * through get().
 */
package com.braberio.watermelon.main.ui.queue;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class QueueViewModelKey implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(QueueViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return getKey();
  }
}
