/*
 * Keeps a two-way mapping between integer codes for mouse buttons, the wheel and keyboard keys,
 * and string identifiers such as "keyboard_a" or "mouse_left". getTencentKey goes from code to
 * identifier with a hash lookup and returns an empty string for unknown codes. getBukayunKey goes
 * back the other way by scanning every entry, and returns 0 when nothing matches. The table is
 * filled once at class load and is public, so any entry other code puts in it is seen by both
 * lookups.
 */
package com.obnodex.keyboard.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class KeyboardKeyFactory {
    /**
     * Every identifier in the table is distinct, which keeps the reverse lookup unambiguous. If an
     * identifier were duplicated, getBukayunKey would return whichever code HashMap iteration
     * reaches first.
     */
    public static final HashMap<Integer, String> mButtonKeyMap = new HashMap<>();
    static {
        // 鼠标
        mButtonKeyMap.put(-10, "mouse_left"); // 鼠标左键
        mButtonKeyMap.put(-20, "mouse_right"); // 鼠标右键
        mButtonKeyMap.put(-11, "mouse_middle"); // 鼠标中键
        mButtonKeyMap.put(-30, "mouse_scroll_up"); // 鼠标滚轮上
        mButtonKeyMap.put(-31, "mouse_scroll_down"); // 鼠标滚轮下

        // 数字键盘
        mButtonKeyMap.put(2, "keyboard_1"); // 数字键盘_1
        mButtonKeyMap.put(3, "keyboard_2"); // 数字键盘_2
        mButtonKeyMap.put(4, "keyboard_3"); // 数字键盘_3
        mButtonKeyMap.put(5, "keyboard_4"); // 数字键盘_4
        mButtonKeyMap.put(6, "keyboard_5"); // 数字键盘_5
        mButtonKeyMap.put(7, "keyboard_6"); // 数字键盘_6
        mButtonKeyMap.put(8, "keyboard_7"); // 数字键盘_7
        mButtonKeyMap.put(9, "keyboard_8"); // 数字键盘_8
        mButtonKeyMap.put(10, "keyboard_9"); // 数字键盘_9
        mButtonKeyMap.put(11, "keyboard_0"); // 数字键盘_0

        //功能键键盘
        mButtonKeyMap.put(59, "keyboard_F1");
        mButtonKeyMap.put(60, "keyboard_F2");
        mButtonKeyMap.put(61, "keyboard_F3");
        mButtonKeyMap.put(62, "keyboard_F4");
        mButtonKeyMap.put(63, "keyboard_F5");
        mButtonKeyMap.put(64, "keyboard_F6");
        mButtonKeyMap.put(65, "keyboard_F7");
        mButtonKeyMap.put(66, "keyboard_F8");
        mButtonKeyMap.put(67, "keyboard_F9");
        mButtonKeyMap.put(68, "keyboard_F10");
        mButtonKeyMap.put(87, "keyboard_F11");
        mButtonKeyMap.put(88, "keyboard_F12");
        // 26英文字母键盘
        mButtonKeyMap.put(16, "keyboard_q");
        // Identifiers use lowercase letters and matching is case-sensitive, so "keyboard_a" finds
        // 30 but "keyboard_A" finds 0.
        mButtonKeyMap.put(17, "keyboard_w");
        mButtonKeyMap.put(18, "keyboard_e");
        mButtonKeyMap.put(19, "keyboard_r");
        mButtonKeyMap.put(20, "keyboard_t");
        mButtonKeyMap.put(21, "keyboard_y");
        mButtonKeyMap.put(22, "keyboard_u");
        mButtonKeyMap.put(23, "keyboard_i");
        mButtonKeyMap.put(24, "keyboard_o");
        mButtonKeyMap.put(25, "keyboard_p");
        mButtonKeyMap.put(30, "keyboard_a");
        mButtonKeyMap.put(31, "keyboard_s");
        mButtonKeyMap.put(32, "keyboard_d");
        mButtonKeyMap.put(33, "keyboard_f");
        mButtonKeyMap.put(34, "keyboard_g");
        mButtonKeyMap.put(35, "keyboard_h");
        mButtonKeyMap.put(36, "keyboard_j");
        mButtonKeyMap.put(37, "keyboard_k");
        mButtonKeyMap.put(38, "keyboard_l");
        mButtonKeyMap.put(44, "keyboard_z");
        mButtonKeyMap.put(45, "keyboard_x");
        mButtonKeyMap.put(46, "keyboard_c");
        mButtonKeyMap.put(47, "keyboard_v");
        mButtonKeyMap.put(48, "keyboard_b");
        mButtonKeyMap.put(49, "keyboard_n");
        mButtonKeyMap.put(50, "keyboard_m");
        // 特殊控制键
        mButtonKeyMap.put(1, "keyboard_Esc");
        mButtonKeyMap.put(15, "keyboard_Tab");
        mButtonKeyMap.put(58, "keyboard_CapsLock");
        mButtonKeyMap.put(42, "keyboard_Shift");
        mButtonKeyMap.put(29, "keyboard_Ctrl");
        mButtonKeyMap.put(56, "keyboard_Alt");
        mButtonKeyMap.put(57, "keyboard_Space");
        mButtonKeyMap.put(111, "keyboard_Delete");
        mButtonKeyMap.put(112, "keyboard_Del");
        mButtonKeyMap.put(28, "keyboard_Enter");
        // 方向键
        mButtonKeyMap.put(103, "keyboard_↑");
        // Arrow identifiers contain the arrow characters themselves, so a reverse lookup needs
        // those exact characters.
        mButtonKeyMap.put(108, "keyboard_↓");
        mButtonKeyMap.put(105, "keyboard_←");
        mButtonKeyMap.put(106, "keyboard_→");
        // 符号
        mButtonKeyMap.put(41, "keyboard_`");
        mButtonKeyMap.put(12, "keyboard_-");
        mButtonKeyMap.put(13, "keyboard_=");
        mButtonKeyMap.put(26, "keyboard_[");
        mButtonKeyMap.put(27, "keyboard_]");
        mButtonKeyMap.put(43, "keyboard_\\");
        mButtonKeyMap.put(39, "keyboard_;");
        mButtonKeyMap.put(40, "keyboard_'");
        mButtonKeyMap.put(310, "keyboard_,");
        mButtonKeyMap.put(311, "keyboard_.");
        mButtonKeyMap.put(312, "keyboard_/");
        // 小键盘
        mButtonKeyMap.put(300, "keyboard_0_num");
        mButtonKeyMap.put(301, "keyboard_1_num");
        mButtonKeyMap.put(302, "keyboard_2_num");
        mButtonKeyMap.put(303, "keyboard_3_num");
        mButtonKeyMap.put(304, "keyboard_4_num");
        mButtonKeyMap.put(305, "keyboard_5_num");
        mButtonKeyMap.put(306, "keyboard_6_num");
        mButtonKeyMap.put(307, "keyboard_7_num");
        mButtonKeyMap.put(308, "keyboard_8_num");
        mButtonKeyMap.put(309, "keyboard_9_num");
        mButtonKeyMap.put(224, "keyboard_._num");
        mButtonKeyMap.put(225, "keyboard_Enter_num");
        mButtonKeyMap.put(220, "keyboard_+_num");
        mButtonKeyMap.put(221, "keyboard_-_num");
        // This identifier ends in "_number" while its neighbours end in "_num"; getBukayunKey
        // finds 222 only with that exact string.
        mButtonKeyMap.put(222, "keyboard_*_number");
        mButtonKeyMap.put(223, "keyboard_/_num");
        // 特殊按键
        mButtonKeyMap.put(110, "keyboard_Ins");
        mButtonKeyMap.put(104, "keyboard_PgUp");
        mButtonKeyMap.put(109, "keyboard_PaDn");
        mButtonKeyMap.put(102, "keyboard_Home");
        mButtonKeyMap.put(107, "keyboard_End");
        // 双功能按键
        mButtonKeyMap.put(320, "keyboard_Shift_R");
        // An "_R" suffix keeps these identifiers apart from those of 42, 56 and 29, although the
        // two groups share display labels in KeyboardContentFactory.
        mButtonKeyMap.put(321, "keyboard_Alt_R");
        mButtonKeyMap.put(322, "keyboard_Ctrl_R");

        // -2 is the only negative code that names a keyboard key; the other negative codes are
        // mouse inputs.
        mButtonKeyMap.put(-2, "keyboard_Win");
    }

    public static Integer getBukayunKey(String key) {
        // Linear scan over all entries using Objects.equals, so a null key matches no entry and
        // yields 0.
        for (Map.Entry<Integer, String> entry : mButtonKeyMap.entrySet()) {
            if (Objects.equals(key, entry.getValue())) {
                return entry.getKey();
            }
        }
        // No entry uses code 0, so 0 marks an unknown identifier without clashing with a real key.
        return 0;
    }

    public static String getTencentKey(int keyCode) {
        // An absent code gives null from get, which becomes ""; for example, 999 gives "" while 30
        // gives "keyboard_a".
        String result = mButtonKeyMap.get(keyCode);
        return TextUtils.isEmpty(result) ? "" : result;
    }
}
