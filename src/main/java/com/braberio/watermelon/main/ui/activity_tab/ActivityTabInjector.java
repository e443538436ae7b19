/*
 * Implemented by the component Hilt_ActivityTabFragment casts to inject ActivityTabFragment.
 */
package com.braberio.watermelon.main.ui.activity_tab;

public interface ActivityTabInjector {
  void injectActivityTab(ActivityTabFragment activityTabFragment);
}
