/*
 * A single callback, fired when the first video frame arrives.
 */
package com.media.atkit.listeners;

public interface PriviLioVideoPlayerListener {
    void onFirstFrameArrival();
}
