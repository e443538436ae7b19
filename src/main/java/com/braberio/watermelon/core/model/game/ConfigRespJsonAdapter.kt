/*
 * Reads and writes ConfigResp as a JSON object with one required "time" key holding a Long.
 * fromJson skips unknown keys, throws unexpectedNull for an explicit null time and missingProperty
 * when the key never appears. toJson refuses a null ConfigResp.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigRespJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigResp>() {
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "time")

    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("ConfigResp").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ConfigResp? {
        var time: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "time" is the only option, so it is index 0; for example {"time":5,"x":1} gives
                // ConfigResp(5) after "x" is skipped.
                0 -> time = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check waits until the whole object is read, so "time" may appear anywhere among
        // other keys.
        return ConfigResp(
            time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigResp?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.endObject()
    }

    init {
        options = JsonReader.Options.of("time")
    }
}
