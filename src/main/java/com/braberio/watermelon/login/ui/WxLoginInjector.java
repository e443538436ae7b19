package com.braberio.watermelon.login.ui;

/**
 * Inject Dependencies into {@link WxLoginActivity}.
 */
public interface WxLoginInjector {
  /**
   * Injects dependencies into {@link WxLoginActivity}.
   */
  void injectWxLoginActivity(WxLoginActivity wxLoginActivity);
}
