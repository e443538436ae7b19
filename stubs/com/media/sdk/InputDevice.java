// Stand-in for com.media.sdk.InputDevice of the cloud-streaming SDK, its native reader of
// USB/Bluetooth gamepads, which has no devices here: no gamepad report ever arrives.
package com.media.sdk;

import android.content.Context;

public class InputDevice {
    private GamePadDataListener listener;

    public void setGamePadListener(GamePadDataListener listener) {
        this.listener = listener;
    }

    public void startService(Context context) {
    }

    public void stopService() {
    }

    public void startUsbService(Context context) {
    }

    public void stopUsbService() {
    }

    public void vibrate(int uid, int large, int small) {
    }
}
