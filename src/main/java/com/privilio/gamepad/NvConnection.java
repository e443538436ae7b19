/*
 * Takes one controller's whole state per call: button flags, both triggers and four stick axes,
 * tagged with a pad index and a device id.
 */
package com.privilio.gamepad;

/**
 * Where a physical controller's state goes.
 */
public interface NvConnection {
    void sendControllerInput(short model, short gamepadIndex, int buttonFlags, short leftTrigger, short rightTrigger,
                             short leftStickX, short leftStickY, short rightStickX, short rightStickY, int deviceId);
}
