/*
 * Holds a code and message reply; both members are required when decoding.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionInfo(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
)
