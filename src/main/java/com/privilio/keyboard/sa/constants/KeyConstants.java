/*
 * Holds three static lookup tables shared across the program. keyControl and keyNumber pair
 * HMInputOpData input constants with display labels, filled through InputOpHelper.putValue in
 * static initializers. stickKeyMaps records a pressed flag for each stick direction or button bit.
 * resetDirectionMap rewrites the direction entries, and calStickValue folds every pressed bit into
 * one int. The static blocks run in source order when the class loads, so all eighteen stick keys
 * are present and false before either method can be called.
 */
package com.privilio.keyboard.sa.constants;

import com.media.atkit.obf.InputOpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * A holder of static state: it has no instance fields, and every member is reached through the
 * class itself.
 */
public class KeyConstants {
    /**
     * Declared as Map but built as a HashMap, because every putValue call below casts it to a raw
     * HashMap. Switching to another Map implementation would throw ClassCastException inside the
     * static initializer, and class loading would then fail with ExceptionInInitializerError.
     */
    public static final Map<Integer, String> keyControl = new HashMap<>();
    /**
     * Filled only in the second static block, with numpad digits and numpad operators. It uses the
     * same HashMap cast as keyControl, so the same rule about its implementation applies.
     */
    public static final Map<Integer, String> keyNumber = new HashMap<>();
    //摇杆方向及按键位的按下状态，键为位值
    public static final Map<Integer, Boolean> stickKeyMaps = new HashMap<>();

    /**
     * Returns the bitwise OR of every key whose flag is true; with nothing pressed it returns 0.
     * Example: if 1, 4 and 16 are true, the result is 1|4|16 = 21. Because 5 equals 1|4, a lone
     * true 5 also yields 5, so composite direction keys cannot be told apart from their two
     * component bits once they are combined.
     */
    public static int calStickValue() {
        int value = 0;
        // HashMap iteration order does not matter here, since OR is commutative and a duplicate
        // bit adds nothing.
        for (Map.Entry<Integer, Boolean> stickEntry : stickKeyMaps.entrySet()) {
            // The Boolean is auto-unboxed, so a null value stored under any key would throw
            // NullPointerException. The put calls in this class store only true or false.
            if (stickEntry.getValue()) {
                value |= stickEntry.getKey();
            }
        }
        return value;
    }

    /**
     * Rewrites only the eight direction keys, so at most one direction stays pressed. It leaves
     * 16, 32, 64, 128, 256, 512 and 4096 through 32768 untouched. A value outside the eight keys,
     * such as 0, clears all eight. Example: after resetDirectionMap(6), with every other key
     * false, calStickValue returns 6; if 16 was already true, it returns 22.
     */
    public static void resetDirectionMap(int value) {
        stickKeyMaps.put(1, value == 1);
        stickKeyMaps.put(2, value == 2);
        stickKeyMaps.put(4, value == 4);
        // Keys 5, 6, 9 and 10 equal 1|4, 2|4, 1|8 and 2|8. One call can therefore set a two-bit
        // direction through a single entry instead of two separate single-bit entries.
        stickKeyMaps.put(5, value == 5);
        stickKeyMaps.put(6, value == 6);
        stickKeyMaps.put(8, value == 8);
        stickKeyMaps.put(9, value == 9);
        stickKeyMaps.put(10, value == 10);
    }
    static {
        // Fills keyControl with a label for each control key, letter, digit, function key and
        // punctuation key. The first argument is an HMInputOpData constant and the last is the
        // text stored for it.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkBack, (HashMap) keyControl, "Back");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkTab, (HashMap) keyControl, "Tab");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkReturn, (HashMap) keyControl, "Enter");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkShift, (HashMap) keyControl, "`Shift`");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkControl, (HashMap) keyControl, "Ctrl");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkMenu, (HashMap) keyControl, "Alt");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkCapital, (HashMap) keyControl, "Caps");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEscape, (HashMap) keyControl, "Esc");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkSpace, (HashMap) keyControl, "Space");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkPrior, (HashMap) keyControl, "PgUp");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNext, (HashMap) keyControl, "PgDn");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkEnd, (HashMap) keyControl, "End");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkHome, (HashMap) keyControl, "Home");
        // The arrow keys are labelled with arrow characters rather than words.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkLeft, (HashMap) keyControl, "←");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkUp, (HashMap) keyControl, "↑");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkRight, (HashMap) keyControl, "→");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDown, (HashMap) keyControl, "↓");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkInsert, (HashMap) keyControl, "Ins");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDelete, (HashMap) keyControl, "Del");
        // These top-row digit labels share their text with the numpad entries in keyNumber, but
        // they are kept in a different map.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey0, (HashMap) keyControl, "0");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey1, (HashMap) keyControl, "1");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey2, (HashMap) keyControl, "2");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey3, (HashMap) keyControl, "3");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey4, (HashMap) keyControl, "4");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey5, (HashMap) keyControl, "5");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey6, (HashMap) keyControl, "6");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey7, (HashMap) keyControl, "7");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey8, (HashMap) keyControl, "8");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKey9, (HashMap) keyControl, "9");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyA, (HashMap) keyControl, "A");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyB, (HashMap) keyControl, "B");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyC, (HashMap) keyControl, "C");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyD, (HashMap) keyControl, "D");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyE, (HashMap) keyControl, "E");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyF, (HashMap) keyControl, "F");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyG, (HashMap) keyControl, "G");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyH, (HashMap) keyControl, "H");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyI, (HashMap) keyControl, "I");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyJ, (HashMap) keyControl, "J");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyK, (HashMap) keyControl, "K");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyL, (HashMap) keyControl, "L");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyM, (HashMap) keyControl, "M");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyN, (HashMap) keyControl, "N");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyO, (HashMap) keyControl, "O");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyP, (HashMap) keyControl, "P");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyQ, (HashMap) keyControl, "Q");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyR, (HashMap) keyControl, "R");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyS, (HashMap) keyControl, "S");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyT, (HashMap) keyControl, "T");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyU, (HashMap) keyControl, "U");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyV, (HashMap) keyControl, "V");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyW, (HashMap) keyControl, "W");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyX, (HashMap) keyControl, "X");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyY, (HashMap) keyControl, "Y");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyKeyZ, (HashMap) keyControl, "Z");
        // Function keys F1 to F12 follow, each with its own name as its label.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF1, (HashMap) keyControl, "F1");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF2, (HashMap) keyControl, "F2");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF3, (HashMap) keyControl, "F3");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF4, (HashMap) keyControl, "F4");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF5, (HashMap) keyControl, "F5");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF6, (HashMap) keyControl, "F6");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF7, (HashMap) keyControl, "F7");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF8, (HashMap) keyControl, "F8");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF9, (HashMap) keyControl, "F9");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF10, (HashMap) keyControl, "F10");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF11, (HashMap) keyControl, "F11");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkF12, (HashMap) keyControl, "F12");
        // The punctuation keys below take the printed symbol as their label.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem1, (HashMap) keyControl, ";");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemPlus, (HashMap) keyControl, "=");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemComma, (HashMap) keyControl, ",");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemMinus, (HashMap) keyControl, "-");
        // The same OemPeriod constant is also entered into keyNumber with the same "." label, in
        // the second static block.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemPeriod, (HashMap) keyControl, ".");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem2, (HashMap) keyControl, "/");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem3, (HashMap) keyControl, "`");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem4, (HashMap) keyControl, "[");
        // The Java literal "\\" is a single backslash character.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem5, (HashMap) keyControl, "\\");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem6, (HashMap) keyControl, "]");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOem7, (HashMap) keyControl, "‘");
    }

    static {
        // Fills keyNumber with numpad digits and arithmetic operators, using the same helper and
        // the same cast as the first block.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad0, (HashMap) keyNumber, "0");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad1, (HashMap) keyNumber, "1");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad2, (HashMap) keyNumber, "2");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad3, (HashMap) keyNumber, "3");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad4, (HashMap) keyNumber, "4");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad5, (HashMap) keyNumber, "5");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad6, (HashMap) keyNumber, "6");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad7, (HashMap) keyNumber, "7");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad8, (HashMap) keyNumber, "8");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkNumpad9, (HashMap) keyNumber, "9");
        // The operator entries store the printed symbol, just as the digit entries do.
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkDivide, (HashMap) keyNumber, "/");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkMultiply, (HashMap) keyNumber, "*");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkSubtract, (HashMap) keyNumber, "-");
        InputOpHelper.putValue(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkAdd, (HashMap) keyNumber, "+");
        // This line and the next bypass InputOpHelper and put directly into the map, keyed by the
        // int from getValue(). The separator constant is labelled "Enter" here.
        keyNumber.put(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkSeparator.getValue(), "Enter");
        // This adds "." to keyNumber under OemPeriod's int value, so that constant is entered in
        // both maps.
        keyNumber.put(HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpKeyVkOemPeriod.getValue(), ".");
    }

    static {
        // Registers every known stick bit as not pressed. calStickValue therefore returns 0 until
        // something sets a flag, and resetDirectionMap only overwrites keys already listed here.
        stickKeyMaps.put(1, false);
        stickKeyMaps.put(2, false);
        stickKeyMaps.put(4, false);
        stickKeyMaps.put(5, false);
        stickKeyMaps.put(6, false);
        stickKeyMaps.put(8, false);
        stickKeyMaps.put(9, false);
        stickKeyMaps.put(10, false);
        // From here on, each key is a single power of two above 8. None of these bits overlaps 1,
        // 2, 4 or 8, so they stay distinct from the direction bits in the OR built by
        // calStickValue.
        stickKeyMaps.put(16, false);
        stickKeyMaps.put(32, false);
        // The keys jump from 32 straight to 4096 and later fill in 64 to 512. Insertion order has
        // no effect, since HashMap does not keep it and calStickValue does not depend on it.
        stickKeyMaps.put(4096, false);
        stickKeyMaps.put(8192, false);
        stickKeyMaps.put(16384, false);
        stickKeyMaps.put(32768, false);
        stickKeyMaps.put(64, false);
        stickKeyMaps.put(256, false);
        stickKeyMaps.put(128, false);
        // Eighteen keys are registered in total: eight direction values and ten single-bit keys.
        stickKeyMaps.put(512, false);
    }
}
