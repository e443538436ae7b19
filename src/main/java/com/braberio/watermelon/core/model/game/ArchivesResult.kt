/*
 * Wraps an archive reply: a code, a msg and an optional ArchivesData payload, which stays null
 * when absent.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchivesResult(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "data") val data: ArchivesData? = null,
    @Json(name = "msg") val msg: String = "",
)
