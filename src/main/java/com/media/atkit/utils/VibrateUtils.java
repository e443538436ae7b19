/*
 * Turns a gamepad vibration event carried in KeyboardData into calls on the vibrators of the input
 * device with that id. vibrate unpacks two 8-bit strengths from extra1 and scales each to 0..8192
 * with mapRange. It passes them as vibration lengths in milliseconds to one or two vibrators,
 * depending on the API level and how many vibrators the device has. The three-argument overload
 * has an empty body.
 */
package com.media.atkit.utils;

import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.InputDevice;

import com.media.sdk.Define;
import com.media.sdk.KeyboardData;

public class VibrateUtils {

    /**
     * Maps linearly and truncates toward zero through the int cast. For example, 128 in 0..255
     * maps to 0..8192 as 128/255*8192 ≈ 4112.06, giving 4112. Values outside the source range are
     * extrapolated, not clamped, and equal fromMin and fromMax divide by zero.
     */
    public static int mapRange(double value, double fromMin, double fromMax, double toMin, double toMax) {
        // 计算原始范围内值的比例
        double ratio = (value - fromMin) / (fromMax - fromMin);

        // 将比例映射到目标范围内
        return (int)(ratio * (toMax - toMin) + toMin);
    }

    public static void vibrate(KeyboardData localKeyData) {
        // Only event 128 whose low 16 bits of keyCode match the vibration key is handled. Every
        // other KeyboardData passes through untouched.
        if (localKeyData.event == 128) {
            if ((localKeyData.keyCode & 0xFFFF) == Define.GamePadKey.EVK_DPAD_VIBRATION.value()) {
                // Bits 16 to 23 hold the left strength and bits 8 to 15 the high strength. Other
                // bits are ignored. For example, extra1 0x00FF8000 gives left 255 → 8192 and high
                // 128 → 4112.
                int value = localKeyData.extra1 & 0xFFFFFF;
                // 震动显示
                int leftPower = mapRange((value >> 16) & 0xFF, 0, 255, 0, 8192);
                int highPower = mapRange((value >> 8) & 0xFF, 0, 255, 0, 8192);

                // The uid field is used as the InputDevice id. An unknown id yields null, and then
                // nothing vibrates.
                InputDevice dev = InputDevice.getDevice(localKeyData.uid);
                if (dev != null) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        VibratorManager vibratorManager = dev.getVibratorManager();
                        int[] vibratorIds = vibratorManager.getVibratorIds();
                        if (vibratorIds.length <= 1) {
                            Vibrator vibrator = vibratorManager.getDefaultVibrator();
                            // With one vibrator, the left strength is used unless it is zero, in
                            // which case the high strength is used. When both are zero, any
                            // running vibration is cancelled.
                            int period = leftPower <= 0 ? highPower : leftPower;
                            if (vibrator != null && vibrator.hasVibrator()) {
                                if (period == 0) {
                                    vibrator.cancel();
                                } else {
                                    vibrator.vibrate(period);
                                }
                            }
                        } else {
                            // The first vibrator id takes the left strength and the second takes
                            // the high strength. Ids beyond the second are left alone, and a zero
                            // strength cancels only that vibrator.
                            Vibrator vibrator = vibratorManager.getVibrator(vibratorIds[0]);
                            if (vibrator != null && vibrator.hasVibrator()) {
                                if (leftPower == 0) {
                                    vibrator.cancel();
                                } else {
                                    vibrator.vibrate(leftPower);
                                }
                            }
                            Vibrator vibrator1 = vibratorManager.getVibrator(vibratorIds[1]);
                            if (vibrator1 != null && vibrator1.hasVibrator()) {
                                if (highPower == 0) {
                                    vibrator1.cancel();
                                } else {
                                    vibrator1.vibrate(highPower);
                                }
                            }
                        }
                    } else {
                        // Below API 31 the single device vibrator follows the same left-else-high
                        // rule.
                        Vibrator vibrator = dev.getVibrator();
                        int period = leftPower <= 0 ? highPower : leftPower;
                        if (vibrator != null && vibrator.hasVibrator()) {
                            if (period == 0) {
                                vibrator.cancel();
                            } else {
                                vibrator.vibrate(period);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The body is empty, so calls with these arguments have no effect.
     */
    public static void vibrate(int event, int playerIndex, int axisIndex) {
    }
}
