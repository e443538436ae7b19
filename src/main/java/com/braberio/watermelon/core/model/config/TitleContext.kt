/*
 * Holds one title and context text pair; both members are required.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleContext(
    @Json(name = "title") val title: String,
    @Json(name = "context") val context: String,
)
