/*
 * Parses a JSON object into a GameRecord and writes one back out, with a single Moshi adapter per
 * value type shared across fields. fromJson keeps one nullable local per property and fills it as
 * matching keys arrive in any order. Unknown keys are skipped. It tells an explicit JSON null,
 * rejected while reading, apart from a key that never appeared, rejected when the record is built.
 * toJson writes all eight keys in a fixed order and does not accept a null record.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GameRecordJsonAdapter(moshi: Moshi) : JsonAdapter<GameRecord>() {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * numbered branches in fromJson. Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "gameID",
        "name",
        "tags",
        "coverImage",
        "startTime",
        "stopTime",
        "duration"
    )

    /**
     * One adapter serves token, gameID, name and coverImage. "token" only names the property
     * reported in errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "tags"
    )

    /**
     * Uses the primitive long class. The same adapter reads startTime, stopTime and duration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): GameRecord {
        reader.beginObject()

        var token: String? = null
        var gameID: String? = null
        var name: String? = null
        var tags: List<String>? = null
        var coverImage: String? = null
        var startTime: Long? = null
        var stopTime: Long? = null
        var duration: Long? = null

        // A local that is still null after this loop means its key was absent. A null returned by
        // an adapter means the JSON value was null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra fields in the JSON do not break parsing. Their names and values are
                    // consumed and discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }

                1 -> {
                    gameID = stringAdapter.fromJson(reader)
                    if (gameID == null) {
                        throw Util.unexpectedNull("gameID", "gameID", reader)
                    }
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    tags = listOfStringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                }

                4 -> {
                    coverImage = stringAdapter.fromJson(reader)
                    if (coverImage == null) {
                        throw Util.unexpectedNull("coverImage", "coverImage", reader)
                    }
                }

                5 -> {
                    startTime = longAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    }
                }

                6 -> {
                    stopTime = longAdapter.fromJson(reader)
                    if (stopTime == null) {
                        throw Util.unexpectedNull("stopTime", "stopTime", reader)
                    }
                }

                7 -> {
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Missing keys are checked in constructor order. For example, an object holding only
        // "name" fails on token first, not on gameID.
        return GameRecord(
            token ?: throw Util.missingProperty("token", "token", reader),
            gameID ?: throw Util.missingProperty("gameID", "gameID", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            tags ?: throw Util.missingProperty("tags", "tags", reader),
            coverImage ?: throw Util.missingProperty("coverImage", "coverImage", reader),
            startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            stopTime ?: throw Util.missingProperty("stopTime", "stopTime", reader),
            duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    /**
     * The key order written here is fixed and independent of the order the keys had when read.
     */
    override fun toJson(writer: JsonWriter, record: GameRecord?) {
        if (record == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, record.token)
        writer.name("gameID")
        stringAdapter.toJson(writer, record.gameID)
        writer.name("name")
        stringAdapter.toJson(writer, record.name)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, record.tags)
        writer.name("coverImage")
        stringAdapter.toJson(writer, record.coverImage)
        writer.name("startTime")
        longAdapter.toJson(writer, record.startTime)
        writer.name("stopTime")
        longAdapter.toJson(writer, record.stopTime)
        writer.name("duration")
        longAdapter.toJson(writer, record.duration)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is the exact length of "GeneratedJsonAdapter(GameRecord)": 21 + 10 + 1.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("GameRecord").append(')')
        }
    }
}
