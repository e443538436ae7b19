/*
 * Holds the integer status of a charge order; status is required.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListChargeOrderState(
    @Json(name = "status") val status: Int,
)
