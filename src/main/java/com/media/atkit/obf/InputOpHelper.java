/*
 * Stores the given string in the map under the key returned by the op's getValue().
 */
package com.media.atkit.obf;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.HashMap;

public abstract class InputOpHelper {

    public static void putValue(HMInputOpData.HMOneInputOPData_InputOP hmOneInputOPData_inputOP, HashMap hashMap, String str) {
        hashMap.put(hmOneInputOPData_inputOP.getValue(), str);
    }

}
