package com.braberio.watermelon.main.ui.setting;

/**
 * Injector for {@link CustomerServiceActivity}.
 */
public interface CustomerServiceActivityComponent {
  /**
   * Gets the object that ComponentLookup finds, cast to CustomerServiceActivity.
   */
  void inject(CustomerServiceActivity mInject);
}
