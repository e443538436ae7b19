/*
 * Holds the integer key codes used across the keyboard package: negative values for the Win key
 * and the mouse actions, small positive values for the main keyboard, 102 to 112 for the
 * navigation keys, and 220 to 225 and 300 to 322 for the numeric-pad, extra and right-hand keys.
 * The static predicates classify a code by comparing it with fixed groups of these constants.
 * Adding a new constant therefore changes no predicate unless it is also added to the matching
 * one. Nothing here holds state; every member is a constant or a pure static check.
 */
package com.obnodex.keyboard.utils;

/**
 * 布卡云自己定义的按键码
 */
public class BuKaYunKeyScanCode {

    /**
     * win
     */
    public static final int keyboard_win_left = -2;

    //鼠标左键
    public static final int MOUSE_LEFT = -10;
    //鼠标右键
    public static final int MOUSE_RIGHT = -20;
    //鼠标中键
    public static final int MOUSE_MIDDLE = -11;
    //鼠标上滚
    public static final int MOUSE_SCROLL_UP = -30;
    //鼠标下滚
    public static final int MOUSE_SCROLL_DOWN = -31;

    /**
     * The keyboard_special_N values 41, 12, 13, 26, 27, 43, 39 and 40 share the low range with
     * letters and digits, but none equals a letter or digit constant, so isLetter and isNumber
     * both reject them.
     */
    public static final int keyboard_special_1 = 41;//~ `

    public static final int keyboard_special_2 = 12;//_ -

    public static final int keyboard_special_3 = 13;//+ =

    public static final int keyboard_special_4 = 26;

    public static final int keyboard_special_5 = 27;

    public static final int keyboard_special_6 = 43;

    public static final int keyboard_special_7 = 39;//: ;

    public static final int keyboard_special_8 = 40;//" '

    /**
     * Codes 310 to 312 follow directly after the numeric-pad digits 300 to 309, so the two blocks
     * do not overlap, and isNumber accepts no code in either of them.
     */
    public static final int keyboard_special_9 = 310;

    public static final int keyboard_special_10 = 311;

    public static final int keyboard_special_11 = 312;

    public static final int keyboard_CapsLock = 58;//CapsLock

    /**
     * The 220 to 225 block has no counterpart among the main-keyboard codes, and no predicate in
     * this class covers any of these six values.
     */
    public static final int command_num_multiply = 220;//*

    public static final int command_num_divide = 221;

    public static final int special_equals = 222;//=

    public static final int special_minus = 223;

    public static final int keyboard_point_num = 224;

    public static final int keyboard_enter_num = 225;

    /**
     * 右ctrl
     */
    public static final int keyboard_ctrl_right = 322;

    /**
     * Right-hand modifiers use 320 to 322, apart from left Ctrl 29, left Shift 42 and Alt 56, so
     * treating both sides alike means checking both codes.
     */
    public static final int keyboard_shift_right = 320;

    public static final int keyboard_alt_right = 321;

    /**
     * Navigation codes fill 102 to 112 without a gap: Home 102, up 103, PgUp 104, left 105, right
     * 106, End 107, down 108, PgDn 109, Ins 110 and the two delete codes 111 and 112.
     */
    public static final int keyboard_End = 107;

    public static final int keyboard_top = 103;//上

    public static final int keyboard_bottom = 108;//下

    public static final int keyboard_right = 106;//右

    public static final int keyboard_PgUp = 104;

    public static final int keyboard_PgDn = 109;

    public static final int keyboard_Home = 102;

    public static final int keyboard_Left = 105;//左边

    public static final int keyboard_Alt = 56;

    public static final int keyboard_Space = 57;//空格

    public static final int keyboard_Enter = 28;//enter

    public static final int keyboard_Tab = 15;//Tab

    public static final int keyboard_Ctrl_left = 29;//ctrl

    public static final int keyboard_Shift_left = 42;//左shift

    public static final int keyboard_Esc = 1;//Esc

    /**
     * Two separate codes, 111 and 112, both carry the delete label, so a check for delete has to
     * compare against both.
     */
    public static final int keyboard_Delete = 111;//delete

    public static final int keyboard_Delete2 = 112;//delete

    public static final int keyboard_Ins = 110;//ins

    /**
     * F1 to F10 run without a gap from 59 to 68, but F11 and F12 jump to 87 and 88, so no single
     * range test covers all twelve.
     */
    public static final int keyboard_F1 = 59;

    public static final int keyboard_F2 = 60;

    public static final int keyboard_F3 = 61;

    public static final int keyboard_F4 = 62;

    public static final int keyboard_F5 = 63;

    public static final int keyboard_F6 = 64;

    public static final int keyboard_F7 = 65;

    public static final int keyboard_F8 = 66;

    public static final int keyboard_F9 = 67;

    public static final int keyboard_F10 = 68;

    public static final int keyboard_F11 = 87;

    public static final int keyboard_F12 = 88;

    /**
     * Top-row digits run from keyboard_1 = 2 up to keyboard_9 = 10, and keyboard_0 = 11 comes
     * after nine rather than before one.
     */
    public static final int keyboard_1 = 2;

    public static final int keyboard_2 = 3;

    public static final int keyboard_3 = 4;

    public static final int keyboard_4 = 5;

    public static final int keyboard_5 = 6;

    public static final int keyboard_6 = 7;

    public static final int keyboard_7 = 8;

    public static final int keyboard_8 = 9;

    public static final int keyboard_9 = 10;

    public static final int keyboard_0 = 11;


    /**
     * Numeric-pad digits follow keyboard_N_num = 300 + N; for example, keyboard_7_num is 307.
     */
    public static final int keyboard_0_num = 300;

    public static final int keyboard_1_num = 301;

    public static final int keyboard_2_num = 302;

    public static final int keyboard_3_num = 303;

    public static final int keyboard_4_num = 304;

    public static final int keyboard_5_num = 305;

    public static final int keyboard_6_num = 306;

    public static final int keyboard_7_num = 307;

    public static final int keyboard_8_num = 308;

    public static final int keyboard_9_num = 309;

    /**
     * Letter codes follow the physical rows, not the alphabet: q to p take 16 to 25, a to l take
     * 30 to 38, and z to m take 44 to 50.
     */
    public static final int keyboard_q = 16;

    public static final int keyboard_w = 17;

    public static final int keyboard_e = 18;

    public static final int keyboard_r = 19;

    public static final int keyboard_t = 20;

    public static final int keyboard_y = 21;

    public static final int keyboard_u = 22;

    public static final int keyboard_i = 23;

    public static final int keyboard_o = 24;

    public static final int keyboard_p = 25;

    public static final int keyboard_a = 30;

    public static final int keyboard_s = 31;

    public static final int keyboard_d = 32;

    public static final int keyboard_f = 33;

    public static final int keyboard_g = 34;

    public static final int keyboard_h = 35;

    public static final int keyboard_j = 36;

    public static final int keyboard_k = 37;

    public static final int keyboard_l = 38;

    public static final int keyboard_z = 44;

    public static final int keyboard_x = 45;

    public static final int keyboard_c = 46;

    public static final int keyboard_v = 47;

    public static final int keyboard_b = 48;

    public static final int keyboard_n = 49;

    public static final int keyboard_m = 50;

    //F1-F12
    public static boolean isF1ToF12(int keyCode) {
        // Matches exactly the twelve function-key codes; for example, 68 (F10) and 87 (F11) return
        // true, while 69, in the gap between them, returns false.
        return keyCode == keyboard_F1 ||
                keyCode == keyboard_F2 ||
                keyCode == keyboard_F3 ||
                keyCode == keyboard_F4 ||
                keyCode == keyboard_F5 ||
                keyCode == keyboard_F6 ||
                keyCode == keyboard_F7 ||
                keyCode == keyboard_F8 ||
                keyCode == keyboard_F9 ||
                keyCode == keyboard_F10 ||
                keyCode == keyboard_F11 ||
                keyCode == keyboard_F12;
    }

    /**
     * True only for the ten top-row digit codes 2 to 11; numeric-pad digits 300 to 309 return
     * false.
     */
    public static boolean isNumber(int keyCode) {
        return keyCode == BuKaYunKeyScanCode.keyboard_1 ||
                keyCode == BuKaYunKeyScanCode.keyboard_2 ||
                keyCode == BuKaYunKeyScanCode.keyboard_3 ||
                keyCode == BuKaYunKeyScanCode.keyboard_4 ||
                keyCode == BuKaYunKeyScanCode.keyboard_5 ||
                keyCode == BuKaYunKeyScanCode.keyboard_6 ||
                keyCode == BuKaYunKeyScanCode.keyboard_7 ||
                keyCode == BuKaYunKeyScanCode.keyboard_8 ||
                keyCode == BuKaYunKeyScanCode.keyboard_9 ||
                keyCode == BuKaYunKeyScanCode.keyboard_0;
    }

    /**
     * True for the 26 letter codes only; punctuation on the same rows, such as keyboard_special_7
     * = 39 right after keyboard_l = 38, returns false.
     */
    public static boolean isLetter(int keyCode) {
        return keyCode == BuKaYunKeyScanCode.keyboard_q ||
                keyCode == BuKaYunKeyScanCode.keyboard_w ||
                keyCode == BuKaYunKeyScanCode.keyboard_e ||
                keyCode == BuKaYunKeyScanCode.keyboard_r ||
                keyCode == BuKaYunKeyScanCode.keyboard_t ||
                keyCode == BuKaYunKeyScanCode.keyboard_y ||
                keyCode == BuKaYunKeyScanCode.keyboard_u ||
                keyCode == BuKaYunKeyScanCode.keyboard_i ||
                keyCode == BuKaYunKeyScanCode.keyboard_o ||
                keyCode == BuKaYunKeyScanCode.keyboard_p ||
                keyCode == BuKaYunKeyScanCode.keyboard_a ||
                keyCode == BuKaYunKeyScanCode.keyboard_s ||
                keyCode == BuKaYunKeyScanCode.keyboard_d ||
                keyCode == BuKaYunKeyScanCode.keyboard_f ||
                keyCode == BuKaYunKeyScanCode.keyboard_g ||
                keyCode == BuKaYunKeyScanCode.keyboard_h ||
                keyCode == BuKaYunKeyScanCode.keyboard_j ||
                keyCode == BuKaYunKeyScanCode.keyboard_k ||
                keyCode == BuKaYunKeyScanCode.keyboard_l ||
                keyCode == BuKaYunKeyScanCode.keyboard_z ||
                keyCode == BuKaYunKeyScanCode.keyboard_x ||
                keyCode == BuKaYunKeyScanCode.keyboard_c ||
                keyCode == BuKaYunKeyScanCode.keyboard_v ||
                keyCode == BuKaYunKeyScanCode.keyboard_b ||
                keyCode == BuKaYunKeyScanCode.keyboard_n ||
                keyCode == BuKaYunKeyScanCode.keyboard_m;
    }

    /**
     * True for the five negative mouse codes -10, -11, -20, -30 and -31; keyboard_win_left is also
     * negative at -2 but returns false, so a sign check alone would not classify codes correctly.
     */
    public static boolean isMouse(int keyCode) {
        return keyCode == MOUSE_LEFT ||
                keyCode == MOUSE_RIGHT ||
                keyCode == MOUSE_MIDDLE ||
                keyCode == MOUSE_SCROLL_UP ||
                keyCode == MOUSE_SCROLL_DOWN;
    }

}
