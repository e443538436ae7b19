/*
 * A tag's ID and Name, both required by Moshi, parcelled whole when a Game is passed on.
 */
package com.braberio.watermelon.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GameTag(
    @Json(name = "ID") val id: Int,
    @Json(name = "Name") val name: String,
) : Parcelable
