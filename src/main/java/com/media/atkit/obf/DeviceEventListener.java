/*
 * Receives controller input from USB drivers: per-controller buttons, sticks and triggers, motion
 * samples with three axes, and notice of devices being added or removed.
 */
package com.media.atkit.obf;

public interface DeviceEventListener {
    void reportControllerState(int controllerIndex, int buttonFlags, float leftStickX, float leftStickY, float rightStickX, float rightStickY, float leftTrigger, float rightTrigger);

    void reportControllerMotion(int controllerNumber, byte motionType, float x, float y, float z);

    void deviceAdded(UsbController device);

    void deviceRemoved(UsbController device);
}
