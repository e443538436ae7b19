/*
 * The type the activity component is cast to before injecting MoreKeysConfigActivity.
 */
package com.braberio.watermelon.control.ui.activity;

public interface MoreKeysConfigActivityInjector {
  void inject(MoreKeysConfigActivity moreKeysConfigActivity);
}
