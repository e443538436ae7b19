/*
 * Wraps a timestamp reply: api and v strings plus a data object holding the time.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerTimestamp(
    @Json(name = "api") val api: String,
    @Json(name = "v") val v: String,
    @Json(name = "data") val data: ServerTimestampData,
)
