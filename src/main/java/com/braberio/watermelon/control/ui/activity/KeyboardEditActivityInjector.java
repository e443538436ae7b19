/*
 * The contract the component is cast to, so that it can inject a KeyboardEditActivity.
 */
package com.braberio.watermelon.control.ui.activity;

public interface KeyboardEditActivityInjector {
  void inject(KeyboardEditActivity keyboardEditActivity);
}
