/*
 * Sorts Android key events into gamepad buttons, system fallback keys and d-pad-like keys, and
 * packs one full gamepad state into a pooled HMInputOpData. sendGamePadData takes the batch and
 * its items from the two pools instead of allocating them. It clears the batch's list first, then
 * adds seven value items in a fixed order: buttons, left trigger, right trigger, left stick x and
 * y, right stick x and y.
 */
package com.media.atkit.utils;

import android.view.InputDevice;
import android.view.KeyEvent;

import com.privilio.keyboard.sa.constants.HMInputOpData;

public class GamePadUtils {
    /** A button of a standard gamepad. */
    public static boolean isGamepadButton(KeyEvent event) {
        // Both tests must hold: the key code must be a gamepad button, and the source must contain
        // every SOURCE_GAMEPAD bit. So a keyboard that sends a gamepad code fails.
        return KeyEvent.isGamepadButton(event.getKeyCode())
                && (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
    }

    /** A key the system made up from another key (fallback action). */
    public static boolean isSyntheticKey(KeyEvent event) {
        return (event.getFlags() & KeyEvent.FLAG_FALLBACK) != 0;
    }

    /** A remote control or keyboard-like pad: a d-pad source, or a gamepad key code from elsewhere. */
    public static boolean isFallbackKey(KeyEvent event) {
        // Either test is enough. Any d-pad source passes even with a non-gamepad key code, and any
        // gamepad key code passes whatever its source.
        return (event.getSource() & InputDevice.SOURCE_DPAD) == InputDevice.SOURCE_DPAD
                || KeyEvent.isGamepadButton(event.getKeyCode());
    }

    /** One gamepad report: buttons, both triggers and both sticks, taken from the pools. */
    public static HMInputOpData sendGamePadData(HMInputOpDataPool pool, HMOneInputOPDataPool onePool, int buttons,
                                                short leftTrigger, short rightTrigger, short leftStickX,
                                                short leftStickY, short rightStickX, short rightStickY) {
        HMInputOpData data = pool.get();
        // A pooled batch may still hold items from its last use; clearing it keeps the result to
        // exactly these seven.
        data.opListArray.clear();
        add(data, onePool, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputButtons, buttons);
        add(data, onePool, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputLeftTrigger, leftTrigger);
        add(data, onePool, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputRightTrigger, rightTrigger);
        // The shorts widen to int with their sign kept, so a stick at -32768 is sent as -32768.
        add(data, onePool, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLx, leftStickX);
        add(data, onePool, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbLy, leftStickY);
        add(data, onePool, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRx, rightStickX);
        add(data, onePool, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpXinputThumbRy, rightStickY);
        return data;
    }

    private static void add(HMInputOpData data, HMOneInputOPDataPool onePool,
                            HMInputOpData.HMOneInputOPData_InputOP op, int value) {
        HMInputOpData.HMOneInputOPData one = onePool.get();
        one.inputOp = op;
        // A pooled item may still carry an old state; setting it to null makes this a value-only
        // item.
        one.inputState = null;
        one.value = value;
        data.opListArray.add(one);
    }
}
