package app.dispatch.model

/**
 * 调度队列状态
 */
class DispatchQueueStatus(
    val isUseFastQueueProp: Boolean,
    val lastUserWaitSecond: Int,  // 最后用户的等待时间
    val totalNum: Int,
    val waitFastQueueNum: Int,
    val waitNum: Int,       // 普通用户等待人数
    val waitSecond: Int,
    val waitVipNum: Int     // 会员用户等待人数
)
