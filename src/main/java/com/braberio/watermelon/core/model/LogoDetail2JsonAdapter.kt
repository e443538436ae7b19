/*
 * Converts a LogoDetail2 to and from a JSON object with keys uid, url and status. fromJson gathers
 * the values in locals as the keys arrive and builds the object only after the JSON object ends.
 * toJson writes the three keys in a fixed order. None of the three may be null or absent.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoDetail2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoDetail2>() {
    /**
     * The position in this list is what selectName returns: 0 for uid, 1 for url, 2 for status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "url", "status")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "uid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String {
        // 33 is the exact length: 21 prefix characters, 11 for LogoDetail2 and one closing
        // parenthesis.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("LogoDetail2").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): LogoDetail2 {
        reader.beginObject()
        var uid1: Long? = null
        var url1: String? = null
        var status1: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys yield -1, and both the name and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails at once, while a repeated key overwrites the earlier
                    // value.
                    uid1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                1 -> {
                    url1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
                2 -> {
                    status1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null and raises a missing-property error; for
        // example, an object lacking status fails here.
        return LogoDetail2(
            uid = uid1 ?: throw Util.missingProperty("uid", "uid", reader),
            url = url1 ?: throw Util.missingProperty("url", "url", reader),
            status = status1 ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LogoDetail2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        longAdapter.toJson(writer, value_.uid)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
