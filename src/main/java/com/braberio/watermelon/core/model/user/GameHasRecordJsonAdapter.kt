/*
 * Reads and writes GameHasRecord as a JSON object keyed by "has_record". fromJson tracks supplied
 * fields in a bitmask: when the key was present it calls the plain constructor, otherwise it calls
 * the Kotlin defaults constructor through reflection so the class's declared default applies. That
 * constructor is looked up once and cached in constructorRef.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GameHasRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameHasRecord>() {
    // Cached constructor that takes the defaults mask, looked up on first use
    @Volatile
    private var constructorRef: Constructor<GameHasRecord>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("has_record")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasRecord")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GameHasRecord" + ")"
    }

    override fun fromJson(reader: JsonReader): GameHasRecord {
        // When the key is missing this value is still passed, but the mask bit makes the defaults
        // constructor use the declared default instead.
        var hasRecord: Boolean? = false
        // All bits set means every parameter takes its default; clearing bit 0 marks hasRecord as
        // supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasRecord = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected because hasRecord is a non-null Boolean.
                    if (hasRecord == null) {
                        throw Util.unexpectedNull(
                            "hasRecord",
                            "has_record",
                            reader
                        )
                    }
                    // Example: -1 and 1.inv() is -1 & ~1 = -2, which is the value checked below.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            GameHasRecord(
                hasRecord = hasRecord!!
            )
        } else {
            // Two threads may both miss the cache and look the constructor up; each gets an
            // equivalent constructor, so the race only repeats the lookup.
            val localConstructor: Constructor<GameHasRecord> = this.constructorRef
                ?: GameHasRecord::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that selects the defaults constructor.
            localConstructor.newInstance(
                hasRecord,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GameHasRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, so the output never relies on the reader's default.
        writer.name("has_record")
        booleanAdapter.toJson(writer, value_.hasRecord)
        writer.endObject()
    }
}
