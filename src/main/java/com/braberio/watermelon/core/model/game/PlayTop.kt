/*
 * Holds a ranking of games: a count and the list of entries.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayTop(
    @Json(name = "count") val count: Int,
    @Json(name = "data") val data: List<PlayTopGame>,
)
