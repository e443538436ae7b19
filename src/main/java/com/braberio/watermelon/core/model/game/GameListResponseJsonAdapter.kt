/*
 * Converts GameListResponse to and from a JSON object whose only recognized key is "list", and
 * passes each element to a Moshi adapter for List<GameItem>. fromJson walks the object's keys,
 * ignores unknown ones, and fails when "list" is JSON null or absent. toJson writes the same
 * single key back.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GameListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listOfGameItemAdapter: JsonAdapter<List<GameItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, GameItem::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): GameListResponse {
        var list: List<GameItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, which is 0 for "list", or -1 for any
            // other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "list" occurs more than once, the later value overwrites the earlier one.
                    list = listOfGameItemAdapter.fromJson(reader)
                    if (list == null) throw Util.unexpectedNull("list", "list", reader)
                }
            }
        }
        reader.endObject()
        // An object without a "list" key fails here rather than yielding an empty list.
        return GameListResponse(
            list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfGameItemAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of "GeneratedJsonAdapter(GameListResponse)": 21 + 16 + 1.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("GameListResponse").append(')')
        }
    }
}
