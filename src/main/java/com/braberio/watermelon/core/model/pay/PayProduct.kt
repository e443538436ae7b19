/*
 * Moshi maps a payment product's name, price and order number from JSON; all three keys are
 * required and non-null.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayProduct(
    @Json(name = "product_name") val productName: String,
    @Json(name = "product_price") val productPrice: Double,
    @Json(name = "order_no") val orderNumber: String,
)
