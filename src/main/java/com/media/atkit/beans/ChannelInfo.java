/*
 * Holds a channel's remote and device IDs, status, play token and business game ID, and formats
 * itself through the shared BeanFormatter instance.
 */
package com.media.atkit.beans;

import com.media.atkit.obf.BeanFormatter;

public class ChannelInfo {
    public String remoteID;
    public String deviceID;
    public int status;
    public String playToken;
    public String businessGameId;

    @Override
    public String toString() {
        return BeanFormatter.getInstance().format(this);
    }
}
