/*
 * Moshi maps one system or interaction message from the server. Every field is required and
 * non-null, and flags and counts such as is_read and praise_num are carried as Ints. The class
 * body adds second names over some of these fields for the message list.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemMessage(
    @Json(name = "title") val title: String,
    @Json(name = "content") val content: String,
    @Json(name = "attribute") val attribute: String,
    @Json(name = "push_type") val pushType: Int,
    @Json(name = "push_time") val pushTime: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "msg_type") val msgType: Int,
    @Json(name = "url") val url: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "game_id") val gameId: Int,
    @Json(name = "game_name") val gameName: String,
    @Json(name = "alias") val alias: String,
    @Json(name = "describe") val describe: String,
    @Json(name = "user_icon") val userIcon: String,
    @Json(name = "praise_num") val praiseNum: Int,
    @Json(name = "is_read") val isRead: Int,
    @Json(name = "my_evaluate_id") val myEvaluateId: Int,
    @Json(name = "reply_content") val replyContent: String,
) {
    // Names the message list reads; readStatus 0 is unread, myMessage is the user's own text.
    val type get() = msgType
    /**
     * The aliases are computed getters without backing fields, so they take no part in equals,
     * hashCode, copy or the JSON mapping.
     */
    val createTime get() = pushTime
    val likeCount get() = praiseNum
    val avatar get() = userIcon
    val readStatus get() = isRead
    val myMessage get() = describe
    val icon get() = imageUrl
}
