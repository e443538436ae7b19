/*
 * Converts a GameRecordResponse to and from a JSON object with the keys total, page and list. Each
 * value goes through a Moshi adapter that is built once in the constructor. Reading collects the
 * values in locals and builds the response only after the whole object is consumed. Writing emits
 * the three names in fixed order. A missing or null key leaves the matching field null rather than
 * failing.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GameRecordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameRecordResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("total", "page", "list")

    /**
     * One nullable Int adapter serves both total and page, and the "total" string only labels the
     * property in Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    private val nullableListOfGameRecordAdapter: JsonAdapter<List<GameRecord>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GameRecord::class.java
            ),
            emptySet(),
            "list"
        )

    /**
     * The capacity of 40 equals the output length: 21 for the prefix, 18 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("GameRecordResponse")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): GameRecordResponse {
        reader.beginObject()
        var total: Int? = null
        var page: Int? = null
        var list: List<GameRecord>? = null

        while (reader.hasNext()) {
            // selectName returns the option's index, or -1 for an unknown key, whose name and
            // value are then skipped. If a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> total = nullableIntAdapter.fromJson(reader)
                1 -> page = nullableIntAdapter.fromJson(reader)
                2 -> list = nullableListOfGameRecordAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameRecordResponse(total, page, list)
    }

    override fun toJson(writer: JsonWriter, value: GameRecordResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("total")
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value.page)
        writer.name("list")
        nullableListOfGameRecordAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
