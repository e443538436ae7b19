/*
 * Holds one save archive's details: cid, download URL, creation time, file MD5, source and format.
 * Any absent member takes its empty or zero default.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Archives(
    @Json(name = "cid") val cid: String = "",
    @Json(name = "downLoadUrl") val downLoadUrl: String = "",
    @Json(name = "createdTime") val createdTime: Long = 0L,
    @Json(name = "fileMD5") val fileMD5: String = "",
    @Json(name = "source") val source: String = "",
    @Json(name = "format") val format: String = "",
)
