package com.braberio.watermelon.login.ui;

/**
 * Inject Dependencies into {@link BindPhoneActivity}.
 */
public interface BindPhoneInjector {
  /**
   * Injects dependencies into {@link BindPhoneActivity}.
   */
  void injectBindPhoneActivity(BindPhoneActivity bindPhoneActivity);
}
