/*
 * Integer view ids held as public static non-final fields, used with findViewById inside inflated
 * layouts. TipPopup uses rlCancel as its cancel area. It uses one of success_message,
 * info_message, warning_message or error_message, chosen by popup type, as its message TextView.
 * Each of these must exist in the matching LayoutIds layout, because findViewById returns null for
 * an id it cannot find. Since the fields are not final, reassigning one changes every later lookup
 * that reads it.
 */
package app.popup.resources;

public final class ViewIds {

    public static  int action0 = 2131230774;
    public static  int action_bar = 2131230778;
    public static  int action_bar_activity_content = 2131230779;
    public static  int action_bar_container = 2131230780;
    public static  int action_bar_root = 2131230781;
    public static  int action_bar_spinner = 2131230782;
    public static  int action_bar_subtitle = 2131230783;
    public static  int action_bar_title = 2131230784;
    public static  int action_container = 2131230785;
    public static  int action_context_bar = 2131230786;
    public static  int action_divider = 2131230787;
    public static  int action_image = 2131230788;
    public static  int action_menu_divider = 2131230789;
    public static  int action_menu_presenter = 2131230790;
    public static  int action_mode_bar = 2131230791;
    public static  int action_mode_bar_stub = 2131230792;
    public static  int action_mode_close_button = 2131230793;
    public static  int action_text = 2131230794;

    public static  int actions = 2131230795;
    public static  int activity_chooser_view_content = 2131230796;
    public static  int add = 2131230798;
    public static  int alertTitle = 2131230800;
    public static  int async = 2131230815;
    public static  int blocking = 2131230854;
    public static  int buttonPanel = 2131230918;
    public static  int cancel_action = 2131230926;
    public static  int checkbox = 2131230944;
    public static  int chronometer = 2131230946;
    public static  int contentPanel = 2131230970;
    public static  int custom = 2131230982;
    public static  int customPanel = 2131230983;
    public static  int decor_content_parent = 2131230991;
    public static  int default_activity_button = 2131230992;
    public static  int edit_query = 2131231047;
    public static  int end_padder = 2131231054;
    /**
     * Message view for type 4, found by setMessage in the LayoutIds.error layout. The result is
     * assigned to a TextView, so a view of another class under this id throws ClassCastException.
     */
    public static  int error_message = 2131231059;
    public static  int expand_activities_button = 2131231070;
    public static  int expanded_menu = 2131231071;
    public static  int forever = 2131231094;
    public static  int home = 2131231121;
    public static  int icon = 2131231126;
    public static  int icon_group = 2131231128;
    public static  int image = 2131231136;
    public static  int info = 2131231145;
    /**
     * Message view for type 2, found by setMessage in the LayoutIds.info layout. If it is missing,
     * the lookup yields null and setText throws a NullPointerException.
     */
    public static  int info_message = 2131231146;
    public static  int italic = 2131231151;
    public static  int labelErro = 2131231213;
    public static  int labelSuccess = 2131231214;
    public static  int labelWarning = 2131231215;
    public static  int labelinfo = 2131231217;
    public static  int line1 = 2131231265;
    public static  int line3 = 2131231266;
    public static  int listMode = 2131231268;
    public static  int list_item = 2131231269;
    public static  int media_actions = 2131231331;
    public static  int message = 2131231332;
    public static  int multiply = 2131231374;
    public static  int none = 2131231391;
    public static  int normal = 2131231392;
    public static  int notification_background = 2131231394;
    public static  int notification_main_column = 2131231395;
    public static  int notification_main_column_container = 2131231396;
    public static  int parentPanel = 2131231415;
    public static  int progress_circular = 2131231436;
    public static  int progress_horizontal = 2131231437;
    public static  int radio = 2131231439;
    public static  int right_icon = 2131231471;
    public static  int right_side = 2131231472;
    /**
     * inflate2 looks this up in every tip layout and stores it as cancelLayout. If a layout lacks
     * it, cancelLayout stays null and setupCancel throws a NullPointerException. Otherwise it is
     * either hidden (delay above 0) or given a click listener that closes the window.
     */
    public static  int rlCancel = 2131231474;

    public static  int screen = 2131231495;
    public static  int scrollIndicatorDown = 2131231497;
    public static  int scrollIndicatorUp = 2131231498;
    public static  int scrollView = 2131231499;

    public static  int search_badge = 2131231502;
    public static  int search_bar = 2131231503;
    public static  int search_button = 2131231505;
    public static  int search_close_btn = 2131231506;
    public static  int search_edit_frame = 2131231507;
    public static  int search_go_btn = 2131231508;
    public static  int search_mag_icon = 2131231509;
    public static  int search_plate = 2131231510;
    public static  int search_src_text = 2131231511;
    public static  int search_voice_btn = 2131231525;

    public static  int select_dialog_listview = 2131231527;
    public static  int shortcut = 2131231535;
    public static  int spacer = 2131231559;
    public static  int split_action_bar = 2131231562;
    public static  int src_atop = 2131231567;
    public static  int src_in = 2131231568;
    public static  int src_over = 2131231569;
    public static  int status_bar_latest_event_content = 2131231577;
    public static  int status_icon = 2131231578;
    public static  int submenuarrow = 2131231581;
    public static  int submit_area = 2131231582;
    /**
     * Message view for type 1, found by setMessage in the LayoutIds.success layout. The result is
     * assigned to a TextView, so a view of another class under this id throws ClassCastException.
     */
    public static  int success_message = 2131231583;
    public static  int tabMode = 2131231587;
    public static  int text = 2131231609;
    public static  int text2 = 2131231610;
    public static  int textSpacerNoButtons = 2131231613;
    public static  int textSpacerNoTitle = 2131231614;
    public static  int textmsg = 2131231633;
    public static  int time = 2131231634;
    public static  int title = 2131231635;
    public static  int titleDividerNoCustom = 2131231636;
    public static  int title_template = 2131231638;
    public static  int topPanel = 2131231650;
    public static  int tvCancel = 2131231662;
    public static  int uniform = 2131231785;
    public static  int up = 2131231787;
    /**
     * Message view for type 3, found by setMessage in the LayoutIds.warning layout. If it is
     * missing, the lookup yields null and setText throws a NullPointerException.
     */
    public static  int warning_message = 2131231832;
    public static  int wrap_content = 2131231841;
}
