package com.braberio.watermelon.login.ui;

/**
 * Inject Dependencies into {@link InputCodeActivity}.
 */
public interface InputCodeInjector {
  /**
   * Injects dependencies into {@link InputCodeActivity}.
   */
  void injectInputCodeActivity(InputCodeActivity inputCodeActivity);
}
