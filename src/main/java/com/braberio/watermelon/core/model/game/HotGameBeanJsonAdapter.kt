/*
 * Converts HotGameBean to and from a JSON object with Moshi. fromJson reads fields in any order
 * into local nullable slots and skips unknown names. It builds the bean only after the closing
 * brace, and it fails on any required field that is absent or explicitly null. Tags is the only
 * field that may be absent or null. toJson writes all nine names in a fixed order and passes each
 * value to a shared String, Int or list adapter.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [HotGameBean].
 */
class HotGameBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HotGameBean>() {
    /**
     * Order matters here. selectName returns the position of the matched name in this list, and
     * the when branches in fromJson map positions 0 to 8 to fields. Any insertion or reordering
     * here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameID", "atID",
            "name", "gameType", "tags", "keywords", "logo", "coverImage", "status")

    /**
     * One String adapter is reused for every String field: gameID, atID, name, keywords, logo and
     * coverImage.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "gameID")

    /**
     * Shared by gameType and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "gameType")

    /**
     * Tags is the only field whose type allows null, so tags ends up null when its key is missing
     * or set to JSON null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "tags")

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(HotGameBean)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HotGameBean").append(')') }

    /**
     * Each slot starts null so that, after the loop, null means the key never appeared. A
     * duplicate key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): HotGameBean {
        var gameID: String? = null
        var atID: String? = null
        var name: String? = null
        var gameType: Int? = null
        var tags: List<String>? = null
        var keywords: String? = null
        var logo: String? = null
        var coverImage: String? = null
        var status: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull. An
                // absent key instead raises missingProperty after the loop.
                0 -> gameID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameID",
                        "gameID", reader)
                1 -> atID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atID",
                        "atID", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> gameType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType",
                        "gameType", reader)
                // No null check here, unlike every other branch, because tags may be null.
                4 -> tags = nullableListOfStringAdapter.fromJson(reader)
                5 -> keywords = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keywords",
                        "keywords", reader)
                6 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
                        "logo", reader)
                7 -> coverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImage",
                        "coverImage", reader)
                8 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its value,
                    // of whatever type, are both skipped to keep the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so construction happens only once the whole object has been
        // read.
        reader.endObject()
        // The checks run in argument order. With several fields missing, the error names the first
        // one in the order gameID, atID, name, gameType, keywords, logo, coverImage, status.
        return HotGameBean(
            gameID = gameID ?: throw Util.missingProperty("gameID", "gameID", reader),
            atID = atID ?: throw Util.missingProperty("atID", "atID", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
            tags = tags,
            keywords = keywords ?: throw Util.missingProperty("keywords", "keywords", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            coverImage = coverImage ?: throw Util.missingProperty("coverImage", "coverImage", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null bean is rejected. Callers that need to write null must wrap this adapter with
     * nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: HotGameBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameID")
        stringAdapter.toJson(writer, value_.gameID)
        writer.name("atID")
        stringAdapter.toJson(writer, value_.atID)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("gameType")
        intAdapter.toJson(writer, value_.gameType)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("keywords")
        stringAdapter.toJson(writer, value_.keywords)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("coverImage")
        stringAdapter.toJson(writer, value_.coverImage)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
