/*
 * Converts ShareVideoRecord objects to and from JSON objects through Moshi. The constructor gets
 * the Int, String, nullable String and Long delegate adapters from the Moshi instance once.
 * fromJson matches each key against a fixed options table and collects values in locals. It builds
 * the record only after the object closes. Keys id, activityID, videoURL, status and createdTime
 * are required; platform, remark, content and exchangeCode may be absent or null. toJson writes
 * all nine keys in a fixed order.
 */
package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class ShareVideoRecordJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShareVideoRecord>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches in
   * fromJson depend on this order, and reordering or inserting names would shift every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "activityID", "videoURL",
      "platform", "remark", "status", "createdTime", "content", "exchangeCode")

  /**
   * Shared by id, activityID and status; each of these rejects a JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoURL")

  /**
   * Shared by platform, remark, content and exchangeCode, so a JSON null becomes a Kotlin null
   * instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "platform")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdTime")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShareVideoRecord").append(')')
    }

  /**
   * Each local starts as null, so after the loop a null means the key never appeared; a required
   * key that is present but holds null throws unexpectedNull at once instead, keeping the two
   * errors apart.
   */
  override fun fromJson(reader: JsonReader): ShareVideoRecord {
    var id: Int? = null
    var activityID: Int? = null
    var videoURL: String? = null
    var platform: String? = null
    var remark: String? = null
    var status: Int? = null
    var createdTime: Long? = null
    var content: String? = null
    var exchangeCode: String? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          activityID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityID",
              "activityID", reader)
        }
        2 -> {
          videoURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoURL",
              "videoURL", reader)
        }
        3 -> {
          platform = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          remark = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        6 -> {
          createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime",
              "createdTime", reader)
        }
        7 -> {
          content = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          exchangeCode = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName returns -1 for a name that is not in options and does not consume it, so
          // both the name and its value are skipped here and unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after the whole object is read, and they are
    // checked in argument order; for example {"id":1,"videoURL":"x"} fails on activityID.
    return ShareVideoRecord(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      activityID = activityID ?: throw Util.missingProperty("activityID", "activityID", reader),
      videoURL = videoURL ?: throw Util.missingProperty("videoURL", "videoURL", reader),
      platform = platform,
      remark = remark,
      status = status ?: throw Util.missingProperty("status", "status", reader),
      createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
      content = content,
      exchangeCode = exchangeCode
    )
  }

  /**
   * Null is rejected because this adapter always writes an object; callers needing null output
   * must wrap it with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShareVideoRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("activityID")
    intAdapter.toJson(writer, value_.activityID)
    writer.name("videoURL")
    stringAdapter.toJson(writer, value_.videoURL)
    // Whether a null nullable property appears in the output depends on the writer's
    // serializeNulls setting.
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value_.content)
    writer.name("exchangeCode")
    nullableStringAdapter.toJson(writer, value_.exchangeCode)
    writer.endObject()
  }
}
