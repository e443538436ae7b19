/*
 * Moshi maps a user's channel type and parent; is_user_charge2 arrives as an Int rather than a
 * Boolean, and every key is required.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelInfo(
    @Json(name = "channel_type") val channelType: String,
    @Json(name = "channel_parent") val channelParent: String,
    @Json(name = "is_user_charge2") val isUserCharge2: Int,
)
