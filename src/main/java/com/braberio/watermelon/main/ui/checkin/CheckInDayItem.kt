package com.braberio.watermelon.main.ui.checkin

/**
 * 签到天数数据类
 */
data class CheckInDayItem(
    val dayNum: Int,
    val reward: Int,
    val isChecked: Boolean,
    val isToday: Boolean,
)
