/*
 * Implemented by the component that Hilt_MessageDetailActivity casts to inject its activity.
 */
package com.braberio.watermelon.main.ui.activity.message;

public interface MessageDetailActivityInjector {
  void injectDetailActivity(MessageDetailActivity messageDetailActivity);
}
