/*
 * Holds one message and its replies as an immutable value that Moshi can build from JSON through a
 * generated adapter and Android can pass between components as a Parcelable.
 */
package com.braberio.watermelon.core.model.message

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MessageItem(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "image") val image: String = "",
    @Json(name = "phone") val phone: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "createdTime") val createdTime: Long = 0L,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "replies") val replies: List<ReplyItem> = emptyList()
) : Parcelable
