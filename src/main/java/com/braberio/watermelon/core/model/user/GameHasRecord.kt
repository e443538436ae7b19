/*
 * Holds whether a game has a record, read from "has_record" and false when that key is absent.
 */
package com.braberio.watermelon.core.model.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GameHasRecord(
    @Json(name = "has_record")
    val hasRecord: Boolean = false
)
