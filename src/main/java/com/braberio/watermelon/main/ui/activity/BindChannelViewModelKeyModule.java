/*
 * Supplies the BindChannelViewModel class name string through Dagger's Factory. provide throws if
 * that name is null, and get delegates to it.
 */
package com.braberio.watermelon.main.ui.activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BindChannelViewModelKeyModule implements Factory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BindChannelViewModelName.getClassName());
  }

  @Override
  public Object get() {
    return provide();
  }
}
