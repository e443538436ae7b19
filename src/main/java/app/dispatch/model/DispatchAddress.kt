package app.dispatch.model

/**
 * 调度信息，服务器地址
 */
class DispatchAddress(
    val name: String,
    val dispatchAddress: String,
    val dispatchAddressBackUp: String
)
