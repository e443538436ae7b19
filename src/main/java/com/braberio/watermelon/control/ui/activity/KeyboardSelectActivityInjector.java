/*
 * Implemented by the component so that it can fill a KeyboardSelectActivity's injected members.
 */
package com.braberio.watermelon.control.ui.activity;

public interface KeyboardSelectActivityInjector {
  void inject(KeyboardSelectActivity keyboardSelectActivity);
}
