package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 签到状态
 */
@JsonClass(generateAdapter = true)
data class CheckInStatus(
    /** 连续签到天数 */
    @Json(name = "consecutiveDays")
    val consecutiveDays: Int = 0,

    /** 今日是否已签到 */
    @Json(name = "todayChecked")
    val todayChecked: Boolean = false,

    /** 今日签到奖励 */
    @Json(name = "todayReward")
    val todayReward: Int = 0,

    /** 签到日期列表 */
    @Json(name = "checkInDates")
    val checkInDates: List<Long> = emptyList(),

    /** 累计签到时长 */
    @Json(name = "totalDuration")
    val totalDuration: Int = 0
)
