/*
 * Receives the new StopGameStatus on each change in the stop's progress.
 */
package com.media.atkit.listeners;

import com.media.atkit.enums.StopGameStatus;

public interface StopGameStatusListener {
    void onStopGameStatusChange(StopGameStatus status);
}
