/*
 * Holds one keyboard layout tied to a hotkey: ids, layout text, owner user id, creation time as
 * text, an is_top integer and a collect count. All members are required.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyboardInfo(
    @Json(name = "id") val id: Int,
    @Json(name = "create_time") val createTime: String,
    @Json(name = "hotkey_id") val hotkeyId: Int,
    @Json(name = "hotkey_name") val hotkeyName: String,
    @Json(name = "keyboard") val keyboard: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "is_top") val isTop: Int,
    @Json(name = "collect_count") val collectCount: Int,
)
