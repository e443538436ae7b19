/*
 * Converts SignInfo to and from a JSON object using Moshi's streaming reader and writer. Reading
 * fills ten local variables, matched to keys by their position in options, and then builds
 * SignInfo from them. Writing emits every property under the same names. One shared nullable
 * string adapter handles all ten fields, so an absent or null key simply leaves its property null.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignInfo>() {
  /**
   * Names are matched by index, so this order must stay aligned with the when branches 0 to 9 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appID",
      "appendValue", "businessGameId", "clientType", "gameID", "protoData", "sign", "signType",
      "timeStamp", "userInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appID")

  /**
   * Capacity 30 is the exact length of the result: 21 characters for the prefix, 8 for SignInfo
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SignInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): SignInfo {
    var appID: String? = null
    var appendValue: String? = null
    var businessGameId: String? = null
    var clientType: String? = null
    var gameID: String? = null
    var protoData: String? = null
    var sign: String? = null
    var signType: String? = null
    var timeStamp: String? = null
    var userInfo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name, or -1. If a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> appID = nullableStringAdapter.fromJson(reader)
        1 -> appendValue = nullableStringAdapter.fromJson(reader)
        2 -> businessGameId = nullableStringAdapter.fromJson(reader)
        3 -> clientType = nullableStringAdapter.fromJson(reader)
        4 -> gameID = nullableStringAdapter.fromJson(reader)
        5 -> protoData = nullableStringAdapter.fromJson(reader)
        6 -> sign = nullableStringAdapter.fromJson(reader)
        7 -> signType = nullableStringAdapter.fromJson(reader)
        8 -> timeStamp = nullableStringAdapter.fromJson(reader)
        9 -> userInfo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // No field is required, so an empty object {} yields a SignInfo with all ten properties null.
    reader.endObject()
    return SignInfo(
        appID = appID,
        appendValue = appendValue,
        businessGameId = businessGameId,
        clientType = clientType,
        gameID = gameID,
        protoData = protoData,
        sign = sign,
        signType = signType,
        timeStamp = timeStamp,
        userInfo = userInfo
    )
  }

  override fun toJson(writer: JsonWriter, info: SignInfo?) {
    // A null root value is rejected rather than written as JSON null. Null properties inside a
    // non-null SignInfo are still written as null.
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appID")
    nullableStringAdapter.toJson(writer, info.appID)
    writer.name("appendValue")
    nullableStringAdapter.toJson(writer, info.appendValue)
    writer.name("businessGameId")
    nullableStringAdapter.toJson(writer, info.businessGameId)
    writer.name("clientType")
    nullableStringAdapter.toJson(writer, info.clientType)
    writer.name("gameID")
    nullableStringAdapter.toJson(writer, info.gameID)
    writer.name("protoData")
    nullableStringAdapter.toJson(writer, info.protoData)
    writer.name("sign")
    nullableStringAdapter.toJson(writer, info.sign)
    writer.name("signType")
    nullableStringAdapter.toJson(writer, info.signType)
    writer.name("timeStamp")
    nullableStringAdapter.toJson(writer, info.timeStamp)
    writer.name("userInfo")
    nullableStringAdapter.toJson(writer, info.userInfo)
    writer.endObject()
  }
}
