/*
 * Recycles HMInputOpData objects. get reuses a pooled instance or allocates a new one, and release
 * returns an instance to the pool, dropping it once 100 are held.
 */
package com.media.atkit.utils;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.LinkedList;

public class HMInputOpDataPool {
    public final LinkedList<HMInputOpData> pool = new LinkedList<>();

    public HMInputOpData get() {
        if (pool.isEmpty()) {
            return new HMInputOpData();
        } else {
            return pool.poll();
        }
    }

    public void release(HMInputOpData inputData) {
        if (pool.size() < 100) {
            pool.offer(inputData);
        }
    }
}
