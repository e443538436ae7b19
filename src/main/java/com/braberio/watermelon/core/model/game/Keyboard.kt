/*
 * Holds a keyboard layout as text together with its keyboardType string; both are required.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Keyboard(
    @Json(name = "keyboard") val keyboard: String,
    @Json(name = "keyboardType") val keyboardType: String,
)
