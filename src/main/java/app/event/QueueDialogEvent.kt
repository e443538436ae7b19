package app.event

import com.braberio.watermelon.core.model.dispatch.DispatchQueueInfo

/**
 * 队列弹窗事件数据
 */
data class QueueDialogEvent(
    val eventType: QueueDialogEventType,
    val dispatchQueueInfo: DispatchQueueInfo? = null,
    val gameId: Int? = null,
)
