/*
 * Describes a Sparead as the server sends it, with each key optional and defaulting to null. It is
 * carried whole as a Parcelable, on its own or nested inside SpareadRecords.
 */
package com.braberio.watermelon.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every field. Nested in SpareadRecords, it goes through writeValue, which stores
 * its class name, so the reader needs a class loader that can find Sparead.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Sparead(
    @Json(name = "ID") val ID: Int? = null,
    @Json(name = "CreatedAt") val CreatedAt: String? = null,
    @Json(name = "UpdatedAt") val UpdatedAt: String? = null,
    @Json(name = "DeletedAt") val DeletedAt: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "index") val index: Int? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "channel") val channel: String? = null,
    @Json(name = "platform_win") val platformWin: Int? = null,
    @Json(name = "platform_android") val platformAndroid: Int? = null,
    @Json(name = "platform_mac") val platformMac: Int? = null,
    @Json(name = "platform_ott") val platformOtt: Int? = null,
    @Json(name = "platform_web") val platformWeb: Int? = null,
    @Json(name = "platform_ios") val platformIos: Int? = null,
    @Json(name = "svip") val svip: String? = null,
) : Parcelable
