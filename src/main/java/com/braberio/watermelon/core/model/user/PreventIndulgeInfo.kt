/*
 * Carries a record with an id, platform, channel, several integer status and type codes, and
 * creation and update times kept as strings, mapping snake_case JSON keys onto camelCase
 * properties for Moshi.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class PreventIndulgeInfo(
    @field:Json(name = "id") val id: Long,
    val platform: String,
    val status: Int,
    @field:Json(name = "indulge_type") val indulgeType: Int,
    @field:Json(name = "ca_type") val caType: Int,
    @field:Json(name = "primary_status") val primaryStatus: Int,
    val channel: String,
    @field:Json(name = "create_time") val createTime: String,
    @field:Json(name = "update_time") val updateTime: String,
    @field:Json(name = "start_up_type") val startUpType: Int,
)
{
    /**
     * Returns the instance's JSON form; a new Moshi and adapter are built on every call.
     */
    override fun toString(): String {
        return Moshi.Builder().build().adapter(PreventIndulgeInfo::class.java).toJson(this)
    }
}
