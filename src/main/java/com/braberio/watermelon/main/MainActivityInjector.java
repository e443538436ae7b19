/*
 * Single injection entry point that Hilt_MainActivity.inject calls on its component.
 */
package com.braberio.watermelon.main;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
