/*
 * Holds what a payment request needs: order number, param id, nonce string, signature and payment
 * URL, all required.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayDto(
    @Json(name = "noncestr") val noncestr: String,
    @Json(name = "order_no") val orderNumber: String,
    @Json(name = "param_id") val paramId: Int,
    @Json(name = "sign") val sign: String,
    @Json(name = "url") val url: String,
)
