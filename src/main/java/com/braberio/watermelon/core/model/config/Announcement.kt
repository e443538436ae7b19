/*
 * Holds one announcement; every field has a default, so an absent key gives 0, an empty string or
 * 0L.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Announcement(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "msgType") val msgType: Int = 0,
    @Json(name = "publishTime") val publishTime: Long = 0L,
)
