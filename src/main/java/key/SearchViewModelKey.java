/*
 * getKey and the Factory's get both return one fixed class-name string, passed through Dagger's
 * null check for provided values.
 */
package key;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Key of SearchViewModel in the Hilt view-model key set.
 */
public final class SearchViewModelKey implements Factory {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides("com.braberio.watermelon.main.viewmodel.SearchViewModel");
  }

  @Override
  public Object get() {
    return getKey();
  }
}
