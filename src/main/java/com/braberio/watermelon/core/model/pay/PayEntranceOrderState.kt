/*
 * Holds one Boolean, is_paid_order, that tells whether the order is paid.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayEntranceOrderState(
    @Json(name = "is_paid_order") val isPaidOrder: Boolean,
)
