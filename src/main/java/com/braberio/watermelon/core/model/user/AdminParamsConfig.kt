/*
 * Holds a key paired with an integer value, and toString renders it as JSON by building a new
 * Moshi instance on each call.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class AdminParamsConfig(
    val key: String,
    val value: Int
) {
    override fun toString(): String {
        return Moshi.Builder().build().adapter(AdminParamsConfig::class.java).toJson(this)
    }
}
