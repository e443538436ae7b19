/*
 * Delay and fps are public mutable fields, while the bit rate can only be read, through its
 * getter.
 */
package com.privilin.hmcp.beans;

/**
 * The stream's delay (ms), frame rate and received bit rate.
 */
public class VideoDelayInfo {
    public int netDelay;
    public int videoFps;
    private long receivedBitrate;

    public long getReceivedBitrate() {
        return receivedBitrate;
    }
}
