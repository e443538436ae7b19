package com.braberio.watermelon.main.ui.setting;

/**
 * Injector for {@link SystemSettingActivity}.
 */
public interface SystemSettingActivityComponent {
  /**
   * Gets the object that ComponentLookup finds, cast to SystemSettingActivity.
   */
  void inject(SystemSettingActivity mInject);
}
