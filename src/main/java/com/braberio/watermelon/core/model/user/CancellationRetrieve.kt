/*
 * Moshi reads the required is_exists flag of a cancellation lookup into this class.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationRetrieve(
    @Json(name = "is_exists") val isExists: Boolean,
)
