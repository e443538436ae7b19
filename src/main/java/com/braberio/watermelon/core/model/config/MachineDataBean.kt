/*
 * Holds one machine configuration group: its id, name, status, a mutable list of ServerListBean
 * rooms and the MachineListConfig cost settings.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MachineDataBean(
    @Json(name = "config_id") val configId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: Int,
    @Json(name = "room_list") val roomList: MutableList<ServerListBean>,
    @Json(name = "config") val configInfo: MachineListConfig,
)
