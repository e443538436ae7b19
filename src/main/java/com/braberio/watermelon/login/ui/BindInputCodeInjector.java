package com.braberio.watermelon.login.ui;

/**
 * Inject Dependencies into {@link BindInputCodeActivity}.
 */
public interface BindInputCodeInjector {
  /**
   * Injects dependencies into {@link BindInputCodeActivity}.
   */
  void injectBindInputCodeActivity(BindInputCodeActivity bindInputCodeActivity);
}
