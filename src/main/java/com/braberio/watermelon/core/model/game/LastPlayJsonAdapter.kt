/*
 * Converts LastPlay to and from a JSON object whose keys match its property names. fromJson stores
 * each recognised key in a nullable local, skips unknown keys, and builds the object only after
 * endObject. A field that is missing or explicitly null throws before any LastPlay exists. toJson
 * writes all five keys in a fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [LastPlay].
 */
class LastPlayJsonAdapter(moshi: Moshi) : JsonAdapter<LastPlay>() {
    /**
     * The position of each key here is the branch number used in fromJson's when, so reordering
     * this list means reordering those branches.
     */
    private val options = JsonReader.Options.of(
        "playToken", "deviceID", "status", "gameID", "remoteID"
    )
    /**
     * One String adapter serves all four string fields; the field name passed in is only used in
     * Moshi's error messages.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet<Annotation>(), "playToken"
    )
    /**
     * Uses the primitive int class to match the non-null Int status property.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "status"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "LastPlay" + ")"

    override fun fromJson(reader: JsonReader): LastPlay {
        reader.beginObject()
        var playToken: String? = null
        var deviceID: String? = null
        var status: Int? = null
        var gameID: String? = null
        var remoteID: String? = null
        while (reader.hasNext()) {
            // selectName gives a known key's index or -1 for any other key, and a repeated key
            // overwrites the earlier value. Example: {"status":3,"extra":1} sets status to 3 and
            // skips extra.
            when (reader.selectName(options)) {
                0 -> playToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playToken", "playToken", reader)
                1 -> deviceID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceID", "deviceID", reader)
                2 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                3 -> gameID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameID", "gameID", reader)
                4 -> remoteID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteID", "remoteID", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field must have been seen in the loop. For example, an object without gameID passes
        // the loop but throws missingProperty here.
        return LastPlay(
            playToken = playToken ?: throw Util.missingProperty("playToken", "playToken", reader),
            deviceID = deviceID ?: throw Util.missingProperty("deviceID", "deviceID", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            gameID = gameID ?: throw Util.missingProperty("gameID", "gameID", reader),
            remoteID = remoteID ?: throw Util.missingProperty("remoteID", "remoteID", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LastPlay?) {
        // Null is rejected rather than written as JSON null, so nullable values must go through a
        // nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("playToken")
        stringAdapter.toJson(writer, value.playToken)
        writer.name("deviceID")
        stringAdapter.toJson(writer, value.deviceID)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("gameID")
        stringAdapter.toJson(writer, value.gameID)
        writer.name("remoteID")
        stringAdapter.toJson(writer, value.remoteID)
        writer.endObject()
    }
}
