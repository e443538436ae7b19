/*
 * Reads and writes QQLoginInfo as a JSON object with the string keys "openid" and "access_token",
 * using one String adapter for both. Unknown keys are skipped when reading, a JSON null for either
 * key throws, and both keys must be present. Writing always emits both keys.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class QQLoginInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QQLoginInfo>() {
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("QQLoginInfo").append(')') }

  /**
   * Index 0 maps to openid and index 1 to access_token in fromJson's when branches, so this order
   * must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openid", "access_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "openid")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): QQLoginInfo {
    var openid: String? = null
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key holding null throws here, while an absent key throws after the loop; a
        // repeated key keeps its last value.
        0 -> openid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openid",
            "openid", reader)
        1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accessToken", "access_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: an object with only "openid" fails on accessToken.
    return QQLoginInfo(
        openid = openid ?: throw Util.missingProperty("openid", "openid", reader),
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: QQLoginInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written on every call, so the output can always be read back by fromJson.
    writer.beginObject()
    writer.name("openid")
    stringAdapter.toJson(writer, value_.openid)
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }
}
