/*
 * Converts SessionInfo to and from a JSON object with an integer code and a string message, both
 * required. On read, unknown keys are skipped and a duplicate key keeps its last value. On write,
 * code always comes before message.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SessionInfo], no reflection.
 */
class SessionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionInfo>() {
    /**
     * Index 0 is code and index 1 is message, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "code", "message")
    /**
     * In Kotlin, Int::class.java is the primitive int class, so this lookup asks Moshi for its int
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter("); append("SessionInfo"); append(')') }

    override fun fromJson(reader: JsonReader): SessionInfo? {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) when (reader.selectName(options)) {
            // A non-numeric code makes the int adapter throw before this assignment. A null result
            // throws through unexpectedNull.
            0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            -1 -> { reader.skipName(); reader.skipValue() }
        }
        reader.endObject()
        // For example, {"code":0} reads code as 0 but throws here because message is missing.
        return SessionInfo(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SessionInfo?) {
        // Null is refused here. Wrap this adapter in nullSafe() to write JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        with(writer) { name("code"); intAdapter.toJson(this, value.code); name("message"); stringAdapter.toJson(this, value.message) }
        writer.endObject()
    }
}
