/*
 * Holds one submitted share-video record for an activity. id, activityID, videoURL, status and
 * createdTime have no default and are not nullable, so they must be present; the other four fields
 * may be null.
 */
package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareVideoRecord(
    @Json(name = "id") val id: Int,
    @Json(name = "activityID") val activityID: Int,
    @Json(name = "videoURL") val videoURL: String,
    @Json(name = "platform") val platform: String?,
    @Json(name = "remark") val remark: String?,
    @Json(name = "status") val status: Int,
    @Json(name = "createdTime") val createdTime: Long,
    @Json(name = "content") val content: String?,
    @Json(name = "exchangeCode") val exchangeCode: String?,
)
