/*
 * These are thin wrappers over HMInputOpDataUtils.getInputOp, which scans every op for a matching
 * number. priviLioToHmcp turns a missing op into -1. getButtonInfo goes the other way and needs an
 * op that isn't null.
 */
package com.media.atkit.key;

import com.media.atkit.utils.HMInputOpDataUtils;
import com.privilio.keyboard.sa.constants.HMInputOpData;

/**
 * Key codes of the layouts and the full keyboard (JsonConvert.convertKeyCodeToInputOp numbers) and
 * the input ops sent to the cloud. The ops carry those same numbers.
 */
public class HmToVirtualKey {
    /** The op number for a key code, or -1 if no op has it. */
    public static int priviLioToHmcp(int keyCode) {
        HMInputOpData.HMOneInputOPData_InputOP op = priviLioToHmcp2(keyCode);
        // Example: a code that matches no op gives null from the lookup and -1 here.
        return op != null ? op.getValue() : -1;
    }

    /** The op for a key code, or null if there is none. */
    public static HMInputOpData.HMOneInputOPData_InputOP priviLioToHmcp2(int keyCode) {
        return HMInputOpDataUtils.getInputOp(keyCode);
    }

    /** The key code of an op. */
    public static int getButtonInfo(HMInputOpData.HMOneInputOPData_InputOP op) {
        // A null op throws NullPointerException here.
        return op.getValue();
    }
}
