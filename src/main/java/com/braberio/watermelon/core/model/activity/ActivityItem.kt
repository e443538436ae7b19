package com.braberio.watermelon.core.model.activity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One entry of the activity list. type is "share_video" or "check_in"; endTime is in epoch
 * milliseconds; rules holds the JSON text of the reward ladder.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ActivityItem(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String,
    @Json(name = "endTime") val endTime: Long,
    @Json(name = "description") val description: String?,
    @Json(name = "rules") val rules: String?,
) : Parcelable
