/*
 * Maps integer key codes to the short labels shown on keys, using one static table filled once
 * when the class loads. getTencentContent looks a code up and returns an empty string for any code
 * not in the table, such as the negative mouse codes in KeyboardKeyFactory, so callers never get
 * null. Several codes share a label, for example the top-row and keypad digits, so a label cannot
 * be turned back into a code. The same codes carry identifiers in KeyboardKeyFactory, and a key
 * added to one table has no entry in the other until it is added there too.
 */
package com.obnodex.keyboard.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class KeyboardContentFactory {
    private static final HashMap<Integer, String> mButtonContentMap = new HashMap<>();
        static {
            // 数字键盘
            mButtonContentMap.put(2, "1");
            mButtonContentMap.put(3, "2");
            mButtonContentMap.put(4, "3");
            mButtonContentMap.put(5, "4");
            mButtonContentMap.put(6, "5");
            mButtonContentMap.put(7, "6");
            mButtonContentMap.put(8, "7");
            mButtonContentMap.put(9, "8");
            mButtonContentMap.put(10, "9");
            // Top-row digits run from 2 to 11 in 1…9, 0 order, so 11 gives "0", not "10".
            mButtonContentMap.put(11, "0");
            //功能键键盘
            mButtonContentMap.put(59, "F1");
            mButtonContentMap.put(60, "F2");
            mButtonContentMap.put(61, "F3");
            mButtonContentMap.put(62, "F4");
            mButtonContentMap.put(63, "F5");
            mButtonContentMap.put(64, "F6");
            mButtonContentMap.put(65, "F7");
            mButtonContentMap.put(66, "F8");
            mButtonContentMap.put(67, "F9");
            mButtonContentMap.put(68, "F10");
            // F11 and F12 jump to 87 and 88 instead of following F10 at 68.
            mButtonContentMap.put(87, "F11");
            mButtonContentMap.put(88, "F12");
            // 26英文字母键盘
            mButtonContentMap.put(16, "Q");
            // Letters follow the keyboard rows: 16–25 is the Q row, 30–38 the A row and 44–50 the
            // Z row, so 30 gives "A".
            mButtonContentMap.put(17, "W");
            mButtonContentMap.put(18, "E");
            mButtonContentMap.put(19, "R");
            mButtonContentMap.put(20, "T");
            mButtonContentMap.put(21, "Y");
            mButtonContentMap.put(22, "U");
            mButtonContentMap.put(23, "I");
            mButtonContentMap.put(24, "O");
            mButtonContentMap.put(25, "P");
            mButtonContentMap.put(30, "A");
            mButtonContentMap.put(31, "S");
            mButtonContentMap.put(32, "D");
            mButtonContentMap.put(33, "F");
            mButtonContentMap.put(34, "G");
            mButtonContentMap.put(35, "H");
            mButtonContentMap.put(36, "J");
            mButtonContentMap.put(37, "K");
            mButtonContentMap.put(38, "L");
            mButtonContentMap.put(44, "Z");
            mButtonContentMap.put(45, "X");
            mButtonContentMap.put(46, "C");
            mButtonContentMap.put(47, "V");
            mButtonContentMap.put(48, "B");
            mButtonContentMap.put(49, "N");
            mButtonContentMap.put(50, "M");
            // 特殊控制键
            mButtonContentMap.put(1, "Esc");
            mButtonContentMap.put(15, "Tab");
            mButtonContentMap.put(58, "Caps");
            mButtonContentMap.put(28, "Enter");
            mButtonContentMap.put(42, "Shift");
            mButtonContentMap.put(29, "Ctrl");
            mButtonContentMap.put(56, "Alt");
            mButtonContentMap.put(57, "Space");
            mButtonContentMap.put(111, "Delete");
            // Codes 111 and 112 both stand for delete, one with a long label and one with a short
            // label.
            mButtonContentMap.put(112, "Del");
            // 方向键
            mButtonContentMap.put(103, "↑");
            mButtonContentMap.put(108, "↓");
            mButtonContentMap.put(105, "←");
            mButtonContentMap.put(106, "→");
            // 符号
            mButtonContentMap.put(41, "`");
            mButtonContentMap.put(12, "-");
            mButtonContentMap.put(13, "=");
            mButtonContentMap.put(26, "[");
            mButtonContentMap.put(27, "]");
            mButtonContentMap.put(43, "\\");
            mButtonContentMap.put(39, ";");
            mButtonContentMap.put(40, "'");
            // Comma, period and slash use 310–312 instead of small codes like the other symbols.
            mButtonContentMap.put(310, ",");
            mButtonContentMap.put(311, ".");
            mButtonContentMap.put(312, "/");
            // 数字键盘
            mButtonContentMap.put(301, "1");
            mButtonContentMap.put(302, "2");
            mButtonContentMap.put(303, "3");
            mButtonContentMap.put(304, "4");
            mButtonContentMap.put(305, "5");
            mButtonContentMap.put(306, "6");
            mButtonContentMap.put(307, "7");
            mButtonContentMap.put(308, "8");
            mButtonContentMap.put(309, "9");
            // Keypad digits 300–309 reuse the top-row labels, so 305 and 6 both read "5".
            mButtonContentMap.put(300, "0");
            mButtonContentMap.put(220, "+");
            mButtonContentMap.put(221, "-");
            mButtonContentMap.put(222, "*");
            mButtonContentMap.put(223, "/");
            mButtonContentMap.put(224, ".");
            // Code 225 repeats the "Enter" label of code 28.
            mButtonContentMap.put(225, "Enter");
            // 特殊按键
            mButtonContentMap.put(110, "Ins");
            mButtonContentMap.put(104, "PgUp");
            mButtonContentMap.put(109, "PaDn");
            mButtonContentMap.put(102, "Home");
            mButtonContentMap.put(107, "End");
            // -2 is the only negative code in this table.
            mButtonContentMap.put(-2, "Win");
            // 双功能按键
            mButtonContentMap.put(321, "Alt");
            mButtonContentMap.put(320, "Shift");
            mButtonContentMap.put(322, "Ctrl");
        }

    /**
     * 获取当前按键的类型，字符
     * @param keyCode 当前按键
     * @return 对应按键
     */
    public static String getTencentContent(int keyCode) {
        // The result is "" both for codes missing from the table and for an empty stored label,
        // since TextUtils.isEmpty accepts null.
        String result = mButtonContentMap.get(keyCode);
        return TextUtils.isEmpty(result) ? "" : result ;
    }
}
