package app.resource2;

/**
 * 图片资源
 */
public final class DrawableRes {
    /**
     * 协议未选中
     */
    public static int ic_agreement_default = 2131623943;

    /**
     * 协议已选中
     */
    public static int ic_agreement_select = 2131623944;

    /**
     * 验证码图标
     */
    public static int ic_ed_code = 2131623945;

    /**
     * 手机号图标
     */
    public static int ic_ed_phone = 2131623946;

    /**
     * 返回按钮
     */
    public static int ic_login_back = 2131623953;

    /**
     * 不可见密码图标
     */
    public static int ic_psw_invisible = 2131623954;

    /**
     * 可见密码图标
     */
    public static int ic_psw_visible = 2131623955;

    /**
     * QQ 图标
     */
    public static int ic_qq = 2131623956;

    /**
     * 微信图标
     */
    public static int ic_wechat = 2131623957;

    /**
     * 登录页返回图
     */
    public static int img_login_back = 2131624006;

    /**
     * 登录页背景
     */
    public static int img_login_bg = 2131624007;

    /**
     * 登录页 logo
     */
    public static int img_login_logo = 2131624009;

    /**
     * QQ 登录图标
     */
    public static int mine_ic_qq_login = 2131624059;

    /**
     * 微信登录图标
     */
    public static int mine_ic_wx_login = 2131624060;
}
