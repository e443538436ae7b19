// Stand-in for com.media.sdk.Define of the cloud-streaming SDK (native): its key numbers. Only
// the gamepad-vibration key is used.
package com.media.sdk;

public class Define {
    public enum GamePadKey {
        EVK_DPAD_VIBRATION(0x0100);

        private final int value;

        GamePadKey(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
