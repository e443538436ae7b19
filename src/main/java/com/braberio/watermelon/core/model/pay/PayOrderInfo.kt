/*
 * Holds an order's details: a Long id, order number, Double product price, product name, terminal,
 * integer order status, and the user's id and phone. Every member is required.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayOrderInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "order_number") val orderNumber: String,
    @Json(name = "product_price") val productPrice: Double,
    @Json(name = "product_name") val productName: String,
    @Json(name = "terminal") val terminal: String,
    @Json(name = "order_status") val orderStatus: Int,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user_phone") val userPhone: String,
)
