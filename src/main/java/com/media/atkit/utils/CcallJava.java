/*
 * A container for one callback that reports network, decode and render delays along with the frame
 * rate.
 */
package com.media.atkit.utils;

/**
 * Callbacks from the native player.
 */
public class CcallJava {
    public interface OnFrameDelayListener {
        void onFrameDelay(int netDelay, int decodeDelay, int renderDelay, float fps);
    }
}
