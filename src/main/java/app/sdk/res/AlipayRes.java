/*
 * Holds a few string resource identifiers as public static int fields read by name, with no
 * methods or instance state.
 */
package app.sdk.res;

/**
 * 支付宝资源。
 *
 */
public final class AlipayRes {

    public static int alipay_standard_sdk_loading = 2131820587;

    public static int alipay_standard_sdk_loading_go_auth = 2131820588;

    public static int alipay_standard_sdk_loading_go_pay = 2131820589;

    public static int status_bar_notification_info_overflow = 2131820879;
}
