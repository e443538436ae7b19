/*
 * Converts PreventIndulgeInfo to and from a JSON object with ten snake_case keys through Moshi.
 * fromJson matches each key by its position in options and hands the value to one of three shared
 * adapters: one for Long, one for String and one for Int. The object is built only after the
 * closing brace, and every key is required. toJson writes all ten keys back in the same fixed
 * order, so its output always passes fromJson's checks.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PreventIndulgeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreventIndulgeInfo>() {
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PreventIndulgeInfo").append(')') }

  /**
   * selectName in fromJson returns the index of a name in this list, and that index picks the when
   * branch, so reordering or inserting names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "platform", "status",
      "indulge_type", "ca_type", "primary_status", "channel", "create_time", "update_time",
      "start_up_type")

  /**
   * Each adapter is looked up once at construction and shared by every field of its type: Long
   * only for id, String for four fields and Int for five.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "platform")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): PreventIndulgeInfo {
    // Every field starts as null, so a null after the loop means the key never appeared; the
    // nullable types exist only for this tracking.
    var id: Long? = null
    var platform: String? = null
    var status: Int? = null
    var indulgeType: Int? = null
    var caType: Int? = null
    var primaryStatus: Int? = null
    var channel: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var startUpType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails at once with unexpectedNull, unlike an absent key,
        // which fails later with missingProperty; a repeated key simply overwrites the earlier
        // value.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
            "platform", reader)
        2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        3 -> indulgeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indulgeType",
            "indulge_type", reader)
        4 -> caType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caType",
            "ca_type", reader)
        5 -> primaryStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "primaryStatus", "primary_status", reader)
        6 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        7 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createTime", "create_time", reader)
        8 -> updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "updateTime", "update_time", reader)
        9 -> startUpType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "startUpType", "start_up_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on a
          // value instead of a key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the presence checks, so a missing field is only
    // reported after the whole object has been read.
    reader.endObject()
    // The first absent field in this argument order is the one reported. For example, a body
    // holding only "id" and "platform" throws for "status".
    return PreventIndulgeInfo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        indulgeType = indulgeType ?: throw Util.missingProperty("indulgeType", "indulge_type",
            reader),
        caType = caType ?: throw Util.missingProperty("caType", "ca_type", reader),
        primaryStatus = primaryStatus ?: throw Util.missingProperty("primaryStatus",
            "primary_status", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time",
            reader),
        startUpType = startUpType ?: throw Util.missingProperty("startUpType", "start_up_type",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: PreventIndulgeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All ten keys are always written, in options order; toJson neither skips nor renames any of
    // them.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("indulge_type")
    intAdapter.toJson(writer, value_.indulgeType)
    writer.name("ca_type")
    intAdapter.toJson(writer, value_.caType)
    writer.name("primary_status")
    intAdapter.toJson(writer, value_.primaryStatus)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("create_time")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("update_time")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("start_up_type")
    intAdapter.toJson(writer, value_.startUpType)
    writer.endObject()
  }
}
