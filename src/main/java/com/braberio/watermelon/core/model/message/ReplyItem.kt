/*
 * A reply as read from JSON and passed in Android parcels. Each property has a default, so JSON
 * missing any key still builds an instance.
 */
package com.braberio.watermelon.core.model.message

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReplyItem constructor(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "exchangeCode") val exchangeCode: String = "",
    @Json(name = "createdTime") val createdTime: Long = 0L,
) : Parcelable
