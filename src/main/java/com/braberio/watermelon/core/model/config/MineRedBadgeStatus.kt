/*
 * Holds two badge flags; the combined badge shows if either is set.
 */
package com.braberio.watermelon.core.model.config

/**
 * 我的页面红点状态
 */
data class MineRedBadgeStatus(var taskCenter: Boolean, var systemMessage: Boolean) {
    fun mainRedBadgeStatus(): Boolean = taskCenter || systemMessage
}
