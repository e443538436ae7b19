/*
 * Converts PlayTopGame to and from JSON whose keys are snake_case (game_id, logo_url), while the
 * Kotlin properties are camelCase. fromJson gathers each key into a nullable local, skips unknown
 * keys, requires game_id, name and logo_url, and treats svip as optional. toJson writes all four
 * keys.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PlayTopGame].
 */
class PlayTopGameJsonAdapter(moshi: Moshi) : JsonAdapter<PlayTopGame>() {
    /**
     * Each key's position here is its branch number in fromJson's when.
     */
    private val options = JsonReader.Options.of(
        "game_id", "name", "logo_url", "svip"
    )
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "gameId"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet<Annotation>(), "name"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "PlayTopGame" + ")"

    override fun fromJson(reader: JsonReader): PlayTopGame {
        reader.beginObject()
        var gameId: Int? = null
        var name: String? = null
        var logoUrl: String? = null
        var svip: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, for example gameId and
                // game_id.
                0 -> gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> logoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoUrl", "logo_url", reader)
                // An explicit null for svip throws here, unlike an absent svip, which is allowed.
                3 -> svip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("svip", "svip", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These three must have appeared in the object; for example, JSON lacking logo_url throws
        // missingProperty here.
        val gameIdValue = gameId ?: throw Util.missingProperty("gameId", "game_id", reader)
        val nameValue = name ?: throw Util.missingProperty("name", "name", reader)
        val logoUrlValue = logoUrl ?: throw Util.missingProperty("logoUrl", "logo_url", reader)
        // An absent "svip" falls back to the constructor's default value
        return if (svip == null) {
            // Two constructor calls are needed because Kotlin cannot pass a "use the default"
            // argument conditionally.
            PlayTopGame(gameId = gameIdValue, name = nameValue, logoUrl = logoUrlValue)
        } else {
            PlayTopGame(gameId = gameIdValue, name = nameValue, logoUrl = logoUrlValue, svip = svip)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayTopGame?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("game_id")
        intAdapter.toJson(writer, value.gameId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("svip")
        // svip is always written, so an object read without svip is written back with the
        // constructor's default value.
        stringAdapter.toJson(writer, value.svip)
        writer.endObject()
    }
}
