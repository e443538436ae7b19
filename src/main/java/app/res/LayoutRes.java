/*
 * Holds layout resource identifiers as public static int fields read by name, with no methods.
 */
package app.res;

public final class LayoutRes {

    public static int view_floating_toast = 2131427612;
    public static int dialog_advert_common = 2131427443;
    public static int dialog_frame_layout = 2131427449;
    public static int dialog_loading = 2131427452;
    public static int dialog_pay_web_bottom = 2131427455;
    public static int fragment_web = 2131427484;
}
