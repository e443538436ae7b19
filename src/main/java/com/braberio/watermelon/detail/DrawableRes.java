/*
 * Holds int constants named for drawables; as public static fields without final, they are read at
 * run time instead of being inlined into callers.
 */
package com.braberio.watermelon.detail;

public final class DrawableRes {
    public static int img_cloud_game_reconnect_dialog_close = 2131623974;
    public static int img_dialog_insufficient_balance = 2131623978;
    public static int img_dialog_insufficient_balance_bg = 2131623979;
    public static int img_dialog_queue_cancel = 2131623981;
    public static int img_game_detail_around = 2131623986;
    public static int img_game_detail_back = 2131623987;
    public static int img_game_detail_mall = 2131623988;
}
