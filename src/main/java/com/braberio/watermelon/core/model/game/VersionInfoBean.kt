/*
 * Holds one purchasable version: type, platform, goods id, supplier, a Float cost price, and the
 * price and original price kept as strings. All members are required.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfoBean(
    @Json(name = "type") val type: String,
    @Json(name = "shark_goods_id") val sharkGoodsId: Int,
    @Json(name = "platform") val platform: String,
    @Json(name = "shark_cost_price") val sharkCostPrice: Float,
    @Json(name = "price") val price: String,
    @Json(name = "original_price") val originalPrice: String,
    @Json(name = "supplier") val supplier: Int,
)
