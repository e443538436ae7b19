/*
 * Turns controller, key and touch input into SDK packets and plays vibration requests back on the
 * device, from inside a custom Android View. Controller state is kept per Android device id in
 * m_game_pad_data. The motion, key-down, key-up and device-removed handlers update an entry, then
 * send the whole snapshot through sendGamePadData whenever an SdkObject has been set. Touch
 * gestures become mouse packets, either absolute or relative according to m_mouse_mode, which
 * onCursorData switches. The input-device listener is registered in onAttachedToWindow and dropped
 * in onDetachedFromWindow, so m_input_manager is non-null only while the view is attached.
 */
package com.media.atkit;

import android.content.Context;
import android.graphics.Point;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.media.atkit.listeners.ActionLayerListener;
import com.media.sdk.CursorData;
import com.media.sdk.Define;
import com.media.sdk.KeyboardData;
import com.media.sdk.MediaSdk;
import com.media.sdk.MouseData;
import com.media.sdk.SdkObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActionLayer extends View implements InputManager.InputDeviceListener, ActionLayerListener {
    /**
     * Mutable snapshot of one controller. buttons is a bitmask of Define.GamePadKey values,
     * triggers hold 0..255 after scaling, and each stick packs two signed 16-bit axes into one
     * int.
     */
    public static class GamePadData {
        public int buttons;
        public int leftTrigger;
        public int rightTrigger;
        public int leftStick; //hi 16bit:y, low 16bit:x
        public int rightStick;//hi 16bit:y, low 16bit:x
    }

    /**
     * Linear map from [mi, mx] onto [lo, hi], truncated toward zero by the int cast and not
     * clamped. For example, value 0 on [-1, 1] into [-32768, 32767] gives -32768 + 0.5 * 65535 =
     * -0.5, which becomes 0, and value 1 gives 32767.
     */
    static public int scaleAxis(double value, double mi, double mx, double lo, double hi) {
        return (int) (lo + (value - mi) / (mx - mi) * (hi - lo));
    }

    /**
     * Collects the ids of devices whose sources include the full gamepad or joystick bits; the
     * contains check keeps each id at most once.
     */
    private ArrayList getGameControllerIds() {
        ArrayList gameControllerDeviceIds = new ArrayList<Integer>();
        int[] deviceIds = InputDevice.getDeviceIds();
        for (int deviceId : deviceIds) {
            InputDevice dev = InputDevice.getDevice(deviceId);
            int sources = dev.getSources();
            // Verify that the device has gamepad buttons, control sticks, or both.
            if (((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD)
                    || ((sources & InputDevice.SOURCE_JOYSTICK)
                    == InputDevice.SOURCE_JOYSTICK)) {
                // This device is a game controller. Store its device ID.
                if (!gameControllerDeviceIds.contains(deviceId)) {
                    gameControllerDeviceIds.add(deviceId);
                }
            }
        }
        return gameControllerDeviceIds;
    }

    public ActionLayer(Context context) {
        super(context);
    }

    public ActionLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActionLayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the stored entry, creating and storing a zeroed one on first use, so callers mutate
     * live state and any call registers the id.
     */
    public final GamePadData getGamePadData(int deviceId) {
        GamePadData ret = null;
        if (!m_game_pad_data.containsKey(deviceId)) {
            ret = new GamePadData();
            m_game_pad_data.put(deviceId, ret);
        } else {
            ret = m_game_pad_data.get(deviceId);
        }

        return ret;
    }

    @Override
    public int enableVibrate(int iUid) {
        return 0;
    }

    @Override
    public int getFullKeyboardState() {
        return m_full_keyboard_state;
    }

    @Override
    public int getMouseMode() {
        return m_mouse_mode;
    }

    @Override
    public int getMouseMoveRatio() {
        return m_mouse_move_ratio;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerListeners();
    }

    /**
     * A hidden cursor or cursor type 0 selects relative mode 0; otherwise absolute mode 2 is
     * selected. onTouchEvent reads that mode on its next move.
     */
    @Override
    public void onCursorData(CursorData cd) {
        if(cd.hide == true || cd.type == 0) {
            //隐藏的时候，设置鼠标为相对式
            setMouseMode(0);
        }
        else {
            // 鼠标显示的时候，设置鼠标为绝对式
            setMouseMode(2);
        }
    }

    @Override
    public void onCursorPos(int x, int y) {

    }

    /**
     * Undoes registerListeners, which onAttachedToWindow calls, so device callbacks stop while the
     * view is off screen.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        m_input_manager.unregisterInputDeviceListener(this);
        m_input_manager = null;
    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onGameInfo(JSONObject jo) {

    }

    @Override
    public void onGamePadData(int uid, com.media.sdk.GamePadData gpd) {

    }

    /**
     * Only ACTION_MOVE events from joystick or gamepad sources are handled here; every other event
     * goes to the View default.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        InputDevice inputDevice = InputDevice.getDevice(event.getDeviceId());
        if (inputDevice == null) {
            return super.onGenericMotionEvent(event);
        }

        int iInputSource = inputDevice.getSources();

        if (((iInputSource & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) &&
                ((iInputSource & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD)
        ) {
            return super.onGenericMotionEvent(event);
        }

        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onGenericMotionEvent(event);
        }

        GamePadData gamePadData = getGamePadData(event.getDeviceId());

        InputDevice device = event.getDevice();
        InputDevice.MotionRange range_x = device.getMotionRange(MotionEvent.AXIS_X);
        if (range_x != null) {
            float x = event.getAxisValue(MotionEvent.AXIS_X);
            float y = event.getAxisValue(MotionEvent.AXIS_Y);
            // x is masked to 16 bits so its sign bits do not spill into the y half. y maps onto an
            // inverted range, so Android's negative "up" becomes positive. For example, stick
            // up-left on [-1, 1] gives x = -32768 (0x8000) and y = 32767 (0x7FFF), packed as
            // 0x7FFF8000. y is scaled with the X axis range.
            gamePadData.leftStick = ((scaleAxis(x, range_x.getMin(), range_x.getMax(), -32768, 32767) & 0xffff) | (scaleAxis(y, range_x.getMin(), range_x.getMax(), 32767, -32768) << 16));
        }

        InputDevice.MotionRange range_z = device.getMotionRange(MotionEvent.AXIS_Z);
        if (range_z != null) {
            float x = event.getAxisValue(MotionEvent.AXIS_Z);
            float y = event.getAxisValue(MotionEvent.AXIS_RZ);
            // The right stick is built from AXIS_Z and AXIS_RZ, both scaled with the Z range and
            // packed like the left stick.
            gamePadData.rightStick = ((scaleAxis(x, range_z.getMin(), range_z.getMax(), -32768, 32767) & 0xffff) | (scaleAxis(y, range_z.getMin(), range_z.getMax(), 32767, -32768) << 16));
        }

        InputDevice.MotionRange range_ltrigger = device.getMotionRange(MotionEvent.AXIS_LTRIGGER);
        if (range_ltrigger != null) {
            float trigger = event.getAxisValue(MotionEvent.AXIS_LTRIGGER);
            // For example, a half-pressed trigger of 0.5 on [0, 1] gives 127.5, which truncates to
            // 127.
            gamePadData.leftTrigger = scaleAxis(trigger, range_ltrigger.getMin(), range_ltrigger.getMax(), 0, 0xff);
        }

        InputDevice.MotionRange range_rtrigger = device.getMotionRange(MotionEvent.AXIS_RTRIGGER);
        if (range_rtrigger != null) {
            float trigger = event.getAxisValue(MotionEvent.AXIS_RTRIGGER);
            gamePadData.rightTrigger = scaleAxis(trigger, range_rtrigger.getMin(), range_rtrigger.getMax(), 0, 0xff);
        }

        // Brake and gas come after the trigger axes, so on devices that report both, their values
        // overwrite leftTrigger and rightTrigger.
        InputDevice.MotionRange range_brake = device.getMotionRange(MotionEvent.AXIS_BRAKE);
        if (range_brake != null) {
            float trigger = event.getAxisValue(MotionEvent.AXIS_BRAKE);
            gamePadData.leftTrigger = scaleAxis(trigger, range_brake.getMin(), range_brake.getMax(), 0, 0xff);
        }

        InputDevice.MotionRange range_gas = device.getMotionRange(MotionEvent.AXIS_GAS);
        if (range_gas != null) {
            float trigger = event.getAxisValue(MotionEvent.AXIS_GAS);
            gamePadData.rightTrigger = scaleAxis(trigger, range_gas.getMin(), range_gas.getMax(), 0, 0xff);
        }

        // The hat axes drive the dpad bits. Only an exact -1.0 or 1.0 sets a direction, and any
        // other value clears it, so a centred hat releases both directions on that axis.
        float hatX = event.getAxisValue(MotionEvent.AXIS_HAT_X);
        float hatY = event.getAxisValue(MotionEvent.AXIS_HAT_Y);

        if (Float.compare(hatX, -1.0f) != 0) {
            gamePadData.buttons &= ~Define.GamePadKey.EVK_DPAD_LEFT.value();
        } else {
            gamePadData.buttons |= Define.GamePadKey.EVK_DPAD_LEFT.value();
        }

        if (Float.compare(hatX, 1.0f) != 0) {
            gamePadData.buttons &= ~Define.GamePadKey.EVK_DPAD_RIGHT.value();
        } else {
            gamePadData.buttons |= Define.GamePadKey.EVK_DPAD_RIGHT.value();
        }

        if (Float.compare(hatY, -1.0f) != 0) {
            gamePadData.buttons &= ~Define.GamePadKey.EVK_DPAD_UP.value();
        } else {
            gamePadData.buttons |= Define.GamePadKey.EVK_DPAD_UP.value();
        }

        if (Float.compare(hatY, 1.0f) != 0) {
            gamePadData.buttons &= ~Define.GamePadKey.EVK_DPAD_DOWN.value();
        } else {
            gamePadData.buttons |= Define.GamePadKey.EVK_DPAD_DOWN.value();
        }
        // The full stored snapshot is sent, not just the fields changed by this event, with the
        // device id as the last argument.
        int deviceId = event.getDeviceId();
        if (m_sdk_obj != null) {
            GamePadData gpd = getGamePadData(deviceId);
            m_sdk_obj.sendGamePadData(gpd.buttons, gpd.leftTrigger, gpd.rightTrigger, gpd.leftStick, gpd.rightStick, deviceId);
        }

        // The event is consumed even when no SdkObject is set, so controller motion never reaches
        // the View default.
        return true;
    }

    /**
     * Picks effects by API level. power is used as the one-shot amplitude, which
     * VibrationEffect.createOneShot accepts only in 1..255 or as DEFAULT_AMPLITUDE. Callers pass
     * 100 or an 8-bit value that is already checked non-zero.
     */
    public static void vibrateDevice(Vibrator vibrator, final int power) {
        if (vibrator != null && vibrator.hasVibrator()) {
            final int sdkVersion = android.os.Build.VERSION.SDK_INT;
            // On API 34 and above, the vibration that actually plays is a single 1000 ms pulse
            // from the long-based vibrate call, and power is not applied.
            if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, 0.5f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_FALL, 0.5f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 1.0f, 100)
                        .compose();

                vibrator.vibrate(1000);
            } else if (sdkVersion >= Build.VERSION_CODES.R) {
                // On API 30 to 33, a sequence of one-shot, predefined click and composed effects
                // is played on the same vibrator.
                vibrator.vibrate(VibrationEffect.createOneShot(500, power));
                vibrator.vibrate(VibrationEffect.createOneShot(500, power));
                final VibrationEffect predefinedEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
                vibrator.vibrate(predefinedEffect);

                final VibrationEffect composed = VibrationEffect.startComposition()
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_SLOW_RISE, 0.5f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_FALL, 0.5f)
                        .addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK, 1.0f, 100)
                        .compose();

                vibrator.vibrate(composed);
            } else if (sdkVersion == Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, power));
                vibrator.vibrate(VibrationEffect.createOneShot(500, power));
                final VibrationEffect predefinedEffect = VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
                vibrator.vibrate(predefinedEffect);
            } else if (sdkVersion >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, power));
                vibrator.vibrate(VibrationEffect.createOneShot(500, power));
            } else {
                // The pattern waits 300 ms, vibrates 400 ms, then pauses 500 ms. Repeat index 0
                // loops it from the start, and a 1000 ms vibrate follows.
                long[] delayAndDuration = new long[]{300, 400, 500};
                vibrator.vibrate(delayAndDuration, 0);
                vibrator.vibrate(1000);
            }
        }

    }

    /**
     * Pre-creates a zeroed state entry for every added device, without checking its sources.
     */
    @Override
    public void onInputDeviceAdded(int deviceId) {
        MediaSdk.log(0, "onInputDeviceAdded, deviceId=" + deviceId);
        getGamePadData(deviceId);
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
        MediaSdk.log(0, "onInputDeviceChanged, deviceId=" + deviceId);
    }

    /**
     * Ids never seen in the map are ignored, so removing a keyboard or other device sends nothing.
     */
    @Override
    public void onInputDeviceRemoved(int deviceId) {
        MediaSdk.log(0, "onInputDeviceRemoved, deviceId=" + deviceId);

        if(!m_game_pad_data.containsKey(deviceId)){
            return;
        }
        // The entry is reset and the final packet is sent before the entry is removed. Removing it
        // first would let getGamePadData recreate a zeroed entry that stays in the map.
        GamePadData gpd = getGamePadData(deviceId);
        gpd.buttons = 0xFFFFFFFE;
        gpd.leftTrigger = 0;
        gpd.rightTrigger = 0;
        gpd.leftStick = 0;
        gpd.rightStick = 0;
        if (m_sdk_obj != null) {
            GamePadData gpd2 = getGamePadData(deviceId);
            m_sdk_obj.sendGamePadData(gpd2.buttons, gpd2.leftTrigger, gpd2.rightTrigger, gpd2.leftStick, gpd2.rightStick, deviceId);
        }

        m_game_pad_data.remove(deviceId);
    }

    /**
     * Maps Android key codes to Define.GamePadKey bit values and returns -1 for anything unmapped.
     * Analog triggers are not mapped; they arrive as axes in onGenericMotionEvent.
     */
    public static int toGamePadKey(int keyCode) {
        int ret = -1;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BUTTON_START:
                ret = Define.GamePadKey.EVK_DPAD_START.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                ret = Define.GamePadKey.EVK_DPAD_BACK.value();
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                ret = Define.GamePadKey.EVK_DPAD_UP.value();
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                ret = Define.GamePadKey.EVK_DPAD_DOWN.value();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                ret = Define.GamePadKey.EVK_DPAD_LEFT.value();
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                ret = Define.GamePadKey.EVK_DPAD_RIGHT.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_A:
                ret = Define.GamePadKey.EVK_DPAD_A.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_B:
                ret = Define.GamePadKey.EVK_DPAD_B.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_X:
                ret = Define.GamePadKey.EVK_DPAD_X.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_Y:
                ret = Define.GamePadKey.EVK_DPAD_Y.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_L1: // left shoulder
                ret = Define.GamePadKey.EVK_DPAD_LEFT_SHOULDER.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_R1: // right shoulder
                ret = Define.GamePadKey.EVK_DPAD_RIGHT_SHOULDER.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_THUMBL: // left thumb
                ret = Define.GamePadKey.EVK_DPAD_LEFT_THUMB.value();
                break;
            case KeyEvent.KEYCODE_BUTTON_THUMBR: // right thumb
                ret = Define.GamePadKey.EVK_DPAD_RIGHT_THUMB.value();
                break;
            default:
                break;
        }
        return ret;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MediaSdk.log(0, "onKeyDown, keyCode=" + keyCode + ", deviceId=" + event.getDeviceId());
        int key = toGamePadKey(keyCode);
        // Unmapped keys are consumed without reaching super, so the View's default key handling
        // never sees them.
        if (key < 0) {
            return true;
        }

        // Sets the key's bit in the stored mask. It is ORed in, so other held buttons keep their
        // bits.
        GamePadData gpd = getGamePadData(event.getDeviceId());
        gpd.buttons |= key;

        int deviceId = event.getDeviceId();
        if (m_sdk_obj != null) {
            GamePadData gpd2 = getGamePadData(deviceId);
            m_sdk_obj.sendGamePadData(gpd2.buttons, gpd2.leftTrigger, gpd2.rightTrigger, gpd2.leftStick, gpd2.rightStick, deviceId);
        }

        // With no source device, the system vibrator is used. Otherwise the controller's own
        // vibrator plays the effect, and on API 31 and above a parallel 1000 ms, amplitude 200
        // effect is also played through its VibratorManager.
        InputDevice device = event.getDevice();
        if(device == null){
            Vibrator vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
            vibrateDevice(vibrator, 100);
        }else{
            Vibrator vibrator = device.getVibrator();
            vibrateDevice(vibrator, 100);

            final int sdkVersion = android.os.Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = device.getVibratorManager();

                VibrationEffect vibrationEffect =
                        VibrationEffect.createOneShot(1000, 200);

                CombinedVibration combinedVibration =
                        CombinedVibration.createParallel(vibrationEffect);

                vibratorManager.vibrate(combinedVibration);

                vibrator = vibratorManager.getDefaultVibrator();
            }
            // Below API 31, vibrator is still the device vibrator, so vibrateDevice runs on it a
            // second time.
            vibrateDevice(vibrator, 100);
        }

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        MediaSdk.log(0, "onKeyUp, keyCode=" + keyCode + ", deviceId=" + event.getDeviceId());
        int key = toGamePadKey(keyCode);
        if (key < 0) {
            return true;
        }

        GamePadData gpd = getGamePadData(event.getDeviceId());
        // Clears only this key's bit, leaving the others held. Key release does not vibrate.
        gpd.buttons &= ~key;

        int deviceId = event.getDeviceId();
        if (m_sdk_obj != null) {
            GamePadData gpd2 = getGamePadData(deviceId);
            m_sdk_obj.sendGamePadData(gpd2.buttons, gpd2.leftTrigger, gpd2.rightTrigger, gpd2.leftStick, gpd2.rightStick, deviceId);
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an SdkObject, touches go entirely to the View default.
        if(m_sdk_obj == null)
            return super.onTouchEvent(event);

        int x = (int)event.getX();
        int y = (int)event.getY();
        final int aciton = event.getAction();
        switch (aciton){
            // Returning through super.onTouchEvent on down lets the View's long-press timer run,
            // which fires the long-click listener set in registerListeners.
            case MotionEvent.ACTION_DOWN:
                m_long_click = false;
                m_action_dwon_point.set(x, y);
                m_action_move_point.set(x, y);
            break;

            case MotionEvent.ACTION_MOVE:
                m_action_move_point.set(x, y);
                // mode 2: absolute position, otherwise relative movement
                if(m_mouse_mode == 2) {
                    m_mouse_data.x = x;
                    m_mouse_data.y = y;
                    m_mouse_data.event = 2;
                }
                else {
                    // (0, 0) marks "no previous move", so the first move of a gesture sends a zero
                    // delta. A real touch at exactly (0, 0) is also treated as a fresh start.
                    if (m_action_last_move_point.equals(0, 0))
                        m_action_last_move_point.set(x, y);
                    m_mouse_data.x = (x - m_action_last_move_point.x) * m_mouse_move_ratio;
                    m_mouse_data.y = (y - m_action_last_move_point.y) * m_mouse_move_ratio;
                    m_mouse_data.event = 9;
                }
                m_mouse_data.buttonState = 0;
                m_sdk_obj.sendMouseData(m_mouse_data.event, 0, 0, m_mouse_data.x, m_mouse_data.y, 0);

                m_action_last_move_point.set(x, y);
            break;

            case MotionEvent.ACTION_UP:
                // Clears the relative-move origin so the next gesture starts over.
                m_action_last_move_point.set(0, 0);
                // A fired long click already sent its own packets. Any pixel difference from the
                // down point counts as a drag, so no tap packets are sent then.
                if(m_long_click)
                    return true;
                else if(!m_action_dwon_point.equals(x, y))
                    return performClick();

                m_mouse_data.x = 0;
                m_mouse_data.y = 0;
                m_mouse_data.event = 4;
                m_mouse_data.buttonState = 1;
                // A still tap sends two packets, event 4 and then event 3, both with buttonState
                // 1.
                m_sdk_obj.sendMouseData(4, 1, 4, 0, 0, 0);

                m_mouse_data.event = 3;
                m_mouse_data.buttonState = 1;
                m_sdk_obj.sendMouseData(3, 1, 0, 0, 0, 0);
            break;

            case MotionEvent.ACTION_CANCEL:
                // Resets the long-click flag so a cancelled gesture does not suppress the next
                // tap.
                m_long_click = false;
            break;

            default:
            break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setFullKeyboardState(boolean enable) {

    }

    @Override
    public int setFullKeyboardState(int fullKeyboardState) {
        // Stores the value that getFullKeyboardState returns; the boolean overload above stores
        // nothing.
        m_full_keyboard_state = fullKeyboardState;
        return 0;
    }

    @Override
    public void setInputDevice(com.media.sdk.InputDevice in) {

    }

    @Override
    public int setMouseMode(int mouseMode) {
        // Mode 2 sends absolute touch positions from onTouchEvent; any other value sends scaled
        // relative deltas.
        m_mouse_mode = mouseMode;
        return 0;
    }

    @Override
    public int setMouseMoveRatio(int iRatio) {
        // Multiplies each relative delta. Zero suppresses movement and negative values invert it.
        m_mouse_move_ratio = iRatio;
        return 0;
    }

    @Override
    public void setSdkObject(SdkObject sdk_obj) {
        this.m_sdk_obj = sdk_obj;
    }

    @Override
    public int setVirtualKeys(JSONObject jo) {
        // Keeps the JSON only in serialized string form.
        m_virtual_keys = jo.toString();
        return 0;
    }

    @Override
    public void vibrate(int iLeftPower, int iRightPower, int iDurationMs) {

    }

    @Override
    public void vibrate(KeyboardData kbd) {
        // Bits 16..23 of extra1 hold the large power and bits 8..15 the small one. For example,
        // 0x00C84000 gives large 200 and small 64; only large is used for vibration.
        final int largePower = (kbd.extra1 >> 16) & 0xff;
        final int smallPower = (kbd.extra1 >> 8) & 0xff;
        MediaSdk.log(0, "vibrate, large=" + largePower + ", small=" + smallPower + ", uid=" + kbd.uid);
        // Zero large power returns before vibrateDevice, which also keeps a zero amplitude away
        // from createOneShot.
        if (largePower == 0) {
            return;
        }

        // kbd.uid is looked up as an Android input device id. An unknown id falls back to the
        // system vibrator.
        InputDevice device = InputDevice.getDevice(kbd.uid);
        if(device == null){
            Vibrator vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
            vibrateDevice(vibrator, largePower);
        }else{
            Vibrator vibrator = device.getVibrator();
            vibrateDevice(vibrator, largePower);

            final int sdkVersion = android.os.Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = device.getVibratorManager();

                VibrationEffect vibrationEffect =
                        VibrationEffect.createOneShot(1000, 200);

                CombinedVibration combinedVibration =
                        CombinedVibration.createParallel(vibrationEffect);

                vibratorManager.vibrate(combinedVibration);

                vibrator = vibratorManager.getDefaultVibrator();
            }
            vibrateDevice(vibrator, largePower);
        }
    }

    /**
     * Passing a null handler makes InputManager deliver device callbacks on the calling thread's
     * looper.
     */
    public final void registerListeners(){
        m_input_manager = (InputManager) getContext().getSystemService(Context.INPUT_SERVICE);
        m_input_manager.registerInputDeviceListener(this, null);
        setOnLongClickListener(v -> {
            if(m_sdk_obj == null)
                return true;

            // The flag is set before the movement check, so ACTION_UP skips the tap even when this
            // listener declines the event.
            m_long_click = true;
            // A finger that moved since going down returns false, leaving the long press
            // unconsumed. Otherwise two packets are sent, event 4 and then event 3, both with
            // buttonState 2.
            if(!m_action_dwon_point.equals(m_action_move_point))
                return false;

            m_mouse_data.uid = 0;
            m_mouse_data.event = 4;
            m_mouse_data.x = 0;
            m_mouse_data.y = 0;
            m_mouse_data.buttonState = 2;
            m_mouse_data.keyboardState = 0;
            m_sdk_obj.sendMouseData(4, 2, 0, 0, 0, 0);

            m_mouse_data.event = 3;
            m_sdk_obj.sendMouseData(3, 2, 0, 0, 0, 0);
            return true;
        });
    }

    /**
     * Position of the last ACTION_DOWN, compared on up and on long click to tell a still press
     * from a drag.
     */
    protected Point m_action_dwon_point = new Point();
    protected Point m_action_move_point = new Point();
    /**
     * Previous move position for relative deltas; (0, 0) means none yet.
     */
    protected Point m_action_last_move_point = new Point();
    protected boolean m_long_click = false;
    protected int m_full_keyboard_state;
    /**
     * Starts in absolute mode until onCursorData or setMouseMode changes it.
     */
    protected int m_mouse_mode = 2;
    /**
     * Reused scratch object. The values actually sent are passed explicitly to sendMouseData.
     */
    protected MouseData m_mouse_data = new MouseData();
    protected int m_mouse_move_ratio = 1;
    protected String m_virtual_keys;
    protected SdkObject m_sdk_obj;
    /**
     * Controller state keyed by Android device id. Entries are created on first access and removed
     * only in onInputDeviceRemoved.
     */
    protected Map<Integer, GamePadData> m_game_pad_data = new HashMap();
    protected InputManager m_input_manager;
}
