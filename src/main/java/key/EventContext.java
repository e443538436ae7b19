/*
 * Dagger factory whose get and static getKey both return MainViewModel's fully qualified class
 * name as a null-checked string.
 */
package key;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Key of MainViewModel in the Hilt view-model key set.
 */
public final class EventContext implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.braberio.watermelon.main.viewmodel.MainViewModel");
  }

  @Override
  public Object get() {
    return getKey();
  }
}
