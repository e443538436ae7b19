/*
 * Reads and writes ArchiveResResp as a JSON object with the keys code and list. The code key is
 * required and may not be null. The list key may be missing or null, and in either case the result
 * holds a null list. The elements are handled by whatever adapter Moshi supplies for
 * List<Archive>, so this class never touches an Archive's fields itself. Unknown keys are skipped
 * rather than rejected.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArchiveResRespJsonAdapter(moshi: Moshi) : JsonAdapter<ArchiveResResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    /**
     * A parameterized type is built so that Moshi looks up an adapter for lists of Archive, not
     * for a raw List.
     */
    private val nullableListOfArchiveAdapter: JsonAdapter<List<Archive>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Archive::class.java),
            emptySet(), "list")

    /**
     * The capacity of 36 is 21 characters of prefix, plus 14 for "ArchiveResResp", plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ArchiveResResp").append(')')
    }

    override fun fromJson(reader: JsonReader): ArchiveResResp {
        var code: Int? = null
        var list: List<Archive>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // There is no null check here, so an explicit JSON null and an absent key give the
                // same result.
                1 -> list = nullableListOfArchiveAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing code is reported only after the whole object has been consumed. For example,
        // {"list":[]} throws missingProperty for code.
        return ArchiveResResp(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            list = list
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArchiveResResp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("list")
        nullableListOfArchiveAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
