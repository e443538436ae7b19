/*
 * This Moshi JsonAdapter turns a JSON object into GameInfo and writes one back. fromJson reads
 * keys in any order into nullable locals, skipping unknown keys. It rejects an explicit null on
 * any field except tags as soon as it is read, and after the object closes it rejects any required
 * key that never appeared. toJson writes all nine keys in a fixed order through the same three
 * delegate adapters.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GameInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 8
     * in fromJson depend on this order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameID", "atID", "name", "gameType", "tags", "keywords", "logo", "coverImage", "status"
    )

    /**
     * One String adapter serves all six string fields, and one Int adapter below serves gameType
     * and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "gameID"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "gameType"
    )

    /**
     * This adapter is for List<String>, and fromJson stores its result without a null check, which
     * is how tags stays optional.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags"
    )

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("GameInfo").append(')') }

    /**
     * Two kinds of failure are kept apart: {"gameID": null} fails at once with unexpectedNull,
     * while an object that has every key but logo gets through the loop and then fails with
     * missingProperty for logo. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): GameInfo {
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
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    // The value of an unknown key must be skipped as well, or the next loop pass
                    // would read that value where a name is expected.
                    reader.skipValue()
                }
                0 -> {
                    gameID = stringAdapter.fromJson(reader)
                    if (gameID == null) {
                        throw Util.unexpectedNull("gameID", "gameID", reader)
                    }
                }
                1 -> {
                    atID = stringAdapter.fromJson(reader)
                    if (atID == null) {
                        throw Util.unexpectedNull("atID", "atID", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    gameType = intAdapter.fromJson(reader)
                    if (gameType == null) {
                        throw Util.unexpectedNull("gameType", "gameType", reader)
                    }
                }
                4 -> {
                    // A JSON null and an absent tags key both leave tags null, and neither is an
                    // error.
                    tags = nullableListOfStringAdapter.fromJson(reader)
                }
                5 -> {
                    keywords = stringAdapter.fromJson(reader)
                    if (keywords == null) {
                        throw Util.unexpectedNull("keywords", "keywords", reader)
                    }
                }
                6 -> {
                    logo = stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }
                }
                7 -> {
                    coverImage = stringAdapter.fromJson(reader)
                    if (coverImage == null) {
                        throw Util.unexpectedNull("coverImage", "coverImage", reader)
                    }
                }
                8 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so when several keys are absent only the first one here,
        // starting with gameID, is reported.
        if (gameID == null) {
            throw Util.missingProperty("gameID", "gameID", reader)
        }
        if (atID == null) {
            throw Util.missingProperty("atID", "atID", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (gameType == null) {
            throw Util.missingProperty("gameType", "gameType", reader)
        }
        // Copying into a val gives a non-null Int for the constructor once the null check above
        // has passed; status1 does the same for status.
        val gameType1 = gameType
        if (keywords == null) {
            throw Util.missingProperty("keywords", "keywords", reader)
        }
        if (logo == null) {
            throw Util.missingProperty("logo", "logo", reader)
        }
        if (coverImage == null) {
            throw Util.missingProperty("coverImage", "coverImage", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        val status1 = status
        return GameInfo(
                gameID = gameID,
                atID = atID,
                name = name,
                gameType = gameType1,
                tags = tags,
                keywords = keywords,
                logo = logo,
                coverImage = coverImage,
                status = status1
                )
    }

    /**
     * The output always names all nine keys in declaration order, and the tags value is handed to
     * the list adapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: GameInfo?) {
        if (value == null) {
            // A null GameInfo is rejected here instead of being written as JSON null; callers that
            // need null must use a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameID")
        stringAdapter.toJson(writer, value.gameID)
        writer.name("atID")
        stringAdapter.toJson(writer, value.atID)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("gameType")
        intAdapter.toJson(writer, value.gameType)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.name("keywords")
        stringAdapter.toJson(writer, value.keywords)
        writer.name("logo")
        stringAdapter.toJson(writer, value.logo)
        writer.name("coverImage")
        stringAdapter.toJson(writer, value.coverImage)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
