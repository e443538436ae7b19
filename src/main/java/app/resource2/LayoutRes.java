package app.resource2;

/**
 * 布局资源
 */
public final class LayoutRes {
    /**
     * 自动登录页
     */
    public static int activity_auto_login = 2131427380;

    /**
     * 绑定手机号页
     */
    public static int activity_bind_phone = 2131427382;

    /**
     * 输入验证码页
     */
    public static int activity_input_code = 2131427389;

    /**
     * 登录页
     */
    public static int activity_login = 2131427393;

    /**
     * 微信登录页
     */
    public static int activity_login_wx = 2131427394;

    /**
     * 加载中提示框
     */
    public static int dialog_loading = 2131427452;

    /**
     * 备用登录方式布局
     */
    public static int layout_alternative_login = 2131427536;
}
