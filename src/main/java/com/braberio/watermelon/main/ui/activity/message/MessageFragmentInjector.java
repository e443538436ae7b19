/*
 * Implemented by the component Hilt_MessageFragment casts to inject a SystemMessageFragment.
 */
package com.braberio.watermelon.main.ui.activity.message;

public interface MessageFragmentInjector {
  void injectFragment(SystemMessageFragment systemMessageFragment);
}
