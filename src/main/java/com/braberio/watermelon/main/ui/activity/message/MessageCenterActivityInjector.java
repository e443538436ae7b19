/*
 * Implemented by the component that Hilt_MessageCenterActivity casts to inject its activity.
 */
package com.braberio.watermelon.main.ui.activity.message;

public interface MessageCenterActivityInjector {
  void injectActivity(MessageCenterActivity messageCenterActivity);
}
