/*
 * Holds a game list under the capitalized keys Games and Count; Games may be null.
 */
package com.braberio.watermelon.core.model.game

import com.braberio.watermelon.core.model.Game
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppGameList(
    @Json(name = "Games") val game: List<Game>?,
    @Json(name = "Count") val count: Int,
)
