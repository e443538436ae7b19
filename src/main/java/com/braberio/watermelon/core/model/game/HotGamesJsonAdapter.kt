/*
 * Converts HotGames to and from a JSON object with Moshi. fromJson collects total, page and list
 * in any order and skips unknown keys. Only after the closing brace does it build the page, and
 * all three keys must be present and non-null. List items are parsed by whatever adapter Moshi
 * resolves for HotGameBean. toJson writes the three keys in a fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [HotGames].
 */
class HotGamesJsonAdapter(moshi: Moshi) : JsonAdapter<HotGames>() {
    /**
     * Positions 0, 1 and 2 in this list are the branch numbers matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "list")

    /**
     * Shared by both total and page.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "total")

    private val listOfHotGameBeanAdapter: JsonAdapter<List<HotGameBean>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HotGameBean::class.java),
                    emptySet(), "list")

    /**
     * Capacity 30 is the exact length of "GeneratedJsonAdapter(HotGames)": 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HotGames").append(')') }

    /**
     * A null slot after the loop means the key never appeared. Duplicate keys overwrite earlier
     * values.
     */
    override fun fromJson(reader: JsonReader): HotGames {
        var total: Int? = null
        var page: Int? = null
        var list: List<HotGameBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                        reader)
                // An explicit null list fails, but an empty array gives an empty list and is
                // accepted.
                2 -> list = listOfHotGameBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
                        "list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's name and value are both discarded so reading resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"total":5,"page":1} passes the total and page checks and then fails with
        // missingProperty for list.
        return HotGames(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            list = list ?: throw Util.missingProperty("list", "list", reader)
        )
    }

    /**
     * Rejects null; wrap this adapter with nullSafe() to write null values.
     */
    override fun toJson(writer: JsonWriter, value_: HotGames?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("list")
        listOfHotGameBeanAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
