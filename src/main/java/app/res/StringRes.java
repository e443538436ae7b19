/*
 * Holds string resource identifiers as public static int fields that other code reads by name,
 * with no methods and no instance state. Related entries sit together, such as the company_
 * contact titles, the cancel_account_ tips and the personalized_content_recommendation_des_ parts.
 * The fields are not final, so readers see their run-time value.
 */
package app.res;

/**
 * 字符管理员。
 *
 */
public final class StringRes {

    public static int app_name = 2131820591;

    /**
     * exit_app_again_press and base_app_exit_one_more_press have similar names but different
     * values, so the two are not interchangeable.
     */
    public static int exit_app_again_press = 2131820719;

    public static int base_app_exit_one_more_press = 2131820626;

    public static int login_privacy_agreement = 2131820747;

    public static int login_user_agreement = 2131820748;

    public static int tips_read_user_agreement = 2131820888;

    public static int game_privacy_agreement = 2131820725;

    public static int game_service_agreement = 2131820726;

    public static int got_it = 2131820728;

    public static int sms_send_failed = 2131820877;

    public static int sms_send_success = 2131820878;

    public static int error_phone_number = 2131820716;

    public static int account_cancellation = 2131820585;



    /**
     * The company_ title fields are declared in one order while their values follow another;
     * company_phone_title holds the lowest of the five.
     */
    public static int company_qq_title = 2131820695;

    public static int company_wx_title = 2131820698;

    public static int company_tel_title = 2131820696;

    public static int company_phone_title = 2131820694;

    public static int company_url_title = 2131820697;



    public static int add_qq_group_failed = 2131820586;

    public static int weixin_login_failed = 2131820894;

    public static int qq_login_failed = 2131820863;

    public static int login_agreement = 2131820746;

    public static int cancel = 2131820644;

    public static int app_version = 2131820592;

    public static int authentication_content = 2131820623;

    public static int authentication_content_text = 2131820624;

    public static int authentication_input_remarks_2_cd = 2131820625;

    public static int confirm_cancel_account = 2131820699;

    /**
     * The cancel_account_submit_tips_ first, second and third entries hold consecutive values, and
     * cancel_account_submitted_tips_first comes next with only a first entry.
     */
    public static int cancel_account_submit_tips_first = 2131820645;

    public static int cancel_account_submit_tips_second = 2131820646;

    public static int cancel_account_submit_tips_third = 2131820647;

    public static int cancel_account_submitted_tips_first = 2131820648;

    /**
     * The three personalized_content_recommendation_des_ parts are separate strings with
     * consecutive values in first, second, third order.
     */
    public static int personalized_content_recommendation_des_first = 2131820857;

    public static int personalized_content_recommendation_des_second = 2131820858;

    public static int personalized_content_recommendation_des_third = 2131820859;

    public static int privacy_authorization_title = 2131820861;

    public static int view_operation_demonstration = 2131820892;

    public static int exchange_coin = 2131820718;

    public static int error_code_number = 2131820714;


    public static int vip = 2131820893;

    public static int get_code = 2131820727;

    /**
     * input_code_count_down and input_code_count_down1 are two separate entries with adjacent
     * values; the second is not derived from the first.
     */
    public static int input_code_count_down = 2131820734;

    public static int input_code_count_down1 = 2131820735;

    public static int search = 2131820870;

    public static int svip = 2131820883;

    public static int success_login = 2131820882;

    public static int wheel_clean = 2131820895;

    public static int wheel_confirm = 2131820896;

    public static int new_cd_key_get_success = 2131820851;

    public static int new_cd_key_get_failed = 2131820850;

    public static int dismount = 2131820701;

    public static int hide_keyboard = 2131820730;

    public static int mouse_show = 2131820787;

    public static int touch_feedback = 2131820889;

    public static int game_operation_mode = 2131820724;

    public static int equipment_operation_mode = 2131820712;

    public static int save_failed = 2131820868;

    public static int save_success = 2131820869;

    public static int upload_failed = 2131820890;

    public static int upload_success = 2131820891;

    public static int fps = 2131820723;

    public static int resolution = 2131820867;

    public static int picture_size = 2131820860;

    public static int auth_denied = 2131820622;

    public static int auth_cancel = 2131820621;

    public static int key_transparency = 2131820738;

    public static int input_config_name = 2131820736;

    public static int enter_config_name = 2131820711;

    public static int default_loading = 2131820700;

    public static int mouse_sensitivity = 2131820786;

    public static int clarity = 2131820690;

    /**
     * withdrawal_of_application and withdraw_cancellation_application_failed differ in wording and
     * value, so the failure message is a string of its own.
     */
    public static int withdrawal_of_application = 2131820898;

    public static int withdraw_cancellation_application_failed = 2131820897;

    public static int queue_total_num = 2131820864;

    public static int qq_group_number = 2131820862;

    public static int register_version = 2131820866;

}
