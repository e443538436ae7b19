/*
 * Holds a login's tokens, expiry, optional user and device id, mapped to JSON keys for Moshi and
 * parcelable; each field has a default, so absent keys fall back to it.
 */
package com.braberio.watermelon.core.model.login

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class LoginResponse(
    @Json(name = "accessToken")
    val accessToken: String = "",
    
    @Json(name = "refreshToken")
    val refreshToken: String = "",

    @Json(name = "expiresIn")
    val expiresIn: Long = 0,

    @Json(name = "user")
    var user: UserInfo? = null,

    var deviceId: String? = null
) : Parcelable
