/*
 * Holds integer view identifiers for the login, phone-binding and verification-code screens, with
 * one public static field per view. The fields are not final, so any code can reassign them, and
 * every reader then sees the new value. Fields appear in ascending name order, and their values
 * also rise strictly in that same order. For example, btn_bind at 2131230870 comes before
 * btn_login at 2131230891. A new entry has to keep both orders, and it must not reuse an existing
 * value, because two views sharing one identifier could not be told apart.
 */
package app.resource2;

public final class IdRes {
    /**
     * 绑定按钮
     */
    public static int btn_bind = 2131230870;

    /**
     * 登录按钮
     */
    public static int btn_login = 2131230891;

    /**
     * 手机号登录按钮
     */
    public static int btn_phone_login = 2131230896;

    /**
     * 跳过按钮
     */
    public static int btn_skip = 2131230907;

    /**
     * 微信登录按钮
     */
    public static int btn_wx_login = 2131230916;

    /**
     * 用户协议复选框
     */
    public static int cb_agreement = 2131230932;

    /**
     * 复选框
     */
    public static int check_box = 2131230942;

    /**
     * 登录协议布局容器
     */
    public static int cl_login_agreement = 2131230949;

    /**
     * 验证码输入框
     */
    public static int et_code = 2131231060;

    /**
     * 邀请码输入框
     */
    public static int et_code_invite = 2131231061;

    /**
     * 邀请码输入框容器
     */
    public static int et_code_invite_ll = 2131231062;

    /**
     * 验证码输入框容器
     */
    public static int et_code_ll = 2131231063;

    /**
     * 手机号输入框
     */
    public static int et_phone = 2131231066;

    /**
     * Identifier for the express container view. It sits in name order between et_phone and
     * id_get_code, and its value lies between theirs.
     */
    public static int express_container = 2131231072;

    /**
     * 获取验证码按钮
     */
    public static int id_get_code = 2131231130;

    /**
     * 登录页 Logo
     */
    public static int id_login_logo = 2131231132;

    /**
     * 返回按钮
     */
    public static int iv_back = 2131231160;

    /**
     * 验证码输入区布局
     */
    public static int layout_code = 2131231225;

    /**
     * 手机号输入区布局
     */
    public static int layout_phone = 2131231248;

    /**
     * 登录布局
     */
    public static int ll_login = 2131231281;

    /**
     * 其他登录方式按钮容器
     */
    public static int ll_other_way = 2131231284;

    /**
     * Logo
     */
    public static int logo = 2131231304;

    /**
     * 标题间距
     */
    public static int space_title = 2131231558;

    /**
     * 工具栏布局
     */
    public static int tool_bar_layout = 2131231642;

    /**
     * 顶部背景
     */
    public static int top_bg = 2131231651;

    /**
     * 验证码倒计时
     */
    public static int tv_code_time = 2131231681;

    /**
     * 消息提示
     */
    public static int tv_message = 2131231721;

    /**
     * 其他手机号入口
     */
    public static int tv_other_phone = 2131231734;

    /**
     * 进度文本
     */
    public static int tv_progress = 2131231741;

    /**
     * QQ登录文本
     */
    public static int tv_qq_login = 2131231744;

    /**
     * 标题文本
     */
    public static int tv_title = 2131231765;

    /**
     * 微信登录文本
     */
    public static int tv_wx_login = 2131231783;

    /**
     * 验证码输入框（验证码组件）
     */
    public static int verification_code_input = 2131231794;
}
