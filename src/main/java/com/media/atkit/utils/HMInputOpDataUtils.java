/*
 * Builds HMInputOpData batches for the eight directions and the center from a KeyInfo, and offers
 * a linear lookup from a number to its op. Each public direction method only picks a mask.
 * direction then chooses one of three encodings by the key's type and mapping: a gamepad button
 * word through KeyConstants' shared direction state, the key's own four direction ops, or the
 * fixed letter or arrow ops. Both key encodings always send all four keys. So a diagonal presses
 * its two keys and releases the other two, and moving from one direction to another needs no
 * separate release call.
 */
package com.media.atkit.utils;

import com.privilio.keyboard.sa.KeyInfo;
import com.privilio.keyboard.sa.constants.HMInputOpData;
import com.privilio.keyboard.sa.constants.KeyConstants;

/**
 * Builds input ops for the direction pads: the gamepad's d-pad buttons ("xbox-cross", gamepad
 * d-pads), a pad's own direction keys, or W A S D ("kb-rock-letter") and the arrow keys.
 */
public class HMInputOpDataUtils {
    /**
     * These are bit flags combined with |. For example, UP | LEFT is 5 and DOWN | RIGHT is 10,
     * while 0 means no direction.
     */
    private static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8;

    /** The op with this number, or null if there is none. */
    public static HMInputOpData.HMOneInputOPData_InputOP getInputOp(int value) {
        // Every op is scanned on each call, and the first op with the value is returned.
        for (HMInputOpData.HMOneInputOPData_InputOP op : HMInputOpData.HMOneInputOPData_InputOP.values()) {
            if (op.getValue() == value) {
                return op;
            }
        }
        return null;
    }

    public static HMInputOpData directionUp(KeyInfo keyInfo) {
        return direction(keyInfo, UP);
    }

    public static HMInputOpData directionDown(KeyInfo keyInfo) {
        return direction(keyInfo, DOWN);
    }

    public static HMInputOpData directionLeft(KeyInfo keyInfo) {
        return direction(keyInfo, LEFT);
    }

    public static HMInputOpData directionRight(KeyInfo keyInfo) {
        return direction(keyInfo, RIGHT);
    }

    public static HMInputOpData directionUpLeft(KeyInfo keyInfo) {
        return direction(keyInfo, UP | LEFT);
    }

    public static HMInputOpData directionUpRight(KeyInfo keyInfo) {
        return direction(keyInfo, UP | RIGHT);
    }

    public static HMInputOpData directionDownLeft(KeyInfo keyInfo) {
        return direction(keyInfo, DOWN | LEFT);
    }

    public static HMInputOpData directionDownRight(KeyInfo keyInfo) {
        return direction(keyInfo, DOWN | RIGHT);
    }

    /** Releases every direction. */
    public static HMInputOpData directionDownCenter(KeyInfo keyInfo) {
        return direction(keyInfo, 0);
    }

    /**
     * mask uses the d-pad bits of the gamepad's button word (up 1, down 2, left 4, right 8). Key
     * sticks send all four keys, pressed or released.
     */
    private static HMInputOpData direction(KeyInfo keyInfo, int mask) {
        HMInputOpData data = new HMInputOpData();
        // && binds tighter than ||, so gamepad_dpad uses the button word only when the key has no
        // up op of its own. xbox-cross types and gamepad mappings always use it.
        if ("xbox-cross".equals(keyInfo.getType()) || "gamepad".equals(keyInfo.getMappingType())
                || "gamepad_dpad".equals(keyInfo.getType()) && keyInfo.getInputOpForDirection("up") == -1) {
            // The shared direction state must be set to this mask before calStickValue builds the
            // word, so this order must be kept.
            KeyConstants.resetDirectionMap(mask);
            HMInputOpData.HMOneInputOPData one = new HMInputOpData.HMOneInputOPData();
            one.inputOp = HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons;
            one.value = KeyConstants.calStickValue();
            data.opListArray.add(one);
            return data;
        }
        // -1 means the key has no up op of its own. Only up is checked here, and then all four of
        // the key's direction ops are read.
        if (keyInfo.getInputOpForDirection("up") != -1) {
            // Example: mask UP | RIGHT (9) presses up and right and releases down and left. A
            // direction whose number has no op is skipped in add.
            add(data, getInputOp(keyInfo.getInputOpForDirection("up")), (mask & UP) != 0);
            add(data, getInputOp(keyInfo.getInputOpForDirection("down")), (mask & DOWN) != 0);
            add(data, getInputOp(keyInfo.getInputOpForDirection("left")), (mask & LEFT) != 0);
            add(data, getInputOp(keyInfo.getInputOpForDirection("right")), (mask & RIGHT) != 0);
            return data;
        }
        // Only kb-rock-letter selects the letter keys; any other type, including none, falls back
        // to the arrow keys.
        boolean letters = "kb-rock-letter".equals(keyInfo.getType());
        add(data, letters ? HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW
                : HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp, (mask & UP) != 0);
        add(data, letters ? HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS
                : HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown, (mask & DOWN) != 0);
        add(data, letters ? HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA
                : HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft, (mask & LEFT) != 0);
        add(data, letters ? HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD
                : HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight, (mask & RIGHT) != 0);
        return data;
    }

    /**
     * A null op, from a number with no matching op, adds nothing, so a batch can hold fewer than
     * four items.
     */
    private static void add(HMInputOpData data, HMInputOpData.HMOneInputOPData_InputOP op, boolean down) {
        if (op == null) {
            return;
        }
        HMInputOpData.HMOneInputOPData one = new HMInputOpData.HMOneInputOPData();
        one.inputOp = op;
        one.inputState = down ? HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
                : HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp;
        data.opListArray.add(one);
    }
}
