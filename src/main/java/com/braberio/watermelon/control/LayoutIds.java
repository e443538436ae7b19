/*
 * Holds a second set of named int values in the same form as DrawableIds, one static field per
 * name and no methods.
 */
package com.braberio.watermelon.control;

/**
 * Final with an implicit constructor, so it can be instantiated but not extended; an instance adds
 * nothing, since every field is static.
 */
public final class LayoutIds {
    /**
     * As in DrawableIds, these are mutable statics rather than constants, so code that copies a
     * value will not see a later reassignment.
     */
    public static int activity_privilio = 2131427377;
    public static int activity_haimayun = 2131427388;
    public static int activity_kaopuyun = 2131427390;
    public static int activity_keyboard_edit = 2131427391;
    public static int activity_keyboard_select = 2131427392;
    public static int activity_more_keys_config = 2131427398;
    public static int dialog_off_machine_settlement = 2131427453;
    public static int dialog_operation_settings_menu = 2131427454;
    public static int dialog_reconnect_tips_horizontal = 2131427460;
    public static int dialog_save_keyboard_dialog = 2131427462;
    public static int dialog_too_long_not_control = 2131427463;
    public static int fragment_privilio = 2131427468;
    public static int fragment_hmcp = 2131427472;
    public static int fragment_kaopuyun = 2131427474;
    public static int fragment_more_keys_config = 2131427478;
    public static int fragment_operation_settings_for_cloud_game = 2131427479;
    public static int fragment_other_settings = 2131427480;
    public static int fragment_screen_settings = 2131427482;
    /**
     * Values keep rising through the list but not in fixed steps, e.g. 2131427482 on the line
     * above to 2131427492 here, so no entry can be worked out from its neighbor.
     */
    public static int item_equipment_operation_mode_for_cloud_game_list = 2131427492;
    public static int item_game_operation_mode_for_cloud_game_list = 2131427502;
    public static int item_key_config = 2131427514;
    public static int item_resolution_setting_list = 2131427522;
    public static int item_save_local_keyboard_name = 2131427523;
    public static int item_screen_setting_for_vip_list = 2131427524;
    public static int item_screen_setting_list = 2131427525;
    public static int item_setting_menu_list = 2131427529;
    public static int item_upload_keyboard_category = 2131427534;
    public static int layout_float_view_mobileirdc = 2131427537;
    public static int view_game_loading_progress = 2131427613;
    public static int view_game_loading_video = 2131427614;
    public static int view_insufficient_balance_lock = 2131427615;
    /**
     * This is the largest value, and all 32 fields hold distinct numbers.
     */
    public static int view_remaining_game_duration = 2131427616;
}
