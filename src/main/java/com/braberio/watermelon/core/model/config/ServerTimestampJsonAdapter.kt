/*
 * Maps ServerTimestamp to a JSON object with the string keys api and v and a nested object under
 * data. Nested reading and writing go to whatever adapter Moshi supplies for ServerTimestampData,
 * so the inner fields are handled there and not here. All three keys are required on read, and
 * unknown keys are skipped.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ServerTimestamp], no reflection.
 */
class ServerTimestampJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServerTimestamp>() {
    /**
     * Indices 0, 1 and 2 line up with the api, v and data branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("api", "v", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "api")
    /**
     * This adapter is resolved once at construction, and every nested read and write goes through
     * this instance.
     */
    private val serverTimestampDataAdapter: JsonAdapter<ServerTimestampData> = moshi.adapter(ServerTimestampData::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter("); append("ServerTimestamp"); append(')') }

    override fun fromJson(reader: JsonReader): ServerTimestamp? {
        var api: String? = null
        var v: String? = null
        var data: ServerTimestampData? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> api = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api", "api", reader)
            1 -> v = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("v", "v", reader)
            // The nested adapter consumes the whole inner object, including its closing brace,
            // before the loop resumes at the next outer key. Error messages name the property
            // data_, while the JSON key is data.
            2 -> data = serverTimestampDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            -1 -> { reader.skipName(); reader.skipValue() }
        }
        reader.endObject()
        // For example, {"api":"x","v":"1"} throws here for data_, even though api and v were read.
        return ServerTimestamp(
            api = api ?: throw Util.missingProperty("api", "api", reader),
            v = v ?: throw Util.missingProperty("v", "v", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ServerTimestamp?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        with(writer) {
            name("api"); stringAdapter.toJson(this, value.api)
            name("v"); stringAdapter.toJson(this, value.v)
            // The nested object is written last, in the same key order as the options table.
            name("data"); serverTimestampDataAdapter.toJson(this, value.data)
        }
        writer.endObject()
    }
}
