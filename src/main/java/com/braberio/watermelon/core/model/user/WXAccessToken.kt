/*
 * Moshi maps a token answer with expires_in as an Int. All six keys are required, so an answer
 * lacking any of them, such as unionid, fails to parse.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WXAccessToken(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "expires_in") val expiresIn: Int,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "openid") val openId: String,
    @Json(name = "scope") val scope: String,
    @Json(name = "unionid") val unionId: String,
)
