/*
 * Keeps a table of named public static int fields, sorted by name, whose values rise in
 * declaration order from 2131165310 to 2131165585 with gaps, so no entry can be computed from a
 * neighbour by an offset. The fields are not final, so javac does not inline them, they cannot
 * serve as switch case labels, and a write from any class changes the value every later reader
 * sees.
 */
package com.braberio.watermelon.main;

public final class DrawableRes {
    public static int bg_button_gray = 2131165310;
    public static int bg_button_red = 2131165311;
    public static int bg_card_round = 2131165312;
    public static int bg_dialog_authentication = 2131165316;
    public static int bg_filter_group = 2131165321;
    public static int bg_filter_selected = 2131165322;
    public static int bg_filter_unselected = 2131165323;
    public static int bg_notification_badge = 2131165337;
    public static int bg_tab_container = 2131165340;
    public static int bg_tab_selected = 2131165341;
    public static int bg_unread_dot = 2131165343;
    public static int bg_warning_box = 2131165344;
    public static int custom_divider = 2131165358;
    /**
     * dialog_use_evaluation_background (2131165365) and img_dialog_use_evaluation_bg (2131165422)
     * are separate values despite the shared stem.
     */
    public static int dialog_use_evaluation_background = 2131165365;
    public static int ic_broadcast_close = 2131165377;
    public static int ic_broadcast_expand = 2131165378;
    public static int ic_broadcast_horn = 2131165379;
    public static int ic_copy = 2131165389;
    public static int ic_launcher_background = 2131165398;
    public static int ic_launcher_foreground = 2131165399;
    public static int ic_notification_bell = 2131165407;
    public static int ic_tab_activity = 2131165416;
    public static int ic_tab_activity_selected = 2131165417;
    public static int img_avatar = 2131165421;
    /**
     * MipmapRes declares a field with this same name holding 2131623984, so a bare reference after
     * static imports of both classes is ambiguous and will not compile.
     */
    public static int img_dialog_use_evaluation_bg = 2131165422;
    public static int indicator = 2131165456;
    public static int shape_mobileirdc_float_network_state_high = 2131165562;
    public static int shape_problem_feedback_bg = 2131165565;
    public static int shape_red_dot = 2131165566;
    public static int shape_skip = 2131165573;
    public static int shape_update_now = 2131165576;
    public static int svg_dot = 2131165580;
    public static int tab_activity = 2131165582;
    public static int tab_home = 2131165583;
    public static int tab_mall = 2131165584;
    public static int tab_mine = 2131165585;
}
