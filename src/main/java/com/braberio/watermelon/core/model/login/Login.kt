/*
 * Holds a login reply: a token, a user id and first_login, which arrives as a Float.
 */
package com.braberio.watermelon.core.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Login(
    @Json(name = "first_login") val firstLogin: Float,
    @Json(name = "token") val token: String,
    @Json(name = "user_id") val userId: String,
)
