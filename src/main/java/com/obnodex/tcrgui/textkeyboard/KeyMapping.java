/*
 * Translates the codes of on-screen keys into lists of output key codes. The constructor fills two
 * SparseIntArray tables from literal characters and integer resources. getKeyCodeList sends each
 * key down one of four paths: a few keys go to getSpecialKeyCodes, some keys give an empty list,
 * some keys get their mapped code paired with the code stored for key_symbol_3004 in an order set
 * by the shift flag, and every other key is mapped one to one. getSpecialKeyCode reads the second
 * table and is called on its own, not through getKeyCodeList.
 */
package com.obnodex.tcrgui.textkeyboard;

import android.util.SparseIntArray;

import androidx.annotation.IntegerRes;

import com.braberio.watermelon.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyMapping {
    /**
     * Maps an input key code to one output code. Keys that were never put resolve to the
     * key_unknow resource value. SparseIntArray.put replaces an existing key, so if a resource
     * value equals another entry's key (a character, for instance), the later put wins.
     */
    private SparseIntArray keyCodeMap;
    /**
     * Maps a key to a small number (1, 2 and 5 to 14). Only getSpecialKeyCode reads it.
     */
    private SparseIntArray specialKeyMap;

    /**
     * Both tables must be filled before any lookup. Every getInteger call goes through
     * DLKeyboardUtil.getDefault(), so that must already resolve resources when a KeyMapping is
     * built.
     */
    KeyMapping(){
        initKeyCodeMap();
        initSpecialKeyMap();
    }

    private void initSpecialKeyMap(){
        specialKeyMap = new SparseIntArray();
        specialKeyMap.put(getInteger(R.integer.key_line_feed), 1);
        specialKeyMap.put(getInteger(R.integer.key_input), 2);
        // This key is the literal -3, not a resource value. It is also listed in isIgnoredKey, so
        // getKeyCodeList drops it, while getSpecialKeyCode still answers 5 for it.
        specialKeyMap.put(-3, 5);
        specialKeyMap.put(getInteger(R.integer.key_symbol), 6);
        specialKeyMap.put(getInteger(R.integer.key_win), 7);
        specialKeyMap.put(getInteger(R.integer.key_at), 8);
        specialKeyMap.put(getInteger(R.integer.key_point), 9);
        specialKeyMap.put(getInteger(R.integer.key_www_point), 10);
        specialKeyMap.put(getInteger(R.integer.key_point_com), 11);
        specialKeyMap.put(getInteger(R.integer.key_symbol_return), 12);
        specialKeyMap.put(getInteger(R.integer.key_symbol_language), 13);
        specialKeyMap.put(getInteger(R.integer.key_win_back), 14);
    }

    /**
     * Keys accepted here are handed to getSpecialKeyCodes before isIgnoredKey or checkKey is
     * consulted, so this check takes priority. Only key_symbol_1018, key_symbol_language and
     * key_input get codes there; key_point_com and key_www_point pass this check but come back as
     * an empty list.
     */
    private boolean checkIsKey(int keyCode) {
        return keyCode == getInteger(R.integer.key_input) ||
                keyCode == getInteger(R.integer.key_point_com) ||
                keyCode == getInteger(R.integer.key_www_point) ||
                keyCode == getInteger(R.integer.key_symbol_language) ||
                keyCode == getInteger(R.integer.key_symbol_1018);
    }

    /**
     * Keys that produce an empty list from getKeyCodeList. The int keyCode is autoboxed and
     * compared by equals against the boxed list entries, which include the literals -1008, -3 and
     * 0.
     */
    private boolean isIgnoredKey(int keyCode) {
        return Arrays.asList(getInteger(R.integer.key_capital), -1008,
                getInteger(R.integer.key_symbol_return), getInteger(R.integer.key_win_back),- 3,
                getInteger(R.integer.key_symbol), getInteger(R.integer.key_win),
                getInteger(R.integer.key_upturning), getInteger(R.integer.key_page_down), 0).contains(keyCode);
    }

    /**
     * Resolves the resource on every call. The check methods therefore rebuild their lists and
     * re-read resources each time they run, while the two tables are resolved once, at
     * construction.
     */
    private  Integer getInteger(@IntegerRes int resId){
        return DLKeyboardUtil.getDefault().getInteger(resId);
    }

    /**
     * Returns the stored value when the key is present and the key_unknow resource value
     * otherwise. For example, 'a' (97) is present and gives 65; a key that was never put gives
     * key_unknow's value.
     */
    private int getMappedKeyCode(int originKey){
        return keyCodeMap.indexOfKey(originKey) >= 0 ?
                keyCodeMap.valueAt(keyCodeMap.indexOfKey(originKey)): getInteger(R.integer.key_unknow);
    }

    /**
     * Letters of either case share the code of the upper-case character, so 'a' (97) and 'A' (65)
     * both map to 65. Several symbol resources share one output code with each other or with a
     * digit.
     */
    private void initKeyCodeMap(){
        keyCodeMap = new SparseIntArray();
        keyCodeMap.put('a', 65);
        keyCodeMap.put('b', 66);
        keyCodeMap.put('c', 67);
        keyCodeMap.put('d', 68);
        keyCodeMap.put('e', 69);
        keyCodeMap.put('f', 70);
        keyCodeMap.put('g', 71);
        keyCodeMap.put('h', 72);
        keyCodeMap.put('i', 73);
        keyCodeMap.put('j', 74);
        keyCodeMap.put('k', 75);
        keyCodeMap.put('l', 76);
        keyCodeMap.put('m', 77);
        keyCodeMap.put('n', 78);
        keyCodeMap.put('o', 79);
        keyCodeMap.put('p', 80);
        keyCodeMap.put('q', 81);
        keyCodeMap.put('r', 82);
        keyCodeMap.put('s', 83);
        keyCodeMap.put('t', 84);
        keyCodeMap.put('u', 85);
        keyCodeMap.put('v', 86);
        keyCodeMap.put('w', 87);
        keyCodeMap.put('x', 88);
        keyCodeMap.put('y', 89);
        keyCodeMap.put('z', 90);
        keyCodeMap.put('A', 65);
        keyCodeMap.put('B', 66);
        keyCodeMap.put('C', 67);
        keyCodeMap.put('D', 68);
        keyCodeMap.put('E', 69);
        keyCodeMap.put('F', 70);
        keyCodeMap.put('G', 71);
        keyCodeMap.put('H', 72);
        keyCodeMap.put('I', 73);
        keyCodeMap.put('J', 74);
        keyCodeMap.put('K', 75);
        keyCodeMap.put('L', 76);
        keyCodeMap.put('M', 77);
        keyCodeMap.put('N', 78);
        keyCodeMap.put('O', 79);
        keyCodeMap.put('P', 80);
        keyCodeMap.put('Q', 81);
        keyCodeMap.put('R', 82);
        keyCodeMap.put('S', 83);
        keyCodeMap.put('T', 84);
        keyCodeMap.put('U', 85);
        keyCodeMap.put('V', 86);
        keyCodeMap.put('W', 87);
        keyCodeMap.put('X', 88);
        keyCodeMap.put('Y', 89);
        keyCodeMap.put('Z', 90);
        // Digits map to their own character values, for example '0' to 48 and '9' to 57.
        keyCodeMap.put('0', 48);
        keyCodeMap.put('1', 49);
        keyCodeMap.put('2', 50);
        keyCodeMap.put('3', 51);
        keyCodeMap.put('4', 52);
        keyCodeMap.put('5', 53);
        keyCodeMap.put('6', 54);
        keyCodeMap.put('7', 55);
        keyCodeMap.put('8', 56);
        keyCodeMap.put('9', 57);
        keyCodeMap.put(96, 50);

        keyCodeMap.put(getInteger(R.integer.key_at), 50);
        keyCodeMap.put(getInteger(R.integer.key_symbol_29), 190);
        keyCodeMap.put(getInteger(R.integer.key_point), 190);
        // The two resources on these lines both map to 192, so a lookup cannot tell them apart.
        keyCodeMap.put(getInteger(R.integer.key_symbol_1), 192);
        keyCodeMap.put(getInteger(R.integer.key_symbol_2), 192);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3), 49);
        keyCodeMap.put(getInteger(R.integer.key_symbol_5), 51);
        keyCodeMap.put(getInteger(R.integer.key_symbol_33), 52);
        keyCodeMap.put(getInteger(R.integer.key_symbol_7), 53);
        keyCodeMap.put(getInteger(R.integer.key_symbol_9), 54);
        keyCodeMap.put(getInteger(R.integer.key_symbol_10), 55);
        keyCodeMap.put(getInteger(R.integer.key_symbol_11), 56);
        keyCodeMap.put(getInteger(R.integer.key_symbol_12), 57);
        keyCodeMap.put(getInteger(R.integer.key_symbol_13), 48);
        keyCodeMap.put(getInteger(R.integer.key_symbol_14), 189);
        keyCodeMap.put(getInteger(R.integer.key_symbol_15), 187);
        keyCodeMap.put(getInteger(R.integer.key_symbol_16), 189);
        keyCodeMap.put(getInteger(R.integer.key_symbol_17), 187);
        keyCodeMap.put(getInteger(R.integer.key_symbol_18), 219);
        keyCodeMap.put(getInteger(R.integer.key_symbol_19), 221);
        keyCodeMap.put(getInteger(R.integer.key_symbol_20), 219);
        keyCodeMap.put(getInteger(R.integer.key_symbol_21), 221);
        keyCodeMap.put(getInteger(R.integer.key_symbol_22), 220);
        keyCodeMap.put(getInteger(R.integer.key_symbol_23), 220);
        keyCodeMap.put(getInteger(R.integer.key_symbol_24), 186);
        keyCodeMap.put(getInteger(R.integer.key_symbol_25), 186);
        keyCodeMap.put(getInteger(R.integer.key_symbol_26), 222);
        keyCodeMap.put(getInteger(R.integer.key_symbol_27), 222);
        keyCodeMap.put(getInteger(R.integer.key_symbol_30), 188);
        keyCodeMap.put(getInteger(R.integer.key_symbol_31), 190);
        keyCodeMap.put(getInteger(R.integer.key_symbol_32), 191);
        keyCodeMap.put(getInteger(R.integer.key_symbol_6), 191);
        keyCodeMap.put(getInteger(R.integer.key_symbol_28), 188);

        keyCodeMap.put(' ', 32);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3001), 27);
        // The entries for key_symbol_3002 (17) and key_symbol_3004 (16) are the companion codes
        // that getSpecialKeyCodes and getKeyCodeList add next to a key's own code.
        keyCodeMap.put(getInteger(R.integer.key_symbol_3002), 17);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3003), 18);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3004), 16);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3005), 19);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3006), 93);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3007), 94);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3009), 91);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3010), 36);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3011), 35);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3012), 44);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3013), 145);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3014), 146);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3015), 45);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3016), 46);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3017), 33);
        keyCodeMap.put(getInteger(R.integer.key_symbol_3018), 34);

        // The twelve F-key resources map to the consecutive values 112 to 123.
        keyCodeMap.put(getInteger(R.integer.key_symbol_F1), 112);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F2), 113);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F3), 114);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F4), 115);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F5), 116);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F6), 117);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F7), 118);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F8), 119);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F9), 120);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F10), 121);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F11), 122);
        keyCodeMap.put(getInteger(R.integer.key_symbol_F12), 123);
        // key_line_feed and key_symbol_tab both give 9. key_line_feed is also in specialKeyMap,
        // with the value 1.
        keyCodeMap.put(getInteger(R.integer.key_line_feed), 9);
        keyCodeMap.put(getInteger(R.integer.key_symbol_tab), 9);
        keyCodeMap.put(getInteger(R.integer.key_delete), 8);
        keyCodeMap.put(getInteger(R.integer.key_confirm), 13);
        keyCodeMap.put(getInteger(R.integer.key_symbol_2034), 37);
        keyCodeMap.put(getInteger(R.integer.key_symbol_2035), 39);
        keyCodeMap.put(getInteger(R.integer.key_symbol_2036), 38);
        keyCodeMap.put(getInteger(R.integer.key_symbol_2037), 40);
        keyCodeMap.put(getInteger(R.integer.key_language), 160);
    }

    /**
     * Keys that receive the key_symbol_3004 companion code in getKeyCodeList. Only upper-case
     * letters are listed, so lower-case letters are mapped one to one. key_symbol_4 has no
     * keyCodeMap entry, so its own code in the pair is key_unknow's value.
     */
    public boolean checkKey(int keyCode){
        return Arrays.asList(getInteger(R.integer.key_symbol_2),
                getInteger(R.integer.key_symbol_3), getInteger(R.integer.key_symbol_4),
                getInteger(R.integer.key_at), getInteger(R.integer.key_symbol_5),
                getInteger(R.integer.key_symbol_7), getInteger(R.integer.key_symbol_9),
                getInteger(R.integer.key_symbol_10), getInteger(R.integer.key_symbol_11),
                getInteger(R.integer.key_symbol_12), getInteger(R.integer.key_symbol_13),
                getInteger(R.integer.key_symbol_16), getInteger(R.integer.key_symbol_17),
                getInteger(R.integer.key_symbol_20), getInteger(R.integer.key_symbol_21),
                getInteger(R.integer.key_symbol_23), getInteger(R.integer.key_symbol_25),
                getInteger(R.integer.key_symbol_27), getInteger(R.integer.key_symbol_30),
                getInteger(R.integer.key_symbol_31), getInteger(R.integer.key_symbol_6),
                getInteger(R.integer.key_symbol_33), (int) 'A', (int) 'B', (int) 'C',
                (int) 'D', (int) 'E', (int) 'F', (int) 'G', (int) 'H', (int) 'I',
                (int) 'J', (int) 'K', (int) 'L', (int) 'M', (int) 'N', (int) 'O',
                (int) 'P', (int) 'Q', (int) 'R', (int) 'S', (int) 'T', (int) 'U',
                (int) 'V', (int) 'W', (int) 'X', (int) 'Y', (int) 'Z').contains(keyCode);
    }

    /**
     * For the three listed keys, returns the mapped codes of key_symbol_3002 and key_symbol_3004
     * in an order set by shift: [17, 16] with shift and [16, 17] without. Any other key gives an
     * empty list.
     */
    private List getSpecialKeyCodes(int originKey, boolean isShift){
        List<Integer> codes = new ArrayList<>();
        if (originKey == getInteger(R.integer.key_symbol_1018) ||
                originKey == getInteger(R.integer.key_symbol_language) ||
                originKey == getInteger(R.integer.key_input)) {
            if (isShift) {
                codes.add(getMappedKeyCode(getInteger(R.integer.key_symbol_3002)));
                codes.add(getMappedKeyCode(getInteger(R.integer.key_symbol_3004)));
            } else {
                codes.add(getMappedKeyCode(getInteger(R.integer.key_symbol_3004)));
                codes.add(getMappedKeyCode(getInteger(R.integer.key_symbol_3002)));
            }
        }

        return codes;
    }

    /**
     * Lookup in specialKeyMap that falls back to the key_unknow resource value, the same way
     * getMappedKeyCode does.
     */
    public int getSpecialKeyCode(int originKey){
        return specialKeyMap.indexOfKey(originKey) >= 0 ?
                specialKeyMap.valueAt(specialKeyMap.indexOfKey(originKey)): getInteger(R.integer.key_unknow);
    }

    /**
     *  返回按键对应的键码列表，需要组合键时包含组合键的键码
     */
    public List<Integer> getKeyCodeList(int keyCode, boolean isShift) {
        // The order of the checks matters: special keys first, then ignored keys, then keys that
        // take a companion code, then plain mapping. A key that appears in more than one set is
        // handled by the first check that matches it.
        if (checkIsKey(keyCode)) {
            return getSpecialKeyCodes(keyCode,isShift);
        }

        List<Integer> codeList = new ArrayList<>();

        if (isIgnoredKey(keyCode)) {
            return codeList;
        }

        // Example, assuming no resource value equals 'B': 'B' (66) gives [66, 16] without shift
        // and [16, 66] with shift, while 'b' (98) fails this check and gives [66].
        if (checkKey(keyCode)) {
            if(isShift){
                codeList.add(getMappedKeyCode(getInteger(R.integer.key_symbol_3004)));
                codeList.add(getMappedKeyCode(keyCode));

            }else {
                codeList.add(getMappedKeyCode(keyCode));
                codeList.add(getMappedKeyCode(getInteger(R.integer.key_symbol_3004)));
            }
        }
        else {
            // A key found in no table still yields a one-element list holding key_unknow's value,
            // never an empty list.
            codeList.add(getMappedKeyCode(keyCode));
        }
        return codeList;
    }
}
