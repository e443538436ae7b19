/*
 * Holds image resource identifiers as public static int fields that other code reads by name, with
 * no methods or instance state. Many entries come in sets that differ only by a suffix, such as
 * _default and _selected, _gh, _at and _hl, or first, second and third. Each member of a set is a
 * separate field with its own value. The fields are not final, so readers see the current run-time
 * value rather than an inlined constant.
 */
package app.res;

/**
 * 资源管理员。
 *
 */
public final class ImageRes {

    public static int ic_loading = 2131623952;

    /**
     * The ic_launcher_ trio and the matching img_splash_ trio are separate entries, and img_splash
     * with no suffix is a fourth, distinct value.
     */
    public static int ic_launcher_gh = 2131623949;
    public static int ic_launcher_at = 2131623948;
    public static int ic_launcher_hl = 2131623950;
    public static int img_splash_gh = 2131624043;
    public static int img_splash_at = 2131624042;
    public static int img_splash_hl = 2131624044;
    public static int img_splash = 2131624041;

    public static int adjust_setting = 2131623937;
    public static int setting_virtual_keyboard = 2131624080;

    /**
     * Each key_editing_ pair gives a _default and a _selected image; code that shows a toggled
     * state has to pick the field itself, since nothing here links the pair.
     */
    public static int key_editing_keyboard_default = 2131624054;

    public static int key_editing_keyboard_selected = 2131624055;

    public static int key_editing_handle_default = 2131624052;

    public static int key_editing_handle_selected = 2131624053;

    public static int key_editing_setting_default = 2131624056;

    public static int key_editing_setting_selected = 2131624057;

    public static int connected_for_more_than_30_minutes_bg = 2131623939;

    public static int connected_for_more_than_30_minutes_close = 2131623940;

    /**
     * vibration_open and vibration_close are two independent fields; the class has no shared
     * on/off value.
     */
    public static int vibration_open = 2131624083;
    public static int vibration_close = 2131624082;

    public static int img_queue_dialog_more = 2131624032;
    public static int img_queue_dialog_exit = 2131624030;
    public static int img_queue_dialog_float = 2131624031;
    public static int img_queue_fast_icon = 2131624033;

    /**
     * The normal and fast queue centre images each come as 1 and 2, and their values do not follow
     * name order: fast queue1 (2131624026) is lower than normal queue1 (2131624028). Refer to them
     * by name, not by arithmetic on values.
     */
    public static int img_queue_center_normal_queue1 = 2131624028;
    public static int img_queue_center_normal_queue2 = 2131624029;

    public static int img_queue_center_fast_queue1 = 2131624026;
    public static int img_queue_center_fast_queue2 = 2131624027;

    public static int img_queue_ad_acceleration = 2131624025;

    /**
     * The mobile_signal_strength_ and wifi_signal_strength_ sets each have first, second and third
     * entries whose values rise in that order, though nothing in the class enforces it.
     */
    public static int mobile_signal_strength_first = 2131624061;
    public static int mobile_signal_strength_second = 2131624062;
    public static int mobile_signal_strength_third = 2131624063;

    public static int wifi_signal_strength_first = 2131624085;
    public static int wifi_signal_strength_second = 2131624086;
    public static int wifi_signal_strength_third = 2131624087;


    /**
     * 浮窗
     */
    public static int icon_float_view_get_off = 2131623960;

    public static int icon_float_view_hang_up = 2131623961;

    public static int icon_play_night_close = 2131623962;



    public static int menu_repair = 2131624058;
    public static int setting_menu_select_bg = 2131624072;
    public static int setting_set_background = 2131624077;
    public static int setting_purchase = 2131624076;
    public static int setting_watermark = 2131624081;
    public static int setting_close = 2131624069;
    public static int setting_punctuation = 2131624075;
    public static int setting_info = 2131624071;
    public static int setting_duration = 2131624070;

    /**
     * 鼠标模式
     */
    public static int setting_mouse_mode_default = 2131624073;
    public static int setting_mouse_mode_select  = 2131624074;

    /**
     * 触屏模式
     */
    public static int setting_touch_screen_mode_default = 2131624078;
    public static int setting_touch_screen_mode_select  = 2131624079;

    public static int setting_button_long_selection = 2131624067;
    public static int setting_button_short_selection = 2131624068;

    public static int img_dialog_mobileirdc_child_dialog_title_small_bg = 2131623980;
    public static int icon_cloud_pc_save_file = 2131623959;


    /**
     * 排队中心item的更多菜单
     */
    public static int img_fast_queue_item_more = 2131623985;


    public static int icon_suspension_setting_bg = 2131623966;
    public static int icon_suspension_stop_bg = 2131623967;
    public static int icon_suspension_open_bg = 2131623965;
    public static int icon_suspension_keyboard_bg = 2131623964;


    public static int open_member_dialog_top_bg = 2131624064;

    public static int img_assistant_close = 2131623971;

    public static int img_item_card_pay_dialog_close = 2131624005;

    public static int img_login_icon_return = 2131624008;

    /**
     * img_home_top_1 through img_home_top_10 are ten separate fields; img_home_top_10 (2131623994)
     * lies between _1 (2131623993) and _2 (2131623995), so ordering by value is not numeric order.
     */
    public static int img_home_top_1 = 2131623993;

    public static int img_home_top_2 = 2131623995;

    public static int img_home_top_3 = 2131623996;

    public static int img_home_top_4 = 2131623997;

    public static int img_home_top_5 = 2131623998;

    public static int img_home_top_6 = 2131623999;

    public static int img_home_top_7 = 2131624000;

    public static int img_home_top_8 = 2131624001;

    public static int img_home_top_9 = 2131624002;

    public static int img_home_top_10 = 2131623994;

    public static int img_insufficient_balance_lock = 2131624003;

    public static int img_insufficient_balance_lock_center_bg = 2131624004;

    public static int img_dialog_first_recharge_5 = 2131623977;

    public static int img_dialog_remote_connection_timeout = 2131623982;

    public static int img_delete_local_keyboard = 2131623976;

    public static int icon_upload_keyboard_category_more = 2131623968;
}
