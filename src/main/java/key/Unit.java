/*
 * This is the same shape as the other key factory: get delegates to the static getKey, which
 * returns one fixed class-name string after Dagger's null check.
 */
package key;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Key of AboutUsViewModel in the Hilt view-model key set.
 */
public final class Unit implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.braberio.watermelon.main.viewmodel.AboutUsViewModel");
  }

  @Override
  public Object get() {
    return getKey();
  }
}
