/*
 * Holds the t member of a timestamp reply as text.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerTimestampData(
    @Json(name = "t") val time: String,
)
