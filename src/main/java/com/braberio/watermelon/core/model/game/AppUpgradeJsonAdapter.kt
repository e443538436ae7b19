/*
 * Reads and writes AppUpgrade as a JSON object with five keys: four strings through one shared
 * String adapter and forceUpdate through an Int adapter. fromJson fills nullable locals as keys
 * arrive in any order and skips unknown keys. It builds the object only after endObject and
 * rejects both explicit nulls and absent keys. toJson writes all five keys in declaration order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

/**
 * AppUpgrade 的 JSON 适配器。
 *
 * 所有字段都是必填且不可为 null。
 */
class AppUpgradeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppUpgrade>() {
  /**
   * Each name's position is the branch index used in fromJson's when, so a new field needs a name
   * appended here and a matching branch added.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appType", "version",
      "downloadUrl", "content", "forceUpdate")

  /**
   * A single String adapter serves appType, version, downloadUrl and content alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "forceUpdate")

  override fun toString(): String = "GeneratedJsonAdapter(AppUpgrade)"

  override fun fromJson(reader: JsonReader): AppUpgrade {
    var appType: String? = null
    var version: String? = null
    var downloadUrl: String? = null
    var content: String? = null
    var forceUpdate: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed in options. A repeated known key simply
      // reassigns its local, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> appType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appType",
            "appType", reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        2 -> downloadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadUrl",
            "downloadUrl", reader)
        3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        // For example, {"forceUpdate": null} throws here, whereas leaving forceUpdate out entirely
        // throws missingProperty when the object is built below.
        4 -> forceUpdate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceUpdate",
            "forceUpdate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object has been read, so a key appearing
    // anywhere in the object still counts.
    return AppUpgrade(
        appType = appType ?: throw Util.missingProperty("appType", "appType", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        downloadUrl = downloadUrl ?: throw Util.missingProperty("downloadUrl", "downloadUrl",
            reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        forceUpdate = forceUpdate ?: throw Util.missingProperty("forceUpdate", "forceUpdate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppUpgrade?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appType")
    stringAdapter.toJson(writer, value_.appType)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("downloadUrl")
    stringAdapter.toJson(writer, value_.downloadUrl)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("forceUpdate")
    intAdapter.toJson(writer, value_.forceUpdate)
    writer.endObject()
  }
}
