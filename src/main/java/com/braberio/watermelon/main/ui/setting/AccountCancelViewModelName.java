package com.braberio.watermelon.main.ui.setting;

public final class AccountCancelViewModelName {
  /**
   * Returns the fully-qualified class name of the view model.
   */
  public static String getClassName() {
    // The Key class builds its lookup key from this exact string, so it must match the real class
    // name.
    return "com.braberio.watermelon.main.ui.setting.AccountCancelViewModel";
  }
}
