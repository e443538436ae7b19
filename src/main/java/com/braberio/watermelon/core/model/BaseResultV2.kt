/*
 * Wraps server responses of this shape. Code and Message are required, while Data may be absent or
 * null and takes its type from the caller.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResultV2<T>(
    @Json(name = "Code") val code: Int,
    @Json(name = "Message") val message: String,
    @Json(name = "Data") val data: T?,
)
