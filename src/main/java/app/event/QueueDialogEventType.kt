/*
 * Kinds of queue dialog event; declaration order fixes each ordinal.
 */
package app.event

/**
 * 队列弹窗事件类型
 */
enum class QueueDialogEventType {
    QUEUE_DIALOG_SHOW,
    QUEUE_DIALOG_DISMISS,
    QUEUE_DIALOG_DATA_UPDATE,
}
