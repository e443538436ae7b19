/*
 * Reads and writes a WXAccessToken as a JSON object with snake_case or lowercase keys such as
 * access_token and openid, mapping them to camel-case Kotlin properties. fromJson gathers the six
 * values into nullable locals, ignores any other keys, and requires all six before constructing
 * the object. toJson emits the same six keys in a fixed order. expires_in is the only integer
 * field; the other five share one String adapter.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WXAccessTokenJsonAdapter(moshi: Moshi) : JsonAdapter<WXAccessToken>() {
  /**
   * Positions in this list are the branch numbers in fromJson, from 0 for access_token through 5
   * for unionid. Changing the order requires changing those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
      "refresh_token", "openid", "scope", "unionid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * This adapter is used only for expires_in.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "expiresIn")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WXAccessToken").append(')')
  }

  override fun fromJson(reader: JsonReader): WXAccessToken {
    var accessToken: String? = null
    var expiresIn: Int? = null
    var refreshToken: String? = null
    var openId: String? = null
    var scope: String? = null
    var unionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key outside the six is skipped, name and value alike, so extra fields in the object do
      // not make parsing fail.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
              "access_token", reader)
        }
        1 -> {
          // A null expires_in throws here, before the remaining keys are read.
          expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
              "expires_in", reader)
        }
        2 -> {
          refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
              "refresh_token", reader)
        }
        3 -> {
          openId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openId", "openid",
              reader)
        }
        4 -> {
          scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
              reader)
        }
        5 -> {
          unionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unionId",
              "unionid", reader)
        }
      }
    }
    reader.endObject()
    // Every field is mandatory. An object lacking unionid, for example, throws missingProperty
    // naming both unionId and the JSON key unionid, even if the other five were read.
    return WXAccessToken(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token",
            reader),
        openId = openId ?: throw Util.missingProperty("openId", "openid", reader),
        scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
        unionId = unionId ?: throw Util.missingProperty("unionId", "unionid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WXAccessToken?) {
    // Null is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes each property under its JSON spelling, so a value read by fromJson is written back
    // with the same six keys.
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("expires_in")
    intAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("openid")
    stringAdapter.toJson(writer, value_.openId)
    writer.name("scope")
    stringAdapter.toJson(writer, value_.scope)
    writer.name("unionid")
    stringAdapter.toJson(writer, value_.unionId)
    writer.endObject()
  }
}
