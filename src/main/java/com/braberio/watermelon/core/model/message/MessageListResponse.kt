/*
 * Wraps one page of messages with its page number and total count, each defaulting when absent
 * from JSON.
 */
package com.braberio.watermelon.core.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageListResponse(
    @Json(name = "total") val total: Int = 0,
    @Json(name = "page") val page: Int = 0,
    @Json(name = "list") val list: List<MessageItem> = emptyList()
)
