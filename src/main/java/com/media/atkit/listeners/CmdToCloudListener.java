/*
 * cmdToCloud must be implemented. cmdToCloud2 does nothing by default, so OnKeyEventListenerImp2's
 * ops are dropped unless it is overridden.
 */
package com.media.atkit.listeners;

import com.privilio.keyboard.sa.constants.HMInputOpData;


/**
 * Sends the on-screen pad's input ops to the cloud PC.
 */
public interface CmdToCloudListener {
    void cmdToCloud(HMInputOpData data);

    default void cmdToCloud2(HMInputOpData data) {
    }
}
