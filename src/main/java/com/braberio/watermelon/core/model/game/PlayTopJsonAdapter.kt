/*
 * Converts a PlayTop to and from a JSON object with the keys "count" and "data". The integer goes
 * through an Int adapter and the array through a List<PlayTopGame> adapter, both taken from the
 * supplied Moshi. Reading stores each field in a nullable local, skips unknown keys, and builds
 * PlayTop only after the object closes, so key order in the input does not matter. Writing always
 * emits count, then data.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayTopJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayTop>() {
    /**
     * Index 0 is "count" and index 1 is "data"; the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val listOfPlayTopGameAdapter: JsonAdapter<List<PlayTopGame>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PlayTopGame::class.java), emptySet(), "data")

    /**
     * 29 is exactly the length of the resulting text, so the builder never has to grow.
     */
    override fun toString(): String = StringBuilder(29)
        .append("GeneratedJsonAdapter(").append("PlayTop").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): PlayTop {
        var count: Int? = null
        var data_: List<PlayTopGame>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for count throws here instead of being treated as
                    // absent; a repeated key simply overwrites the earlier value.
                    count = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("count", "count", reader)
                }
                1 -> {
                    data_ = listOfPlayTopGameAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws JsonDataException naming the
        // property; for example, {"count":3} alone fails on data.
        return PlayTop(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayTop?) {
        // Null is refused outright; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("data")
        listOfPlayTopGameAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
