// Stand-in for com.privilio.gamepad.input.ControllerHandler, the driver of physical game
// controllers (it reads their devices' axes and buttons), which has no device here. It knows no
// controller and takes no event, so key events follow the view's own key handling.
package com.privilio.gamepad.input;

import android.content.Context;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.privilio.gamepad.NvConnection;

public class ControllerHandler {
    public ControllerHandler(Context context, NvConnection connection) {
    }

    public static boolean isGameControllerDevice(InputDevice device) {
        return false;
    }

    public boolean handleButtonDown(KeyEvent event) {
        return false;
    }

    public boolean handleButtonUp(KeyEvent event) {
        return false;
    }

    public boolean handleMotionEvent(MotionEvent event) {
        return false;
    }

    public void destroy() {
    }
}
