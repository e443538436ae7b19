/*
 * Holds one ranked game's id, name and logo URL; svip may be absent and is then empty.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayTopGame(
    @Json(name = "game_id") val gameId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "logo_url") val logoUrl: String,
    @Json(name = "svip") val svip: String = "",
)
