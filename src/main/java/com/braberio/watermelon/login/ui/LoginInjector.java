package com.braberio.watermelon.login.ui;

/**
 * Inject Dependencies into {@link LoginActivity}.
 */
public interface LoginInjector {
  /**
   * Injects dependencies into {@link LoginActivity}.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
