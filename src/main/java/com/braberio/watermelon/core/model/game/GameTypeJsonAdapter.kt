/*
 * Moshi adapter for GameType that treats tags as required, so an explicit JSON null and a missing
 * key both throw, each with its own error. Unknown keys are skipped. The tags value stays in a
 * nullable local until endObject, which lets the code detect its absence after the loop.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameType>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("tags")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "tags"
        )

    /**
     * The capacity of 30 is 21 prefix characters, plus 8 for GameType, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("GameType")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): GameType {
        reader.beginObject()
        var tags: List<String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull fires when the key is present with a null value, as in
                // {"tags":null}, while {} reaches missingProperty after the loop instead.
                0 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tags", "tags", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameType(tags = tags ?: throw Util.missingProperty("tags", "tags", reader))
    }

    override fun toJson(writer: JsonWriter, value: GameType?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.endObject()
    }
}
