/*
 * Translates Android key input into the HMInputOpData operation codes and classifies input events
 * by their source. A static table, filled once when the class is initialized, maps Android
 * KeyEvent key codes to HMOneInputOPData_InputOP values, and getRealInputOp looks codes up in it.
 * For any key without an entry it returns null. Two stateless helpers test whether an event comes
 * from a joystick or gamepad that reports X and Y axes, and whether a motion event is a
 * primary-button change from a mouse or stylus. The JOY_KEY constants give each gamepad button its
 * own bit so that several buttons fit in one int mask.
 */
package com.media.atkit.utils;

import android.os.Build;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.privilio.keyboard.sa.constants.HMInputOpData;

import java.util.HashMap;

public class HmInputDeviceManager {
    /**
     * Keyed by the Android key code, boxed to Integer. The map is public and mutable, so a put
     * made elsewhere after initialization changes what getRealInputOp returns. A second put for
     * the same key code replaces the earlier value.
     */
    public static final HashMap<Integer, HMInputOpData.HMOneInputOPData_InputOP> AtPlayer = new HashMap<Integer, HMInputOpData.HMOneInputOPData_InputOP>();
    static {
        // 添加键值对
        AtPlayer.put(KeyEvent.KEYCODE_ESCAPE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEscape);
        // Function keys map one to one. From here the entries follow the physical keyboard rows:
        // number row, Tab row, Caps row, Shift row, then modifiers and space, arrows, numpad and
        // the navigation block. The order has no effect on lookups.
        AtPlayer.put(KeyEvent.KEYCODE_F1, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF1);
        AtPlayer.put(KeyEvent.KEYCODE_F2, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF2);
        AtPlayer.put(KeyEvent.KEYCODE_F3, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF3);
        AtPlayer.put(KeyEvent.KEYCODE_F4, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF4);
        AtPlayer.put(KeyEvent.KEYCODE_F5, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF5);
        AtPlayer.put(KeyEvent.KEYCODE_F6, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF6);
        AtPlayer.put(KeyEvent.KEYCODE_F7, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF7);
        AtPlayer.put(KeyEvent.KEYCODE_F8, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF8);
        AtPlayer.put(KeyEvent.KEYCODE_F9, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF9);
        AtPlayer.put(KeyEvent.KEYCODE_F10, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF10);
        AtPlayer.put(KeyEvent.KEYCODE_F11, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF11);
        AtPlayer.put(KeyEvent.KEYCODE_F12, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF12);
        // The key left of 1 and the punctuation keys map to the OEM-named values rather than to
        // character values. The table works on physical keys, not on the characters they type.
        AtPlayer.put(KeyEvent.KEYCODE_GRAVE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem3);
        AtPlayer.put(KeyEvent.KEYCODE_1, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey1);
        AtPlayer.put(KeyEvent.KEYCODE_2, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey2);
        AtPlayer.put(KeyEvent.KEYCODE_3, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey3);
        AtPlayer.put(KeyEvent.KEYCODE_4, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey4);
        AtPlayer.put(KeyEvent.KEYCODE_5, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey5);
        AtPlayer.put(KeyEvent.KEYCODE_6, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey6);
        AtPlayer.put(KeyEvent.KEYCODE_7, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey7);
        AtPlayer.put(KeyEvent.KEYCODE_8, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey8);
        AtPlayer.put(KeyEvent.KEYCODE_9, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey9);
        AtPlayer.put(KeyEvent.KEYCODE_0, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey0);
        // The lookup takes only the key code and ignores meta state, so the = key gives the same
        // value with or without Shift. The same holds for every entry.
        AtPlayer.put(KeyEvent.KEYCODE_MINUS, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOEM_MINUS);
        AtPlayer.put(KeyEvent.KEYCODE_EQUALS, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOEM_PLUS);
        // On Android KEYCODE_DEL is the Backspace key, which is why it pairs with the Back value.
        // FORWARD_DEL is the Delete key.
        AtPlayer.put(KeyEvent.KEYCODE_DEL, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkBack);
        AtPlayer.put(KeyEvent.KEYCODE_FORWARD_DEL, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDelete);
        AtPlayer.put(KeyEvent.KEYCODE_TAB, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkTab);
        AtPlayer.put(KeyEvent.KEYCODE_Q, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyQ);
        AtPlayer.put(KeyEvent.KEYCODE_W, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW);
        AtPlayer.put(KeyEvent.KEYCODE_E, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyE);
        AtPlayer.put(KeyEvent.KEYCODE_R, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyR);
        AtPlayer.put(KeyEvent.KEYCODE_T, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyT);
        AtPlayer.put(KeyEvent.KEYCODE_Y, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyY);
        AtPlayer.put(KeyEvent.KEYCODE_U, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyU);
        AtPlayer.put(KeyEvent.KEYCODE_I, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyI);
        AtPlayer.put(KeyEvent.KEYCODE_O, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyO);
        AtPlayer.put(KeyEvent.KEYCODE_P, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyP);
        AtPlayer.put(KeyEvent.KEYCODE_LEFT_BRACKET, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem4);
        AtPlayer.put(KeyEvent.KEYCODE_RIGHT_BRACKET, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem6);
        AtPlayer.put(KeyEvent.KEYCODE_BACKSLASH, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem5);
        AtPlayer.put(KeyEvent.KEYCODE_CAPS_LOCK, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkCapital);
        AtPlayer.put(KeyEvent.KEYCODE_A, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA);
        AtPlayer.put(KeyEvent.KEYCODE_S, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS);
        AtPlayer.put(KeyEvent.KEYCODE_D, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD);
        AtPlayer.put(KeyEvent.KEYCODE_F, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyF);
        AtPlayer.put(KeyEvent.KEYCODE_G, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyG);
        AtPlayer.put(KeyEvent.KEYCODE_H, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyH);
        AtPlayer.put(KeyEvent.KEYCODE_J, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyJ);
        AtPlayer.put(KeyEvent.KEYCODE_K, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyK);
        AtPlayer.put(KeyEvent.KEYCODE_L, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyL);
        AtPlayer.put(KeyEvent.KEYCODE_SEMICOLON, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem1);
        AtPlayer.put(KeyEvent.KEYCODE_APOSTROPHE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem7);
        AtPlayer.put(KeyEvent.KEYCODE_ENTER, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkReturn);
        // Left and right Shift and left and right Ctrl each get a distinct value. Only the left
        // Alt is listed, so KEYCODE_ALT_RIGHT has no entry and getRealInputOp returns null for it.
        AtPlayer.put(KeyEvent.KEYCODE_SHIFT_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkShift);
        AtPlayer.put(KeyEvent.KEYCODE_Z, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyZ);
        AtPlayer.put(KeyEvent.KEYCODE_X, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyX);
        AtPlayer.put(KeyEvent.KEYCODE_C, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyC);
        AtPlayer.put(KeyEvent.KEYCODE_V, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyV);
        AtPlayer.put(KeyEvent.KEYCODE_B, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyB);
        AtPlayer.put(KeyEvent.KEYCODE_N, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyN);
        AtPlayer.put(KeyEvent.KEYCODE_M, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyM);
        AtPlayer.put(KeyEvent.KEYCODE_COMMA, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemComma);
        AtPlayer.put(KeyEvent.KEYCODE_PERIOD, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemPeriod);
        AtPlayer.put(KeyEvent.KEYCODE_SLASH, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem2);
        AtPlayer.put(KeyEvent.KEYCODE_SHIFT_RIGHT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRshift);
        AtPlayer.put(KeyEvent.KEYCODE_CTRL_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLcontrol);
        AtPlayer.put(KeyEvent.KEYCODE_CTRL_RIGHT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRcontrol);
        AtPlayer.put(KeyEvent.KEYCODE_ALT_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLmenu);
        AtPlayer.put(KeyEvent.KEYCODE_SPACE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkSpace);
        // A hardware keyboard's arrow keys report the DPAD key codes on Android, so these entries
        // cover the arrow keys.
        AtPlayer.put(KeyEvent.KEYCODE_DPAD_UP, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp);
        AtPlayer.put(KeyEvent.KEYCODE_DPAD_DOWN, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown);
        AtPlayer.put(KeyEvent.KEYCODE_DPAD_LEFT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft);
        AtPlayer.put(KeyEvent.KEYCODE_DPAD_RIGHT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight);
        // Numpad keys map to their own Numpad values, separate from the number row. NumLock state
        // is not consulted, so KEYCODE_NUMPAD_1 always yields Numpad1.
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_1, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad1);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_2, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad2);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_3, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad3);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_4, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad4);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_5, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad5);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_6, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad6);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_7, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad7);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_8, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad8);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_9, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad9);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_0, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad0);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_DIVIDE, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDIVIDE);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_MULTIPLY, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkMultiply);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_SUBTRACT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkSubtract);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_ADD, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkAdd);
        AtPlayer.put(KeyEvent.KEYCODE_NUMPAD_DOT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDecimal);
        // Page Up and Page Down pair with the values named Prior and Next.
        AtPlayer.put(KeyEvent.KEYCODE_PAGE_UP, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkPrior);
        AtPlayer.put(KeyEvent.KEYCODE_PAGE_DOWN, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNext);
        AtPlayer.put(KeyEvent.KEYCODE_MOVE_HOME, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkHome);
        AtPlayer.put(KeyEvent.KEYCODE_MOVE_END, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEnd);
        AtPlayer.put(KeyEvent.KEYCODE_INSERT, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkInsert);
        AtPlayer.put(KeyEvent.KEYCODE_SCROLL_LOCK, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkScrLk);
        // KEYCODE_BREAK is the Pause/Break key, paired with the Pause value.
        AtPlayer.put(KeyEvent.KEYCODE_BREAK, HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkPause);
    }

    /**
     * This is a plain map lookup with the int autoboxed. Unmapped codes, such as a media key or
     * KEYCODE_ALT_RIGHT, return null, so callers must check for null before using the result.
     */
    public static HMInputOpData.HMOneInputOPData_InputOP getRealInputOp(int androidKey) {
        return AtPlayer.get(androidKey);
    }


    /**
     * Each button owns one bit, so a pressed set is the OR of its flags. For example, Up plus A is
     * 1 | 4096 = 4097. A flag is tested with (mask & JOY_KEY_A) != 0.
     */
    public static final int JOY_KEY_UP = (1);
    public static final int JOY_KEY_DOWN = (1 << 1);
    public static final int JOY_KEY_LEFT = (1 << 2);
    public static final int JOY_KEY_RIGHT = (1 << 3);

    public static final int JOY_KEY_START = (1 << 4);
    public static final int JOY_KEY_SELECT = (1 << 5);
    public static final int JOY_KEY_LS = (1 << 6);
    public static final int JOY_KEY_RS = (1 << 7);

    /**
     * Only L1 and R1 are defined in this group.
     */
    public static final int JOY_KEY_L1 = (1 << 8);
    public static final int JOY_KEY_R1 = (1 << 9);

    /**
     * Bits 10 and 11 are left unassigned, so the face buttons start at 4096. Any decoder of these
     * masks must use the same bit positions.
     */
    public static final int JOY_KEY_A = (1 << 12);
    public static final int JOY_KEY_B = (1 << 13);
    public static final int JOY_KEY_X = (1 << 14);
    public static final int JOY_KEY_Y = (1 << 15);

    /**
     * Both conditions must hold. The event's source must carry the joystick or gamepad source, and
     * its device must report X and Y motion ranges. A null event, or an event whose device cannot
     * be found, gives false. A KeyEvent from such a device also passes, since only the source and
     * the device are checked.
     */
    public static boolean isJoyStick(InputEvent event) {
        if (event == null) {
            return false;
        }
        boolean sourceOk = false;
        int source = event.getSource();
        // The AND result is compared with the whole constant, so every bit of that source value
        // must be present. A source that shares only some of those bits does not count.
        if ((source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK || (source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
            sourceOk = true;
        }

        boolean hasAxis = false;
        InputDevice dev = event.getDevice();
        // getMotionRange returns null for an axis the device does not report, so this requires
        // both X and Y. A gamepad-sourced device with no stick axes fails here.
        if (dev != null && dev.getMotionRange(MotionEvent.AXIS_X) != null && dev.getMotionRange(MotionEvent.AXIS_Y) != null) {
            // 游戏设备通常包含这些轴
            hasAxis = true;
        }
        return sourceOk && hasAxis;
    }

    /**
     * Gives false on devices below SDK 26 and for null data. Otherwise it is true when a mouse or
     * stylus source reports the primary button as the action button. That holds for both the press
     * and the release of the button, so callers must read the action to tell them apart.
     * getActionButton is only meaningful for button press and release actions, and so is this
     * result.
     */
    public static boolean isMouseLeftKeyEvent(MotionEvent data) {
        if (data != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                int source = data.getSource();
                if (((source & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE
                        || (source & InputDevice.SOURCE_STYLUS) == InputDevice.SOURCE_STYLUS) && (data.getActionButton() == MotionEvent.BUTTON_PRIMARY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
