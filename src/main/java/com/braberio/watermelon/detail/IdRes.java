/*
 * View id constants that the detail binding classes pass to ViewBindings.findChildViewById; a
 * failed bind names the id whose view is absent.
 */
package com.braberio.watermelon.detail;

public final class IdRes {
    /**
     * ActivityGameDetailBinding.bind looks this id up first, so it is the one reported when
     * several of that layout's views are absent.
     */
    public static int back = 2131230846;
    public static int btn_back_reconnect = 2131230869;
    public static int btn_cancel = 2131230871;
    public static int btn_cancel_connect = 2131230872;
    public static int btn_close = 2131230874;
    /**
     * Bound to the field btnDisconnectZennoRio in DialogZennoRioGetOffBinding;
     * btn_reconnect_cloud_game fills btnReconnectZennoRio there.
     */
    public static int btn_disconnect_cloud_game = 2131230882;
    public static int btn_fast_play = 2131230885;
    public static int btn_logout = 2131230892;
    public static int btn_reconnect = 2131230899;
    public static int btn_reconnect_cloud_game = 2131230900;
    public static int btn_sure = 2131230910;
    public static int btn_switch = 2131230911;
    public static int btn_to_pay = 2131230912;
    public static int check_box = 2131230942;
    public static int container = 2131230967;
    public static int desc_container = 2131230997;
    public static int express_container = 2131231072;
    public static int image_view = 2131231138;
    public static int item_root = 2131231152;
    public static int iv_dialog_close = 2131231164;
    /**
     * iv_dialog_img, iv_dialog_message and space are each looked up by both
     * DialogZennoRioGetOffBinding and DialogZennoRioReconnectBinding.
     */
    public static int iv_dialog_img = 2131231165;
    public static int iv_dialog_message = 2131231166;
    public static int iv_game_icon = 2131231170;
    public static int iv_listitem_express = 2131231174;
    public static int layout_bottom_control = 2131231222;
    public static int recycler_view_input = 2131231447;
    public static int recycler_view_tags = 2131231456;
    public static int rl_iv_game_icon = 2131231475;
    public static int space = 2131231551;
    public static int tool_bar_layout = 2131231642;
    /**
     * Distinct from tv_tag below; ActivityGameDetailBinding looks up this one.
     */
    public static int tvTag = 2131231666;
    public static int tv_bounce = 2131231678;
    public static int tv_dialog_message = 2131231693;
    public static int tv_dialog_msg = 2131231694;
    public static int tv_dialog_title = 2131231695;
    public static int tv_game_name = 2131231710;
    public static int tv_positive_btn = 2131231738;
    public static int tv_tag = 2131231761;
    public static int tv_title = 2131231765;
}
