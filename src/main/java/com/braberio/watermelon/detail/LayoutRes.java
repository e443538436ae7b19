/*
 * Layout resource ids handed to LayoutInflater.inflate: ActivityGameDetailBinding uses
 * activity_game_detail, DialogErrorBinding dialog_error, and the DialogZennoRio GetOff and
 * Reconnect bindings use dialog_cloud_game_get_off and dialog_cloud_game_reconnect.
 */
package com.braberio.watermelon.detail;

public final class LayoutRes {
    public static int activity_game_detail = 2131427387;
    public static int dialog_cloud_game_get_off = 2131427446;
    public static int dialog_cloud_game_reconnect = 2131427447;
    public static int dialog_error = 2131427448;
    public static int dialog_game_prompt = 2131427450;
    public static int dialog_insufficient_balance_normal = 2131427451;
    public static int dialog_remote_reconnect = 2131427461;
    public static int item_detail_banner = 2131427491;
    public static int item_game_detail_image = 2131427497;
    public static int item_tag = 2131427531;
    public static int listitem_ad_native_express = 2131427538;
}
