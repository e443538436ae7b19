package com.braberio.watermelon.login.ui;

/**
 * Holds the fully qualified class name of the login view model.
 */
public final class LoginViewModelName {
  /**
   * This string must match the view model's fully qualified class name.
   */
  public static String getName() {
    return "com.braberio.watermelon.login.ui.LoginViewModel";
  }
}
