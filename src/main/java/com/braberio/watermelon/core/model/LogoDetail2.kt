/*
 * One image entry with uid, url and status, all required. getImageUrl returns url unchanged.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoDetail2(
    @Json(name = "uid") val uid: Long,
    @Json(name = "url") val url: String,
    @Json(name = "status") val status: String,
) {
    fun getImageUrl(): String = url
}
