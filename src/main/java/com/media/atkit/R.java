package com.media.atkit;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int dl_keyboard_code = 2130903700;
        public static int drawableBottom = 2130903705;
        public static int drawableBottomHeight = 2130903707;
        public static int drawableBottomWidth = 2130903708;
        public static int drawableCenter = 2130903709;
        public static int drawableLeft = 2130903711;
        public static int drawableLeftHeight = 2130903713;
        public static int drawableLeftWidth = 2130903714;
        public static int drawableRight = 2130903715;
        public static int drawableRightHeight = 2130903717;
        public static int drawableRightWidth = 2130903718;
        public static int drawableSize = 2130903719;
        public static int drawableTop = 2130903723;
        public static int drawableTopHeight = 2130903725;
        public static int drawableTopWidth = 2130903726;
        public static int keyIcon = 2130903935;
        public static int leftBottomRadius = 2130904028;
        public static int leftTopRadius = 2130904029;
        public static int radius = 2130904248;
        public static int rightBottomRadius = 2130904267;
        public static int rightTopRadius = 2130904268;
        public static int rockerArrow = 2130904270;
        public static int rockerBackground = 2130904271;
        public static int rockerRadius = 2130904272;
        public static int rockerScr = 2130904273;
        public static int tcg_backgroundDimAmount = 2130904415;
        public static int tcg_codes = 2130904416;
        public static int tcg_horizontalGap = 2130904417;
        public static int tcg_iconPreview = 2130904418;
        public static int tcg_isModifier = 2130904419;
        public static int tcg_isRepeatable = 2130904420;
        public static int tcg_isSticky = 2130904421;
        public static int tcg_keyBackground = 2130904422;
        public static int tcg_keyEdgeFlags = 2130904423;
        public static int tcg_keyHeight = 2130904424;
        public static int tcg_keyLabel = 2130904425;
        public static int tcg_keyOutputText = 2130904426;
        public static int tcg_keyPreviewHeight = 2130904427;
        public static int tcg_keyPreviewLayout = 2130904428;
        public static int tcg_keyPreviewOffset = 2130904429;
        public static int tcg_keyTextColor = 2130904430;
        public static int tcg_keyTextSize = 2130904431;
        public static int tcg_keyWidth = 2130904432;
        public static int tcg_keyboardMode = 2130904433;
        public static int tcg_keyboardViewStyle = 2130904434;
        public static int tcg_labelTextSize = 2130904435;
        public static int tcg_popupCharacters = 2130904436;
        public static int tcg_popupKeyboard = 2130904437;
        public static int tcg_popupLayout = 2130904438;
        public static int tcg_rowEdgeFlags = 2130904439;
        public static int tcg_shadowColor = 2130904440;
        public static int tcg_shadowRadius = 2130904441;
        public static int tcg_verticalCorrection = 2130904442;
        public static int tcg_verticalGap = 2130904443;
        public static int textColor = 2130904490;
        public static int textGravity = 2130904495;
        public static int textSize = 2130904509;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034152;
        public static int color_10_black = 2131034179;
        public static int color_14_black = 2131034185;
        public static int color_16_black = 2131034187;
        public static int color_17_black = 2131034189;
        public static int color_20_black = 2131034194;
        public static int color_30_black = 2131034201;
        public static int color_36_black = 2131034206;
        public static int color_50_black = 2131034218;
        public static int color_55_black = 2131034220;
        public static int color_5_black = 2131034222;
        public static int color_60_black = 2131034225;
        public static int color_70_black = 2131034234;
        public static int color_75_black = 2131034238;
        public static int color_80_black = 2131034240;
        public static int color_8_black = 2131034244;
        public static int dl_key_function_normal = 2131034318;
        public static int dl_key_function_stroke = 2131034319;
        public static int dl_key_normal = 2131034320;
        public static int dl_key_press = 2131034321;
        public static int dl_key_preview_text_color = 2131034322;
        public static int dl_keyboard_bg = 2131034323;
        public static int purple_200 = 2131034970;
        public static int purple_500 = 2131034971;
        public static int purple_700 = 2131034972;
        public static int teal_200 = 2131034988;
        public static int teal_700 = 2131034989;
        public static int white = 2131034993;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_collapsible_toggle = 2131165313;
        public static int bg_container_key = 2131165314;
        public static int bg_edit_save_btn = 2131165317;
        public static int bg_edit_toggle_btn = 2131165318;
        public static int bg_edit_toolbar = 2131165319;
        public static int bg_edit_toolbar_btn = 2131165320;
        public static int bg_key_edit_delete_btn = 2131165324;
        public static int bg_key_edit_dialog = 2131165325;
        public static int bg_key_edit_input = 2131165326;
        public static int bg_key_edit_normal = 2131165327;
        public static int bg_key_edit_selected = 2131165328;
        public static int bg_key_edit_size_btn = 2131165329;
        public static int bg_key_edit_toggle_off = 2131165330;
        public static int bg_key_edit_toggle_on = 2131165331;
        public static int bg_key_picker_key = 2131165332;
        public static int bg_key_picker_panel = 2131165333;
        public static int bg_key_picker_tab_active = 2131165334;
        public static int bg_menu_popup = 2131165336;
        public static int bg_roulette_panel = 2131165338;
        public static int bg_roulette_save_btn = 2131165339;
        public static int black_back = 2131165345;
        public static int dl_bg_key_preview = 2131165366;
        public static int dl_key_bg = 2131165367;
        public static int dl_key_bg_cancel = 2131165368;
        public static int dl_key_bg_function = 2131165369;
        public static int dl_key_win = 2131165370;
        public static int dl_press_key_delete = 2131165371;
        public static int ic_collapse_arrow = 2131165388;
        public static int ic_edit_add = 2131165390;
        public static int ic_edit_arrow_down = 2131165391;
        public static int ic_edit_arrow_up = 2131165392;
        public static int ic_edit_close = 2131165393;
        public static int ic_edit_menu = 2131165394;
        public static int ic_expand_arrow = 2131165395;
        public static int ic_key_picker_collapse = 2131165396;
        public static int ic_launcher_background = 2131165398;
        public static int ic_launcher_foreground = 2131165399;
        public static int ic_roulette_back = 2131165408;
        public static int ic_roulette_remove = 2131165409;
        public static int img_arrow_pad = 2131165420;
        public static int img_key_menu = 2131165423;
        public static int img_key_menu_press = 2131165424;
        public static int img_key_middle_bg = 2131165425;
        public static int img_key_middle_bg_press = 2131165426;
        public static int img_key_round_bg_press = 2131165427;
        public static int img_key_setting = 2131165428;
        public static int img_key_setting_press = 2131165429;
        public static int img_letter_pad = 2131165430;
        public static int img_mouse_left = 2131165431;
        public static int img_mouse_left_press = 2131165432;
        public static int img_mouse_middle = 2131165433;
        public static int img_mouse_middle_press = 2131165434;
        public static int img_mouse_right = 2131165435;
        public static int img_mouse_right_press = 2131165436;
        public static int img_pulley_down = 2131165437;
        public static int img_pulley_down_press = 2131165438;
        public static int img_pulley_up = 2131165439;
        public static int img_pulley_up_press = 2131165440;
        public static int img_rocker_arrow = 2131165441;
        public static int img_rocker_bg = 2131165442;
        public static int img_rocker_cross_default = 2131165443;
        public static int img_rocker_cross_down = 2131165444;
        public static int img_rocker_cross_left = 2131165445;
        public static int img_rocker_cross_left_down = 2131165446;
        public static int img_rocker_cross_left_up = 2131165447;
        public static int img_rocker_cross_right = 2131165448;
        public static int img_rocker_cross_right_down = 2131165449;
        public static int img_rocker_cross_right_up = 2131165450;
        public static int img_rocker_cross_up = 2131165451;
        public static int img_rocker_default = 2131165452;
        public static int img_rocker_l = 2131165453;
        public static int img_rocker_r = 2131165454;
        public static int img_roulette_key = 2131165455;
        public static int rock_wasd_press = 2131165531;
        public static int selector_key_menu = 2131165534;
        public static int selector_key_middle_bg = 2131165535;
        public static int selector_key_round_bg = 2131165536;
        public static int selector_key_setting = 2131165537;
        public static int selector_mouse_left = 2131165539;
        public static int selector_mouse_middle = 2131165540;
        public static int selector_mouse_right = 2131165541;
        public static int selector_pulley_down = 2131165544;
        public static int selector_pulley_up = 2131165545;
        public static int shape_key_label_bg = 2131165560;
        public static int shape_keyboard_select = 2131165561;
        public static int tcg_button_rename_close = 2131165586;
        public static int tcg_dpad_inner_normal = 2131165587;
        public static int tcg_dpad_inner_pressed = 2131165588;
        public static int tcg_dpad_inner_xbox_normal = 2131165589;
        public static int tcg_dpad_inner_xbox_pressed = 2131165590;
        public static int tcg_dpad_outer_updown = 2131165591;
        public static int tcg_dpad_outer_wdsa = 2131165592;
        public static int tcg_dpad_outer_xbox = 2131165593;
        public static int tcg_edit_process_btn = 2131165594;
        public static int tcg_edit_rename = 2131165595;
        public static int tcg_edit_return = 2131165596;
        public static int tcg_gamepad_select_normal = 2131165597;
        public static int tcg_gamepad_select_pressed = 2131165598;
        public static int tcg_gamepad_start_normal = 2131165599;
        public static int tcg_gamepad_start_pressed = 2131165600;
        public static int tcg_kb_en_backspace_hover = 2131165601;
        public static int tcg_kb_en_backspace_normal = 2131165602;
        public static int tcg_kb_en_backspace_selector = 2131165603;
        public static int tcg_kb_game_selector = 2131165604;
        public static int tcg_kb_hover = 2131165605;
        public static int tcg_kb_icon_backspace = 2131165606;
        public static int tcg_kb_icon_game_hover = 2131165607;
        public static int tcg_kb_icon_game_normal = 2131165608;
        public static int tcg_kb_icon_left = 2131165609;
        public static int tcg_kb_icon_left_hover = 2131165610;
        public static int tcg_kb_icon_right = 2131165611;
        public static int tcg_kb_icon_right_hover = 2131165612;
        public static int tcg_kb_left_selector = 2131165613;
        public static int tcg_kb_middlekey_hover = 2131165614;
        public static int tcg_kb_middlekey_normal = 2131165615;
        public static int tcg_kb_middlekey_selector = 2131165616;
        public static int tcg_kb_normal = 2131165617;
        public static int tcg_kb_right_selector = 2131165618;
        public static int tcg_kb_selector = 2131165619;
        public static int tcg_kb_space_hover = 2131165620;
        public static int tcg_kb_space_normal = 2131165621;
        public static int tcg_kb_space_selector = 2131165622;
        public static int tcg_kb_symbol_backspace_hover = 2131165623;
        public static int tcg_kb_symbol_backspace_normal = 2131165624;
        public static int tcg_kb_symbol_backspace_selector = 2131165625;
        public static int tcg_mouse_down_normal = 2131165626;
        public static int tcg_mouse_down_pressed = 2131165627;
        public static int tcg_mouse_left_normal = 2131165628;
        public static int tcg_mouse_left_pressed = 2131165629;
        public static int tcg_mouse_middle_normal = 2131165630;
        public static int tcg_mouse_middle_pressed = 2131165631;
        public static int tcg_mouse_right_normal = 2131165632;
        public static int tcg_mouse_right_pressed = 2131165633;
        public static int tcg_mouse_up_normal = 2131165634;
        public static int tcg_mouse_up_pressed = 2131165635;
        public static int tcg_normal_btn_normal = 2131165636;
        public static int tcg_normal_btn_pressed = 2131165637;
        public static int tcg_ps4_a_normal = 2131165638;
        public static int tcg_ps4_a_pressed = 2131165639;
        public static int tcg_ps4_b_normal = 2131165640;
        public static int tcg_ps4_b_pressed = 2131165641;
        public static int tcg_ps4_x_normal = 2131165642;
        public static int tcg_ps4_x_pressed = 2131165643;
        public static int tcg_ps4_y_normal = 2131165644;
        public static int tcg_ps4_y_pressed = 2131165645;
        public static int tcg_select_xbox_bgview = 2131165646;
        public static int tcg_stick_left_normal = 2131165647;
        public static int tcg_stick_left_pressed = 2131165648;
        public static int tcg_stick_outer_xbox = 2131165649;
        public static int tcg_stick_right_normal = 2131165650;
        public static int tcg_stick_right_pressed = 2131165651;

        private drawable() {
        }
    }

    public static final class id {
        public static int bottom = 2131230855;
        public static int btn_add_combine = 2131230863;
        public static int btn_add_container = 2131230864;
        public static int btn_add_key = 2131230865;
        public static int btn_add_roulette = 2131230867;
        public static int btn_close = 2131230874;
        public static int btn_collapse = 2131230875;
        public static int btn_edit = 2131230883;
        public static int btn_menu = 2131230893;
        public static int btn_save = 2131230903;
        public static int btn_toggle_toolbar = 2131230913;
        public static int center = 2131230933;
        public static int center_horizontal = 2131230937;
        public static int center_vertical = 2131230938;
        public static int combine_key_panel = 2131230960;
        public static int container_edit_panel = 2131230968;
        public static int content_container = 2131230971;
        public static int end = 2131231052;
        public static int fl_key_root_container = 2131231086;
        public static int game_controller = 2131231103;
        public static int iv_icon = 2131231172;
        public static int kb_alt_l = 2131231191;
        public static int kb_alt_r = 2131231192;
        public static int kb_ctrl_l = 2131231193;
        public static int kb_ctrl_r = 2131231194;
        public static int kb_shift = 2131231195;
        public static int kb_symbol = 2131231196;
        public static int kb_symbol_2_next = 2131231197;
        public static int kb_symbol_2_previous = 2131231198;
        public static int kb_symbol_2_return = 2131231199;
        public static int kb_symbol_next = 2131231200;
        public static int kb_symbol_previous = 2131231201;
        public static int kb_symbol_return = 2131231202;
        public static int kb_win = 2131231203;
        public static int kb_win_2_next = 2131231204;
        public static int kb_win_2_previous = 2131231205;
        public static int kb_win_2_return = 2131231206;
        public static int kb_win_next = 2131231207;
        public static int kb_win_previous = 2131231208;
        public static int kb_win_return = 2131231209;
        public static int key_picker_panel = 2131231210;
        public static int keyboard = 2131231211;
        public static int layout_mask = 2131231245;
        public static int ll_keyboard_base = 2131231275;
        public static int ll_keyboard_symbol = 2131231276;
        public static int ll_keyboard_symbol_2 = 2131231277;
        public static int ll_keyboard_toolbar = 2131231278;
        public static int ll_keyboard_win = 2131231279;
        public static int ll_keyboard_win_2 = 2131231280;
        public static int root_panel = 2131231478;
        public static int roulette_edit_panel = 2131231479;
        public static int seekbar_alpha = 2131231526;
        public static int start = 2131231571;
        public static int tab_keyboard = 2131231592;
        public static int tab_mouse = 2131231594;
        public static int toolbar_buttons = 2131231646;
        public static int toolbar_container = 2131231647;
        public static int top = 2131231649;
        public static int tv_custom_button = 2131231688;
        public static int tv_label = 2131231717;
        public static int tv_name = 2131231730;
        public static int tv_preview = 2131231739;
        public static int view_hide_keyboard = 2131231804;

        private id() {
        }
    }

    public static final class integer {
        public static int key_at = 2131296266;
        public static int key_capital = 2131296267;
        public static int key_confirm = 2131296268;
        public static int key_delete = 2131296269;
        public static int key_input = 2131296270;
        public static int key_language = 2131296271;
        public static int key_line_feed = 2131296272;
        public static int key_page_down = 2131296273;
        public static int key_point = 2131296274;
        public static int key_point_com = 2131296275;
        public static int key_spacing = 2131296276;
        public static int key_symbol = 2131296277;
        public static int key_symbol_1 = 2131296278;
        public static int key_symbol_10 = 2131296279;
        public static int key_symbol_1018 = 2131296280;
        public static int key_symbol_11 = 2131296281;
        public static int key_symbol_12 = 2131296282;
        public static int key_symbol_13 = 2131296283;
        public static int key_symbol_14 = 2131296284;
        public static int key_symbol_15 = 2131296285;
        public static int key_symbol_16 = 2131296286;
        public static int key_symbol_17 = 2131296287;
        public static int key_symbol_18 = 2131296288;
        public static int key_symbol_19 = 2131296289;
        public static int key_symbol_2 = 2131296290;
        public static int key_symbol_20 = 2131296291;
        public static int key_symbol_2034 = 2131296292;
        public static int key_symbol_2035 = 2131296293;
        public static int key_symbol_2036 = 2131296294;
        public static int key_symbol_2037 = 2131296295;
        public static int key_symbol_21 = 2131296296;
        public static int key_symbol_22 = 2131296297;
        public static int key_symbol_23 = 2131296298;
        public static int key_symbol_24 = 2131296299;
        public static int key_symbol_25 = 2131296300;
        public static int key_symbol_26 = 2131296301;
        public static int key_symbol_27 = 2131296302;
        public static int key_symbol_28 = 2131296303;
        public static int key_symbol_29 = 2131296304;
        public static int key_symbol_3 = 2131296305;
        public static int key_symbol_30 = 2131296306;
        public static int key_symbol_3001 = 2131296307;
        public static int key_symbol_3002 = 2131296308;
        public static int key_symbol_3003 = 2131296309;
        public static int key_symbol_3004 = 2131296310;
        public static int key_symbol_3005 = 2131296311;
        public static int key_symbol_3006 = 2131296312;
        public static int key_symbol_3007 = 2131296313;
        public static int key_symbol_3009 = 2131296314;
        public static int key_symbol_3010 = 2131296315;
        public static int key_symbol_3011 = 2131296316;
        public static int key_symbol_3012 = 2131296317;
        public static int key_symbol_3013 = 2131296318;
        public static int key_symbol_3014 = 2131296319;
        public static int key_symbol_3015 = 2131296320;
        public static int key_symbol_3016 = 2131296321;
        public static int key_symbol_3017 = 2131296322;
        public static int key_symbol_3018 = 2131296323;
        public static int key_symbol_31 = 2131296324;
        public static int key_symbol_32 = 2131296325;
        public static int key_symbol_33 = 2131296326;
        public static int key_symbol_4 = 2131296327;
        public static int key_symbol_5 = 2131296328;
        public static int key_symbol_6 = 2131296329;
        public static int key_symbol_7 = 2131296330;
        public static int key_symbol_8 = 2131296331;
        public static int key_symbol_9 = 2131296332;
        public static int key_symbol_F1 = 2131296333;
        public static int key_symbol_F10 = 2131296334;
        public static int key_symbol_F11 = 2131296335;
        public static int key_symbol_F12 = 2131296336;
        public static int key_symbol_F2 = 2131296337;
        public static int key_symbol_F3 = 2131296338;
        public static int key_symbol_F4 = 2131296339;
        public static int key_symbol_F5 = 2131296340;
        public static int key_symbol_F6 = 2131296341;
        public static int key_symbol_F7 = 2131296342;
        public static int key_symbol_F8 = 2131296343;
        public static int key_symbol_F9 = 2131296344;
        public static int key_symbol_language = 2131296345;
        public static int key_symbol_q = 2131296346;
        public static int key_symbol_return = 2131296347;
        public static int key_symbol_tab = 2131296348;
        public static int key_unknow = 2131296349;
        public static int key_upturning = 2131296350;
        public static int key_win = 2131296351;
        public static int key_win_back = 2131296352;
        public static int key_www_point = 2131296353;

        private integer() {
        }
    }

    public static final class layout {
        public static int at_activity_keyboard_edit = 2131427411;
        public static int at_dl_include_keyboard_base = 2131427412;
        public static int at_dl_include_keyboard_symbol = 2131427413;
        public static int at_dl_include_keyboard_symbol_2 = 2131427414;
        public static int at_dl_include_keyboard_win = 2131427415;
        public static int at_dl_include_keyboard_win_2 = 2131427416;
        public static int at_keyboard = 2131427417;
        public static int at_view_combine_key = 2131427418;
        public static int at_view_container_key = 2131427419;
        public static int at_view_game_controller = 2131427420;
        public static int at_view_key = 2131427421;
        public static int at_view_key_picker_panel = 2131427422;
        public static int dl_view_text_keyboard = 2131427465;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int dl_ic_delete = 2131623941;
        public static int dl_ic_win = 2131623942;

        private mipmap() {
        }
    }

    public static final class string {
        public static int Error_000001 = 2131820544;
        public static int Error_000002 = 2131820545;
        public static int Error_000003 = 2131820546;
        public static int Error_000004 = 2131820547;
        public static int Error_000005 = 2131820548;
        public static int Error_000006 = 2131820549;
        public static int Error_000008 = 2131820550;
        public static int Error_201003 = 2131820551;
        public static int STATUS_CHARGE_FAILED_FORCE_STOP = 2131820552;
        public static int STATUS_CONNECT_TIME_OUT = 2131820553;
        public static int STATUS_FINISH_WAIT = 2131820554;
        public static int STATUS_FIRST_FRAME_TIMEOUT = 2131820555;
        public static int STATUS_GAME_ERROR = 2131820556;
        public static int STATUS_INSUFFICIENT_STOP = 2131820557;
        public static int app_name = 2131820591;
        public static int at_edit_add_combine = 2131820594;
        public static int at_edit_add_container = 2131820595;
        public static int at_edit_add_key = 2131820596;
        public static int at_edit_add_roulette = 2131820597;
        public static int at_edit_close = 2131820598;
        public static int at_edit_collapse = 2131820599;
        public static int at_edit_container_hint = 2131820600;
        public static int at_edit_container_save = 2131820601;
        public static int at_edit_edit = 2131820602;
        public static int at_edit_key_click = 2131820603;
        public static int at_edit_key_delete = 2131820604;
        public static int at_edit_key_interaction = 2131820605;
        public static int at_edit_key_long_press = 2131820606;
        public static int at_edit_key_name = 2131820607;
        public static int at_edit_key_opacity = 2131820608;
        public static int at_edit_key_save = 2131820609;
        public static int at_edit_key_setting = 2131820610;
        public static int at_edit_key_size = 2131820611;
        public static int at_edit_menu = 2131820612;
        public static int at_edit_menu_delete = 2131820613;
        public static int at_edit_menu_restore = 2131820614;
        public static int at_edit_roulette_hint = 2131820615;
        public static int at_edit_roulette_save = 2131820616;
        public static int at_edit_save = 2131820617;
        public static int at_edit_tab_keyboard = 2131820618;
        public static int at_edit_tab_mouse = 2131820619;
        public static int at_edit_toggle_toolbar = 2131820620;
        public static int char123 = 2131820649;
        public static int char_123 = 2131820650;
        public static int char_124 = 2131820651;
        public static int char_125 = 2131820652;
        public static int char_126 = 2131820653;
        public static int char_300 = 2131820654;
        public static int char_33 = 2131820655;
        public static int char_34 = 2131820656;
        public static int char_35 = 2131820657;
        public static int char_36 = 2131820658;
        public static int char_37 = 2131820659;
        public static int char_38 = 2131820660;
        public static int char_39 = 2131820661;
        public static int char_40 = 2131820662;
        public static int char_41 = 2131820663;
        public static int char_42 = 2131820664;
        public static int char_43 = 2131820665;
        public static int char_44 = 2131820666;
        public static int char_45 = 2131820667;
        public static int char_46 = 2131820668;
        public static int char_47 = 2131820669;
        public static int char_58 = 2131820670;
        public static int char_59 = 2131820671;
        public static int char_60 = 2131820672;
        public static int char_61 = 2131820673;
        public static int char_62 = 2131820674;
        public static int char_63 = 2131820675;
        public static int char_64 = 2131820676;
        public static int char_91 = 2131820677;
        public static int char_92 = 2131820678;
        public static int char_93 = 2131820679;
        public static int char_94 = 2131820680;
        public static int char_95 = 2131820681;
        public static int char_96 = 2131820682;
        public static int char_abc = 2131820683;
        public static int char_bigPoint = 2131820684;
        public static int char_pound = 2131820685;
        public static int char_renmingbi = 2131820686;
        public static int click_window_screen = 2131820692;
        public static int dl_key_capital = 2131820702;
        public static int dl_key_confirm = 2131820703;
        public static int dl_key_language = 2131820704;
        public static int dl_key_line_feed = 2131820705;
        public static int dl_key_lower_case = 2131820706;
        public static int dl_key_page_down = 2131820707;
        public static int dl_key_return = 2131820708;
        public static int dl_key_spacing = 2131820709;
        public static int dl_key_upturning = 2131820710;
        public static int error_usb_prohibited = 2131820717;
        public static int keyboardview_keycode_alt = 2131820739;
        public static int keyboardview_keycode_cancel = 2131820740;
        public static int keyboardview_keycode_delete = 2131820741;
        public static int keyboardview_keycode_done = 2131820742;
        public static int keyboardview_keycode_enter = 2131820743;
        public static int keyboardview_keycode_mode_change = 2131820744;
        public static int keyboardview_keycode_shift = 2131820745;
        public static int strsign1 = 2131820880;
        public static int strsign2 = 2131820881;

        private string() {
        }
    }

    public static final class style {
        public static int KBBase = 2131886372;
        public static int LLKeyboardBaseRowContainer = 2131886373;
        public static int privilio_virtual_dialog = 2131887205;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] CustomRadiusImageView = {
                2130904028, 2130904029, 2130904248, 2130904267, 2130904268
        };
        public static int CustomRadiusImageView_leftBottomRadius = 0;
        public static int CustomRadiusImageView_leftTopRadius = 1;
        public static int CustomRadiusImageView_radius = 2;
        public static int CustomRadiusImageView_rightBottomRadius = 3;
        public static int CustomRadiusImageView_rightTopRadius = 4;
        public static int[] DLKeyboard = { 2130903700 };
        public static int DLKeyboard_dl_keyboard_code = 0;
        public static int[] DrawableTextView = {
                2130903705, 2130903707, 2130903708, 2130903711, 2130903713,
                2130903714, 2130903715, 2130903717, 2130903718, 2130903719,
                2130903723, 2130903725, 2130903726
        };
        public static int DrawableTextView_drawableBottom = 0;
        public static int DrawableTextView_drawableBottomHeight = 1;
        public static int DrawableTextView_drawableBottomWidth = 2;
        public static int DrawableTextView_drawableLeft = 3;
        public static int DrawableTextView_drawableLeftHeight = 4;
        public static int DrawableTextView_drawableLeftWidth = 5;
        public static int DrawableTextView_drawableRight = 6;
        public static int DrawableTextView_drawableRightHeight = 7;
        public static int DrawableTextView_drawableRightWidth = 8;
        public static int DrawableTextView_drawableSize = 9;
        public static int DrawableTextView_drawableTop = 10;
        public static int DrawableTextView_drawableTopHeight = 11;
        public static int DrawableTextView_drawableTopWidth = 12;
        public static int[] KeyboardViewInternal = {
                2130904422, 2130904427, 2130904428, 2130904429, 2130904430,
                2130904431, 2130904434, 2130904435, 2130904438, 2130904440,
                2130904441, 2130904442
        };
        public static int KeyboardViewInternal_tcg_keyBackground = 0;
        public static int KeyboardViewInternal_tcg_keyPreviewHeight = 1;
        public static int KeyboardViewInternal_tcg_keyPreviewLayout = 2;
        public static int KeyboardViewInternal_tcg_keyPreviewOffset = 3;
        public static int KeyboardViewInternal_tcg_keyTextColor = 4;
        public static int KeyboardViewInternal_tcg_keyTextSize = 5;
        public static int KeyboardViewInternal_tcg_keyboardViewStyle = 6;
        public static int KeyboardViewInternal_tcg_labelTextSize = 7;
        public static int KeyboardViewInternal_tcg_popupLayout = 8;
        public static int KeyboardViewInternal_tcg_shadowColor = 9;
        public static int KeyboardViewInternal_tcg_shadowRadius = 10;
        public static int KeyboardViewInternal_tcg_verticalCorrection = 11;
        public static int[] RockerView = {
                2130904270, 2130904271, 2130904272, 2130904273
        };
        public static int RockerView_rockerArrow = 0;
        public static int RockerView_rockerBackground = 1;
        public static int RockerView_rockerRadius = 2;
        public static int RockerView_rockerScr = 3;
        public static int[] TcgKeyboard = {
                2130904417, 2130904424, 2130904432, 2130904443
        };
        public static int TcgKeyboard_tcg_horizontalGap = 0;
        public static int TcgKeyboard_tcg_keyHeight = 1;
        public static int TcgKeyboard_tcg_keyWidth = 2;
        public static int TcgKeyboard_tcg_verticalGap = 3;
        public static int[] TcgTheme = { 2130904415 };
        public static int TcgTheme_tcg_backgroundDimAmount = 0;
        public static int[] Tcg_Keyboard_Key = {
                2130903935, 2130904416, 2130904418, 2130904419, 2130904420,
                2130904421, 2130904423, 2130904425, 2130904426, 2130904433,
                2130904436, 2130904437
        };
        public static int Tcg_Keyboard_Key_keyIcon = 0;
        public static int Tcg_Keyboard_Key_tcg_codes = 1;
        public static int Tcg_Keyboard_Key_tcg_iconPreview = 2;
        public static int Tcg_Keyboard_Key_tcg_isModifier = 3;
        public static int Tcg_Keyboard_Key_tcg_isRepeatable = 4;
        public static int Tcg_Keyboard_Key_tcg_isSticky = 5;
        public static int Tcg_Keyboard_Key_tcg_keyEdgeFlags = 6;
        public static int Tcg_Keyboard_Key_tcg_keyLabel = 7;
        public static int Tcg_Keyboard_Key_tcg_keyOutputText = 8;
        public static int Tcg_Keyboard_Key_tcg_keyboardMode = 9;
        public static int Tcg_Keyboard_Key_tcg_popupCharacters = 10;
        public static int Tcg_Keyboard_Key_tcg_popupKeyboard = 11;
        public static int[] Tcg_Keyboard_Row = {
                2130904433, 2130904439
        };
        public static int Tcg_Keyboard_Row_tcg_keyboardMode = 0;
        public static int Tcg_Keyboard_Row_tcg_rowEdgeFlags = 1;
        public static int[] TextBanner = {
                2130904490, 2130904495, 2130904509
        };
        public static int TextBanner_textColor = 0;
        public static int TextBanner_textGravity = 1;
        public static int TextBanner_textSize = 2;

        private styleable() {
        }
    }

    public static final class xml {
        public static int accessibility_service_config = 2132017152;
        public static int backup_rules = 2132017153;
        public static int keyboard_en = 2132017156;
        public static int keyboard_en_cap = 2132017157;
        public static int keyboard_symbol = 2132017158;

        private xml() {
        }
    }
}
