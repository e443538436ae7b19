/*
 * Holds another table of named public static int fields, sorted by name, with values rising in
 * declaration order from 2131623936 to 2131624084, a range apart from the other tables in this
 * package. Being non-final, each value is read at runtime rather than copied into callers, and any
 * class may overwrite it.
 */
package com.braberio.watermelon.main;

public final class MipmapRes {
    public static int account_order = 2131623936;
    public static int bg_authentication = 2131623938;
    public static int ic_launcher = 2131623947;
    public static int ic_launcher_round = 2131623951;
    public static int icon_back_left_white = 2131623958;
    public static int icon_return = 2131623963;
    public static int image_user_center_help = 2131623969;
    public static int img_account_cancel_success = 2131623970;
    public static int img_authentication_info = 2131623972;
    public static int img_authentication_success = 2131623973;
    public static int img_contact_customer_service = 2131623975;
    public static int img_dialog_update = 2131623983;
    /**
     * Same name as DrawableRes.img_dialog_use_evaluation_bg (2131165422) but a different value, so
     * callers must state which class they mean.
     */
    public static int img_dialog_use_evaluation_bg = 2131623984;
    public static int img_home_message = 2131623989;
    /**
     * img_home_search, img_home_search_dark and img_home_search_light are three distinct values,
     * 2131623990 to 2131623992; none is derived from another.
     */
    public static int img_home_search = 2131623990;
    public static int img_home_search_dark = 2131623991;
    public static int img_home_search_light = 2131623992;
    public static int img_min_pay_card = 2131624010;
    public static int img_min_top_bg = 2131624011;
    public static int img_mine_about_us = 2131624012;
    public static int img_mine_card_mall = 2131624013;
    public static int img_mine_center_task_center = 2131624014;
    public static int img_mine_exit = 2131624015;
    public static int img_mine_item_more = 2131624016;
    public static int img_mine_kf = 2131624017;
    public static int img_mine_logout = 2131624018;
    public static int img_mine_message = 2131624019;
    public static int img_mine_pangda_coin = 2131624020;
    public static int img_mine_redemption_code = 2131624021;
    public static int img_mine_system_setting = 2131624022;
    public static int img_qq_group_background = 2131624023;
    public static int img_qq_group_dialog_close = 2131624024;
    public static int img_queue_top_bg = 2131624034;
    public static int img_setting_account_cancel = 2131624035;
    public static int img_setting_authentication = 2131624036;
    public static int img_setting_feedback = 2131624037;
    public static int img_setting_keyboard_config = 2131624038;
    public static int img_setting_privacy = 2131624039;
    public static int img_setting_refresh_home = 2131624040;
    /**
     * Each img_tab_ name pairs with a _select name whose value is one higher, for example
     * img_tab_home 2131624045 and img_tab_home_select 2131624046.
     */
    public static int img_tab_home = 2131624045;
    public static int img_tab_home_select = 2131624046;
    public static int img_tab_mall = 2131624047;
    public static int img_tab_mall_select = 2131624048;
    public static int img_tab_mine = 2131624049;
    public static int img_tab_mine_select = 2131624050;
    public static int iv_user_center_right = 2131624051;
    public static int problem_feedback_notification = 2131624065;
    public static int problem_feedback_receive = 2131624066;
    public static int warning = 2131624084;
}
