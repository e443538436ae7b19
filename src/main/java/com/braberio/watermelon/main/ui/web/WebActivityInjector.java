/*
 * Lets the activity component inject dependencies into a WebActivity.
 */
package com.braberio.watermelon.main.ui.web;

public interface WebActivityInjector {
    void injectWebActivity(WebActivity webActivity);
}
