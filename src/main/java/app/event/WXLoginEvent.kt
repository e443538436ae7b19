package app.event

/**
 * 微信登录事件
 */
data class WXLoginEvent(
    val isSuccess: Boolean,
    val errorCode: Int = 0,
    val openId: String = "",
    val unionId: String = "",
    val wxResultCode: String = "",
) {
    /**
     * 成功登录事件
     */
    constructor(wxResultCode: String) : this(
        isSuccess = true,
        wxResultCode = wxResultCode
    )

    /**
     * 失败事件
     */
    constructor(errorCode: Int) : this(
        isSuccess = false,
        errorCode = errorCode
    )
}
