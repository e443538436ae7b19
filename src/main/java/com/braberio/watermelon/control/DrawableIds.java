/*
 * Groups named int values in one holder class with no behavior; other code reads them as static
 * fields, such as DrawableIds.webrtc_loading.
 */
package com.braberio.watermelon.control;

/**
 * Final, so it cannot be subclassed, though its implicit public constructor still allows instances
 * that carry no state.
 */
public final class DrawableIds {
    /**
     * Each field is static but not final, so it is not a compile-time constant: readers get the
     * current value at run time, and an assignment anywhere changes it for all of them.
     */
    public static int cursor_null = 2131165357;
    public static int ic_arrow_back_white = 2131165376;
    public static int loading_status_background = 2131165458;
    public static int progress_bar_loading = 2131165530;
    public static int selector_equipment_operation_mode = 2131165532;
    public static int selector_key_editing_setting = 2131165533;
    public static int selector_screen_setting = 2131165546;
    public static int selector_setting_menu_index_icon = 2131165547;
    public static int selector_setting_menu_index_text = 2131165548;
    public static int setting_progress_for_cloud_game_style = 2131165552;
    public static int shape_equipment_operation_mode = 2131165553;
    public static int shape_icon_type_bg = 2131165554;
    public static int shape_in_use_tag_bg = 2131165555;
    public static int shape_key_config_add_bg = 2131165556;
    public static int shape_key_config_btn_bg = 2131165557;
    public static int shape_key_config_item_bg = 2131165558;
    public static int shape_key_config_item_selected = 2131165559;
    public static int shape_not_saved_tips_dialog_bg = 2131165564;
    public static int shape_remaining_game = 2131165568;
    public static int shape_screen_setting_button_bg = 2131165569;
    public static int shape_setting_left_bg = 2131165570;
    public static int shape_setting_right_bg = 2131165571;
    public static int shape_setting_tag_bg = 2131165572;
    public static int shape_svip_index = 2131165574;
    public static int shape_swipe_bg = 2131165575;
    public static int shape_vip_index = 2131165577;
    /**
     * Values rise with declaration order, with gaps, from 2131165357 at the top to 2131165656
     * here, and no two fields repeat a value.
     */
    public static int webrtc_loading = 2131165656;
}
