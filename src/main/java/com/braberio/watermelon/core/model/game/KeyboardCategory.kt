/*
 * Holds one keyboard category: id, name, sort order, creation time as text and the count of
 * details it holds.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyboardCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "detail_count") val detailCount: Int,
    @Json(name = "create_time") val createTime: String,
    @Json(name = "name") val name: String,
    @Json(name = "sort") val sort: Int,
)
