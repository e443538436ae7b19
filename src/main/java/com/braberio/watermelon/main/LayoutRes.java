/*
 * Holds named public static int fields grouped by prefix (activity_, dialog_, fragment_, item_ and
 * a few others) and sorted, with values rising in declaration order from 2131427373 to 2131427611.
 * The fields are not final, so a reassignment in any class affects every reader, and they cannot
 * be used as switch case labels. All are plain int, so the compiler accepts a field from IdRes or
 * DrawableRes where one from here is meant.
 */
package com.braberio.watermelon.main;

public final class LayoutRes {
    public static int activity_about_us = 2131427373;
    public static int activity_account_cancel = 2131427374;
    public static int activity_account_cancel_result = 2131427375;
    public static int activity_announcement_detail = 2131427376;
    public static int activity_authentication_info = 2131427378;
    public static int activity_authentication_phone = 2131427379;
    public static int activity_bind_channel = 2131427381;
    public static int activity_check_in = 2131427383;
    public static int activity_customer_service = 2131427384;
    public static int activity_delete_user = 2131427385;
    public static int activity_feedback = 2131427386;
    /**
     * activity_main (2131427395) sits nine above activity_feedback (2131427386), one of the gaps
     * that rule out computing a value from its neighbour.
     */
    public static int activity_main = 2131427395;
    public static int activity_message_center = 2131427396;
    public static int activity_message_detail = 2131427397;
    public static int activity_personalized_content_recommendation = 2131427399;
    public static int activity_redemption_code = 2131427400;
    public static int activity_search = 2131427401;
    public static int activity_setting_authentication = 2131427402;
    public static int activity_store_rating = 2131427404;
    public static int activity_system_setting = 2131427405;
    public static int activity_test = 2131427406;
    public static int activity_video_share = 2131427407;
    public static int activity_video_share_record = 2131427408;
    public static int activity_web = 2131427409;
    public static int bottom_bar_item_badge = 2131427423;
    public static int dialog_authentication = 2131427444;
    public static int dialog_authentication_result = 2131427445;
    public static int dialog_privacy_authorization = 2131427456;
    public static int dialog_qq_group = 2131427457;
    public static int dialog_queue = 2131427458;
    public static int dialog_queue_quit_stay = 2131427459;
    public static int dialog_update_new = 2131427464;
    public static int fragment_activity_tab = 2131427467;
    public static int fragment_feedback = 2131427469;
    /**
     * fragment_game and fragment_game2 are separate fields with adjacent values; swapping them
     * compiles without complaint.
     */
    public static int fragment_game = 2131427470;
    public static int fragment_game2 = 2131427471;
    public static int fragment_home = 2131427473;
    public static int fragment_library = 2131427475;
    public static int fragment_message_list = 2131427476;
    public static int fragment_mine = 2131427477;
    public static int fragment_played_games = 2131427481;
    public static int fragment_system_message = 2131427483;
    /**
     * The item_ block runs from 2131427486 to 2131427535 with gaps, for instance nothing at
     * 2131427491 or 2131427492 between item_check_in_day and item_feedback_add.
     */
    public static int item_account_order_notification = 2131427486;
    public static int item_activity_card = 2131427487;
    public static int item_announcement = 2131427488;
    public static int item_category = 2131427489;
    public static int item_check_in_day = 2131427490;
    public static int item_feedback_add = 2131427493;
    public static int item_feedback_image = 2131427494;
    public static int item_game = 2131427495;
    public static int item_game_banner = 2131427496;
    public static int item_game_detail_message_like = 2131427498;
    public static int item_game_detail_message_reply = 2131427499;
    public static int item_game_library_left = 2131427500;
    public static int item_game_library_right = 2131427501;
    /**
     * The item_home_ names sort as strings, so item_home_10 and item_home_11 come before
     * item_home_4; their values still rise in that order, from 2131427503 for item_home_10 up to
     * 2131427512 for item_home_9.
     */
    public static int item_home_10 = 2131427503;
    public static int item_home_10_child = 2131427504;
    public static int item_home_11 = 2131427505;
    public static int item_home_11_child = 2131427506;
    public static int item_home_11_vp_item = 2131427507;
    public static int item_home_4 = 2131427508;
    public static int item_home_4_ad = 2131427509;
    public static int item_home_8 = 2131427510;
    public static int item_home_8_child = 2131427511;
    public static int item_home_9 = 2131427512;
    public static int item_horizontal_list = 2131427513;
    public static int item_message_item = 2131427515;
    public static int item_message_notify = 2131427516;
    public static int item_mine = 2131427517;
    public static int item_mine_new_play = 2131427518;
    public static int item_problem_feedback_notification = 2131427519;
    /**
     * Not the same field as IdRes.receive_problem_feedback (2131231441); the two hold unrelated
     * values in different classes.
     */
    public static int item_receive_problem_feedback = 2131427520;
    public static int item_reply = 2131427521;
    public static int item_search_history = 2131427526;
    public static int item_search_play_top = 2131427527;
    public static int item_search_result = 2131427528;
    public static int item_system_setting = 2131427530;
    public static int item_test = 2131427532;
    public static int item_unknow = 2131427533;
    public static int item_video_share_record = 2131427535;
    /**
     * view_broadcast_banner, at 2131427611, is the largest value here and sits 76 above
     * item_video_share_record.
     */
    public static int view_broadcast_banner = 2131427611;
}
