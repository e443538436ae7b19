/*
 * Holds app details read from JSON by AppInfoJsonAdapter, and is Parcelable so Android can pass it
 * in parcels and bundles.
 */
package com.braberio.watermelon.core.model.login

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AppInfo(
    val appName: String?,
    val appType: String?,
    val appKey: String,
    val loginMethod: List<String>?,
    val paymentMethods: List<String>?,
    val status: Int,
    val logo: String,
    val wLogo: String
) :Parcelable
