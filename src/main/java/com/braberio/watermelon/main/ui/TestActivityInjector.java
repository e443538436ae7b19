/*
 * Lets the activity component inject members into a TestActivity instance.
 */
package com.braberio.watermelon.main.ui;

public interface TestActivityInjector {
  void injectTestActivity(TestActivity testActivity);
}
