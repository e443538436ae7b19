/*
 * Holds drawable resource identifiers as public static int fields read by name, with no methods;
 * the fields are not final, so readers get their run-time value.
 */
package app.res;

public final class DrawableRes {

    public static int cursor = 2131165355;
    public static int cursor_color = 2131165356;
    public static int dialog_loading_bg = 2131165364;
    public static int edit_text_cursor = 2131165372;

    public static int shape_mobileirdc_suspension_bg = 2131165563;

    public static int shape_redemption_code_edit_text_bg = 2131165567;

    public static int bg_corner_tag = 2131165315;

    public static int selector_mouse_click_icon = 2131165538;
    public static int selector_official_handle_icon = 2131165542;
    public static int selector_official_keyboard_icon = 2131165543;
    public static int selector_touch_screen_click_icon = 2131165550;



    public static int icon_touch_attack_normal = 2131165418;
    public static int icon_touch_attack_selected = 2131165419;
    /**
     * selector_touch_attack sits beside the normal and selected icons but holds its own value, so
     * code can reference either the selector or one state image.
     */
    public static int selector_touch_attack = 2131165549;

    public static int selector_vibration = 2131165551;



    public static int svg_about_us = 2131165579;



    public static int svg_title_back = 2131165581;
}
