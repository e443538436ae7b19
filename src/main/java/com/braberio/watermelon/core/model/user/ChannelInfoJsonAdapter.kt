/*
 * Maps ChannelInfo to and from a JSON object with channel_type, channel_parent and
 * is_user_charge2, and all three are required and non-null. One String adapter serves both string
 * fields and an Int adapter serves the third. Reading accepts the names in any order and keeps the
 * last value seen when a name repeats. It builds the instance only after endObject.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ChannelInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelInfo>() {
  /**
   * Order matters: selectName returns the position in this list, so indexes 0, 1 and 2 must stay
   * in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_type", "channel_parent",
      "is_user_charge2")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "isUserCharge2")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChannelInfo").append(')') }

  override fun fromJson(reader: JsonReader): ChannelInfo {
    var channelType: String? = null
    var channelParent: String? = null
    var isUserCharge2: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channelType", "channel_type", reader)
        1 -> channelParent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channelParent", "channel_parent", reader)
        // is_user_charge2 goes through the Int adapter, so the JSON must carry a number such as 0
        // or 1, not a boolean.
        2 -> isUserCharge2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isUserCharge2", "is_user_charge2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field that never appeared throws here, and the error names both the Kotlin
    // property and its JSON name.
    return ChannelInfo(
        channelType = channelType ?: throw Util.missingProperty("channelType", "channel_type",
            reader),
        channelParent = channelParent ?: throw Util.missingProperty("channelParent",
            "channel_parent", reader),
        isUserCharge2 = isUserCharge2 ?: throw Util.missingProperty("isUserCharge2",
            "is_user_charge2", reader)
    )
  }

  /**
   * Fields are written in the same order as options, with both strings before the Int.
   */
  override fun toJson(writer: JsonWriter, info: ChannelInfo?) {
    if (info == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_type")
    stringAdapter.toJson(writer, info.channelType)
    writer.name("channel_parent")
    stringAdapter.toJson(writer, info.channelParent)
    writer.name("is_user_charge2")
    intAdapter.toJson(writer, info.isUserCharge2)
    writer.endObject()
  }
}
