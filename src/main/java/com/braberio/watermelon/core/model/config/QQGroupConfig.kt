/*
 * Holds group-join settings: a QR code, group number, group key and an integer dialog_state, all
 * required when decoding.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QQGroupConfig(
    @Json(name = "qq_group_qrcode") val qqGroupQRCode: String,
    @Json(name = "qq_group_number") val qqGroupNumber: String,
    @Json(name = "qq_group_key") val qqGroupKey: String,
    @Json(name = "dialog_state") val dialogState: Int,
)
