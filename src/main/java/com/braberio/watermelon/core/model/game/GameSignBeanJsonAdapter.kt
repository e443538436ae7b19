/*
 * Reads and writes GameSignBean as a JSON object whose only recognized key is info, passing the
 * value to Moshi's SignInfo adapter. Unknown keys are skipped. A missing or null info gives a bean
 * with null info rather than an error.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameSignBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameSignBean>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("info")

    private val nullableSignInfoAdapter: JsonAdapter<SignInfo?> =
        moshi.adapter(SignInfo::class.java, emptySet(), "info")

    /**
     * The capacity of 34 matches the result: 21 prefix characters, 12 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(34)
            .append("GeneratedJsonAdapter(")
            .append("GameSignBean")
            .append(')')
            .toString()

    override fun fromJson(reader: JsonReader): GameSignBean {
        reader.beginObject()
        var info: SignInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> info = nullableSignInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GameSignBean(info)
    }

    /**
     * A null info is still handed to the SignInfo adapter, and the writer's null-serialization
     * setting then decides whether the info pair appears.
     */
    override fun toJson(writer: JsonWriter, value: GameSignBean?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("info")
        nullableSignInfoAdapter.toJson(writer, value.info)
        writer.endObject()
    }
}
