/*
 * Holds the largest table of named public static int fields in the package, sorted by name in
 * ASCII order, with values rising in declaration order from 2131230817 to 2131231837. Because the
 * fields are non-final ints, each read goes to the field at runtime, any class can overwrite one,
 * and nothing stops a caller from passing a LayoutRes or DrawableRes value where one of these is
 * expected. Many names differ only slightly, yet each is a separate value.
 */
package com.braberio.watermelon.main;

public final class IdRes {
    /**
     * auth_content (2131230817) opens a run of 25 consecutive values ending at
     * authentication_update_phone_tv (2131230841); the next field jumps to 2131230847.
     */
    public static int auth_content = 2131230817;
    public static int authentication_content_cd = 2131230818;
    public static int authentication_info_card_des_tv = 2131230819;
    public static int authentication_info_card_tv = 2131230820;
    public static int authentication_info_name_des_tv = 2131230821;
    public static int authentication_info_name_tv = 2131230822;
    public static int authentication_info_tv = 2131230823;
    public static int authentication_input_card_cd = 2131230824;
    public static int authentication_input_card_et = 2131230825;
    public static int authentication_input_card_tv = 2131230826;
    public static int authentication_input_cd = 2131230827;
    public static int authentication_input_name_cd = 2131230828;
    public static int authentication_input_name_et = 2131230829;
    public static int authentication_input_name_tv = 2131230830;
    public static int authentication_input_remarks_2_cd = 2131230831;
    public static int authentication_input_remarks_cd = 2131230832;
    public static int authentication_phone_get_tv = 2131230833;
    public static int authentication_phone_next_tv = 2131230834;
    public static int authentication_submit_cd = 2131230835;
    public static int authentication_update_card_cd = 2131230836;
    public static int authentication_update_cd = 2131230837;
    public static int authentication_update_info_tv = 2131230838;
    public static int authentication_update_name_cd = 2131230839;
    public static int authentication_update_name_et = 2131230840;
    public static int authentication_update_phone_tv = 2131230841;
    /**
     * banner_container and banner_view_pager are consecutive at 2131230847 and 2131230848, while
     * broadcast_banner is a separate field at 2131230861.
     */
    public static int banner_container = 2131230847;
    public static int banner_view_pager = 2131230848;
    public static int broadcast_banner = 2131230861;
    /**
     * The btn_ fields run from btn_ad_acceleration (2131230862) to btn_user_card (2131230915), 23
     * fields across a span of 54 values, so gaps separate many neighbours.
     */
    public static int btn_ad_acceleration = 2131230862;
    public static int btn_add_qq_group = 2131230866;
    public static int btn_area = 2131230868;
    public static int btn_cancel = 2131230871;
    public static int btn_check_in = 2131230873;
    /**
     * btn_confirm (2131230876) and btn_sure (2131230910) are unrelated values; one is not a
     * substitute for the other.
     */
    public static int btn_confirm = 2131230876;
    public static int btn_copy_code = 2131230877;
    public static int btn_copy_qq = 2131230878;
    public static int btn_copy_token = 2131230879;
    public static int btn_copy_wechat = 2131230880;
    public static int btn_exit = 2131230884;
    public static int btn_float = 2131230886;
    public static int btn_jump_web_activity = 2131230888;
    public static int btn_logout = 2131230892;
    public static int btn_pending = 2131230895;
    public static int btn_preview = 2131230897;
    public static int btn_processed = 2131230898;
    public static int btn_rules = 2131230902;
    public static int btn_search = 2131230904;
    public static int btn_submit = 2131230908;
    public static int btn_submitted = 2131230909;
    public static int btn_sure = 2131230910;
    public static int btn_user_card = 2131230915;
    public static int button_pay = 2131230919;
    /**
     * cancel (2131230923) is a separate field from btn_cancel (2131230871) and from cancel_title
     * just below it.
     */
    public static int cancel = 2131230923;
    public static int cancel_account_submitted_tips_first = 2131230924;
    public static int cancel_account_submitted_tips_second = 2131230925;
    public static int cancel_title = 2131230928;
    /**
     * card_view_message (2131230929) and card_view_type_message (2131230930) are separate adjacent
     * values.
     */
    public static int card_view_message = 2131230929;
    public static int card_view_type_message = 2131230930;
    public static int confirm_cancel_account = 2131230965;
    public static int date_time = 2131230988;
    /**
     * The seven dialog_authentication_ fields take consecutive values 2131231008 to 2131231014,
     * then dialog_root_layout skips to 2131231016.
     */
    public static int dialog_authentication_bg_iv = 2131231008;
    public static int dialog_authentication_content_tv = 2131231009;
    public static int dialog_authentication_left_cd = 2131231010;
    public static int dialog_authentication_result_cd = 2131231011;
    public static int dialog_authentication_result_iv = 2131231012;
    public static int dialog_authentication_result_tv = 2131231013;
    public static int dialog_authentication_right_cd = 2131231014;
    public static int dialog_root_layout = 2131231016;
    /**
     * divider_company, divider_phone, divider_qq and divider_wechat are consecutive, 2131231025 to
     * 2131231028; the ll_ fields further down with the same suffixes hold different values.
     */
    public static int divider_company = 2131231025;
    public static int divider_phone = 2131231026;
    public static int divider_qq = 2131231027;
    public static int divider_wechat = 2131231028;
    /**
     * edit_channel_code, edit_redemption_code and edit_search hold 2131231045, 2131231048 and
     * 2131231049; et_content and the other et_ fields are a different set.
     */
    public static int edit_channel_code = 2131231045;
    public static int edit_redemption_code = 2131231048;
    public static int edit_search = 2131231049;
    public static int et_content = 2131231064;
    public static int et_test_url = 2131231067;
    public static int et_video_url = 2131231068;
    public static int express_container = 2131231072;
    public static int filter_group = 2131231078;
    public static int fl_content_input = 2131231085;
    public static int fl_preview_container = 2131231087;
    public static int flexbox_history = 2131231090;
    public static int fragment_container_view = 2131231097;
    public static int got_it = 2131231110;
    public static int id_image_rank = 2131231131;
    public static int image_close = 2131231137;
    public static int image_view = 2131231138;
    public static int item_root_layout = 2131231153;
    /**
     * ivCover (2131231155) sits between item_root_layout and iv_action because uppercase C sorts
     * before the underscore in ASCII.
     */
    public static int ivCover = 2131231155;
    public static int iv_action = 2131231157;
    public static int iv_activity_cover = 2131231158;
    public static int iv_avatar = 2131231159;
    public static int iv_close_dialog = 2131231161;
    public static int iv_copy_user_id = 2131231162;
    public static int iv_delete = 2131231163;
    public static int iv_expanded_close = 2131231167;
    public static int iv_feedback_image = 2131231168;
    public static int iv_game_big_img = 2131231169;
    public static int iv_game_icon = 2131231170;
    public static int iv_game_logo = 2131231171;
    public static int iv_logo = 2131231177;
    public static int iv_message_icon = 2131231178;
    public static int iv_notification_bell = 2131231180;
    public static int iv_qr_code = 2131231181;
    /**
     * iv_queue_center_normal_queue1 and iv_queue_center_normal_queue2 are consecutive, 2131231182
     * and 2131231183, but neither is computed from the other.
     */
    public static int iv_queue_center_normal_queue1 = 2131231182;
    public static int iv_queue_center_normal_queue2 = 2131231183;
    public static int iv_system_message = 2131231185;
    public static int iv_tag = 2131231186;
    public static int iv_top_img = 2131231187;
    public static int iv_user_avatar = 2131231188;
    /**
     * The layout_ fields run from layout_ad_banner (2131231219) to layout_top (2131231257), with
     * gaps between many neighbours.
     */
    public static int layout_ad_banner = 2131231219;
    public static int layout_button = 2131231223;
    public static int layout_center = 2131231224;
    public static int layout_collapsed = 2131231226;
    public static int layout_content = 2131231228;
    public static int layout_day = 2131231229;
    public static int layout_exchange_code = 2131231235;
    public static int layout_expanded = 2131231236;
    public static int layout_fast_play = 2131231237;
    public static int layout_home_top = 2131231241;
    public static int layout_input_channel_code = 2131231242;
    public static int layout_input_redemption_code = 2131231243;
    public static int layout_notification = 2131231247;
    public static int layout_search = 2131231253;
    public static int layout_search_history = 2131231254;
    public static int layout_tag = 2131231256;
    public static int layout_top = 2131231257;
    /**
     * The ll_ group begins here at 2131231270; ll_asset_info through ll_exchange_code run
     * consecutively to 2131231274.
     */
    public static int ll_asset_info = 2131231270;
    public static int ll_beian = 2131231271;
    public static int ll_company = 2131231272;
    public static int ll_empty = 2131231273;
    public static int ll_exchange_code = 2131231274;
    public static int ll_my_assets = 2131231282;
    public static int ll_new_play = 2131231283;
    public static int ll_phone = 2131231285;
    public static int ll_qq = 2131231286;
    public static int ll_tip_2 = 2131231287;
    public static int ll_tip_banner = 2131231288;
    public static int ll_top = 2131231289;
    /**
     * ll_wechat (2131231290) and ll_wx (2131231291) are separate fields one apart.
     */
    public static int ll_wechat = 2131231290;
    public static int ll_wx = 2131231291;
    /**
     * The three navi_ fields are consecutive, 2131231376 to 2131231378, right after nav_view at
     * 2131231375.
     */
    public static int nav_view = 2131231375;
    public static int navi_activity = 2131231376;
    public static int navi_home = 2131231377;
    public static int navi_mine = 2131231378;
    public static int personalized_switch = 2131231423;
    public static int progress_bar = 2131231434;
    public static int receive_problem_feedback = 2131231441;
    /**
     * recyclerView (2131231444) and recycler_view (2131231445) differ only in case style and by
     * one in value; using the wrong one still compiles.
     */
    public static int recyclerView = 2131231444;
    public static int recycler_view = 2131231445;
    /**
     * recycler_view_hot through recycler_view_search hold 2131231446 to 2131231455, skipping
     * 2131231447 and 2131231448.
     */
    public static int recycler_view_hot = 2131231446;
    public static int recycler_view_left = 2131231449;
    public static int recycler_view_more = 2131231450;
    public static int recycler_view_more_service = 2131231451;
    public static int recycler_view_new_play = 2131231452;
    public static int recycler_view_played_games = 2131231453;
    public static int recycler_view_right = 2131231454;
    public static int recycler_view_search = 2131231455;
    public static int result_des = 2131231465;
    public static int right_icon = 2131231471;
    /**
     * The rv_ fields, 2131231487 to 2131231490, are a separate set from the recycler_view fields
     * above.
     */
    public static int rv_activity_list = 2131231487;
    public static int rv_check_in_days = 2131231488;
    public static int rv_images = 2131231489;
    public static int rv_replies = 2131231490;
    public static int scroll_expanded = 2131231500;
    public static int skip_this_version = 2131231542;
    public static int space = 2131231551;
    /**
     * space (2131231551), space_1 (2131231552) and space_bottom (2131231555) are three independent
     * values.
     */
    public static int space_1 = 2131231552;
    public static int space_bottom = 2131231555;
    /**
     * tab_activity_center, tab_bar, tab_container and tab_feedback are consecutive, 2131231588 to
     * 2131231591, and tab_layout skips to 2131231593.
     */
    public static int tab_activity_center = 2131231588;
    public static int tab_bar = 2131231589;
    public static int tab_container = 2131231590;
    public static int tab_feedback = 2131231591;
    public static int tab_layout = 2131231593;
    public static int text_right = 2131231621;
    public static int text_view = 2131231623;
    public static int title = 2131231635;
    /**
     * tool_bar (2131231641) and toolbar (2131231643) are distinct fields two apart, and
     * toolbar_back, toolbar_back_icon and toolbar_title follow the second.
     */
    public static int tool_bar = 2131231641;
    public static int toolbar = 2131231643;
    public static int toolbar_back = 2131231644;
    public static int toolbar_back_icon = 2131231645;
    public static int toolbar_title = 2131231648;
    /**
     * tv1 and the camelCase tv fields come before tv_activity_banner because the digit 1 and
     * uppercase letters sort before the underscore in ASCII.
     */
    public static int tv1 = 2131231661;
    public static int tvCategories = 2131231663;
    public static int tvName = 2131231665;
    public static int tvTag = 2131231666;
    public static int tvTags = 2131231667;
    /**
     * tvTitle (2131231668) is a different field from tv_title (2131231765) and from
     * tv_toolbar_title.
     */
    public static int tvTitle = 2131231668;
    public static int tv_activity_banner = 2131231669;
    public static int tv_activity_name = 2131231670;
    public static int tv_activity_rules_info = 2131231671;
    public static int tv_app_register_number = 2131231672;
    /**
     * tv_app_register_number and tv_app_register_number1 hold 2131231672 and 2131231673; the
     * trailing 1 is part of the name, not an index.
     */
    public static int tv_app_register_number1 = 2131231673;
    public static int tv_app_version = 2131231674;
    public static int tv_appname = 2131231675;
    public static int tv_beian = 2131231677;
    public static int tv_clear_history = 2131231680;
    public static int tv_company = 2131231682;
    public static int tv_consecutive_days = 2131231685;
    public static int tv_content = 2131231686;
    public static int tv_copy = 2131231687;
    public static int tv_day_card = 2131231689;
    public static int tv_day_label = 2131231690;
    public static int tv_day_num = 2131231691;
    public static int tv_empty = 2131231698;
    public static int tv_exchange_code = 2131231699;
    public static int tv_expanded_content = 2131231700;
    public static int tv_expired_banner = 2131231701;
    public static int tv_fast_queue_count = 2131231702;
    public static int tv_fast_queue_title = 2131231703;
    /**
     * tv_game_desc (2131231707) and tv_game_description (2131231708) are separate adjacent values.
     */
    public static int tv_game_desc = 2131231707;
    public static int tv_game_description = 2131231708;
    public static int tv_game_introduction = 2131231709;
    public static int tv_game_name = 2131231710;
    public static int tv_history_text = 2131231711;
    public static int tv_image_count = 2131231712;
    public static int tv_image_title = 2131231713;
    public static int tv_keyboard_tip = 2131231716;
    public static int tv_login_service_privacy = 2131231719;
    public static int tv_marquee = 2131231720;
    public static int tv_message = 2131231721;
    public static int tv_message_description = 2131231722;
    public static int tv_message_title = 2131231723;
    public static int tv_message_type_description = 2131231724;
    public static int tv_message_type_title = 2131231725;
    public static int tv_my_message = 2131231729;
    public static int tv_no_reply = 2131231733;
    public static int tv_other_user_reply = 2131231735;
    public static int tv_phone = 2131231737;
    public static int tv_preview_status = 2131231740;
    public static int tv_qq = 2131231742;
    public static int tv_qq_group_number = 2131231743;
    /**
     * tv_queue_total_num and tv_queue_wait_num are consecutive, 2131231748 and 2131231749.
     */
    public static int tv_queue_total_num = 2131231748;
    public static int tv_queue_wait_num = 2131231749;
    public static int tv_record = 2131231750;
    public static int tv_remaining_time = 2131231751;
    public static int tv_remark = 2131231752;
    public static int tv_reply_content = 2131231753;
    public static int tv_reply_time = 2131231754;
    public static int tv_reply_title = 2131231755;
    public static int tv_start_time = 2131231758;
    public static int tv_status = 2131231759;
    public static int tv_subtitle = 2131231760;
    public static int tv_time = 2131231763;
    public static int tv_title = 2131231765;
    public static int tv_toolbar_title = 2131231766;
    public static int tv_total_duration = 2131231767;
    public static int tv_unread_count = 2131231768;
    public static int tv_update_info = 2131231771;
    public static int tv_update_info_progress = 2131231772;
    public static int tv_url = 2131231774;
    public static int tv_user_id = 2131231775;
    public static int tv_user_name_info = 2131231776;
    public static int tv_user_nickname = 2131231777;
    public static int tv_user_phone = 2131231778;
    public static int tv_video_requirements = 2131231779;
    /**
     * tv_wechat (2131231781) and tv_wx (2131231782) are likewise two fields, not aliases.
     */
    public static int tv_wechat = 2131231781;
    public static int tv_wx = 2131231782;
    public static int update_now = 2131231788;
    public static int view_badge = 2131231802;
    public static int view_content = 2131231803;
    /**
     * view_page (2131231812) and view_pager (2131231813) are distinct despite differing by one
     * letter.
     */
    public static int view_page = 2131231812;
    public static int view_pager = 2131231813;
    /**
     * view_red_dot and view_red_point are consecutive, 2131231814 and 2131231815, and
     * view_unread_dot is a third separate value.
     */
    public static int view_red_dot = 2131231814;
    public static int view_red_point = 2131231815;
    public static int view_space = 2131231817;
    public static int view_status_bar = 2131231818;
    public static int view_top = 2131231819;
    public static int view_unread_dot = 2131231826;
    public static int vp_new = 2131231830;
    public static int web_container = 2131231833;
    /**
     * withdrawal_of_application, 2131231837, is the last and largest value, 1020 above
     * auth_content, with 273 fields spread over that span.
     */
    public static int withdrawal_of_application = 2131231837;
}
