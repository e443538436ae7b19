/*
 * Holds the outcome of a check-in: its id, duration, consecutive days and running total; any
 * absent number becomes 0.
 */
package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckInResult(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "consecutiveDays") val consecutiveDays: Int = 0,
    @Json(name = "totalDuration") val totalDuration: Int = 0,
)
