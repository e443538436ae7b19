/*
 * Holds the cost and text settings of a machine configuration: VIP and normal cost, environment,
 * name, home_intrd text and an optional list of title and context pairs.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MachineListConfig(
    @Json(name = "id") val configId: Int,
    @Json(name = "vip_cost") val vipCost: Int,
    @Json(name = "normal_cost") val normalCost: Int,
    @Json(name = "name") val name: String,
    @Json(name = "environment") val environment: Int,
    @Json(name = "home_intrd") val homeIntrd: String,
    @Json(name = "title_context") val titleContext: MutableList<TitleContext>?,
)
