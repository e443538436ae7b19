/*
 * Reads and writes ServerTimestampData as a JSON object holding a single required string under the
 * key t. Other keys are skipped when reading.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ServerTimestampData], no reflection.
 */
class ServerTimestampDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerTimestampData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("t")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "time")

    /**
     * The capacity of 41 matches the 21 + 19 + 1 characters of the returned string.
     */
    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter("); append("ServerTimestampData"); append(')') }

    override fun fromJson(reader: JsonReader): ServerTimestampData? {
        var time: String? = null
        reader.beginObject()
        // For example, {"t":"123","x":1} sets time to "123" through index 0. It skips x and its
        // value through the -1 branch. A null t throws instead.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "t", reader)
            -1 -> { reader.skipName(); reader.skipValue() }
        }
        reader.endObject()
        // A missing t throws only after endObject, so by then the reader has already moved past
        // the object.
        return ServerTimestampData(time = time ?: throw Util.missingProperty("time", "t", reader))
    }

    override fun toJson(writer: JsonWriter, value: ServerTimestampData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("t")
        stringAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
