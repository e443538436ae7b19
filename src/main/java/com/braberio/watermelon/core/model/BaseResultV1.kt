/*
 * Response envelope for JSON keys code, msg, info and data, where code and message are non-null.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResultV1<out T>(
    @Json(name = "code") var code: Int,
    @Json(name = "msg") var message: String,
    @Json(name = "info") val info: Any?,
    @Json(name = "data") val data: T?
)
