package com.braberio.watermelon.main.ui.setting;

/**
 * Injector for {@link DeleteUserActivity}.
 */
public interface DeleteUserActivityComponent {
  /**
   * Gets the object that ComponentLookup finds, cast to DeleteUserActivity.
   */
  void inject(DeleteUserActivity mInject);
}
