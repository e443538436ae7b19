/*
 * Lets the activity component inject dependencies into a VideoShareActivity.
 */
package com.braberio.watermelon.main.ui.videoshare;

public interface VideoShareActivityInjector {
    void injectVideoShareActivity(VideoShareActivity videoShareActivity);
}
