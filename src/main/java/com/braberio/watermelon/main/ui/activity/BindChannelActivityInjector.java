/*
 * Lets the activity component inject members into a BindChannelActivity instance.
 */
package com.braberio.watermelon.main.ui.activity;

public interface BindChannelActivityInjector {
  void injectBindChannelActivity(BindChannelActivity bindChannelActivity);
}
