/*
 * Holds an app update description: download URL with its MD5, integer version, description text,
 * name and an upgrade_flag integer; all members are required.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInfo(
    @Json(name = "app_md5") val appMD5: String,
    @Json(name = "app_url") val appUrl: String,
    @Json(name = "app_version") val appVersion: Int,
    @Json(name = "describe") val describe: String,
    @Json(name = "name") val name: String,
    @Json(name = "upgrade_flag") val upgradeFlag: Int,
)
