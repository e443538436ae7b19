/*
 * Holds the result of a file upload; a missing path or context becomes an empty string.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadFileResult(
    @Json(name = "path") val path: String = "",
    @Json(name = "context") val context: String = "",
)
