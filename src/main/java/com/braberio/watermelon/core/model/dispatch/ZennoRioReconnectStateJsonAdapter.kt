/*
 * Converts the reconnect state to and from JSON with Moshi, mapping snake_case keys onto the
 * model's properties. Reading walks the object once and matches each key against a prebuilt
 * options table to choose a field. Only after the whole object is read does it check that all
 * seven keys were present and build the value. Writing emits the seven keys in a fixed order
 * through the same delegate adapters, which are created once from the Moshi instance.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "DEPRECATION")
class ZennoRioReconnectStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZennoRioReconnectState>() {
    /**
     * The position of each name here is the case number used in fromJson, so any reordering must
     * be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
        "config_id",
        "game_id",
        "is_cloud_game",
        "room_id",
        "user_id",
        "is_hang_up")

    /**
     * Each delegate is shared by every property of its type: strings for action and user_id, ints
     * for the four numeric keys, and booleans for is_hang_up.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "action")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "configId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isHangUp")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ZennoRioReconnectState").append(')') }

    /**
     * The nullable locals record which keys have been seen. If a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ZennoRioReconnectState {
        var action: String? = null
        var configId: Int? = null
        var gameId: Int? = null
        var isZennoRio: Int? = null
        var roomId: Int? = null
        var userId: String? = null
        var isHangUp: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option's index for a known key and -1 for any other.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are ignored rather than rejected. Skipping the value as well
                    // leaves the reader positioned at the next name.
                    reader.skipValue()
                }
                // A key that is present with an explicit JSON null fails here at once, which is
                // separate from a missing key; that case fails after the loop.
                0 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                1 -> configId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configId",
                        "config_id", reader)
                2 -> gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
                        "game_id", reader)
                3 -> isZennoRio = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isZennoRio",
                        "is_cloud_game", reader)
                4 -> roomId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                        "room_id", reader)
                5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                6 -> isHangUp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHangUp",
                        "is_hang_up", reader)
            }
        }
        reader.endObject()
        // The absence checks run in declaration order, so only the first gap is reported. For
        // example, if both config_id and room_id are missing, the error names configId.
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        if (configId == null) {
            throw Util.missingProperty("configId", "config_id", reader)
        }
        if (gameId == null) {
            throw Util.missingProperty("gameId", "game_id", reader)
        }
        if (isZennoRio == null) {
            throw Util.missingProperty("isZennoRio", "is_cloud_game", reader)
        }
        if (roomId == null) {
            throw Util.missingProperty("roomId", "room_id", reader)
        }
        if (userId == null) {
            throw Util.missingProperty("userId", "user_id", reader)
        }
        if (isHangUp == null) {
            throw Util.missingProperty("isHangUp", "is_hang_up", reader)
        }
        return ZennoRioReconnectState(action, configId, gameId, isZennoRio, roomId, userId,
                isHangUp)
    }

    /**
     * A null value is refused here, so callers that need to write nulls must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ZennoRioReconnectState?){
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in the same order as the options list, because no property
        // is nullable.
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("config_id")
        intAdapter.toJson(writer, value.configId)
        writer.name("game_id")
        intAdapter.toJson(writer, value.gameId)
        writer.name("is_cloud_game")
        intAdapter.toJson(writer, value.isZennoRio)
        writer.name("room_id")
        intAdapter.toJson(writer, value.roomId)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("is_hang_up")
        booleanAdapter.toJson(writer, value.isHangUp)
        writer.endObject()
    }
}
