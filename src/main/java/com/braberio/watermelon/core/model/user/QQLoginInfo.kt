/*
 * Moshi maps the openid and access token of a login answer; both keys must be present and
 * non-null.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QQLoginInfo(
    @Json(name = "openid") val openid: String,
    @Json(name = "access_token") val accessToken: String,
)
