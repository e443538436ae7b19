/*
 * Recycles HMOneInputOPData objects in FIFO order. get takes the oldest released instance or
 * allocates one, and release keeps at most 100. Neither method clears fields, so a reused instance
 * still holds its previous values.
 */
package com.media.atkit.utils;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.LinkedList;

public class HMOneInputOPDataPool {
    public final LinkedList<HMInputOpData.HMOneInputOPData> pool = new LinkedList<>();

    public HMInputOpData.HMOneInputOPData get() {
        if (pool.isEmpty()) {
            return new HMInputOpData.HMOneInputOPData();
        } else {
            return pool.poll();
        }
    }

    public void release(HMInputOpData.HMOneInputOPData oneInputOPData) {
        if (pool.size() < 100) {
            pool.offer(oneInputOPData);
        }
    }
}
