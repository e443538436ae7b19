/*
 * Converts Keyboard objects to and from a JSON object that holds two string keys, keyboard and
 * keyboardType, through one shared String adapter. Reading fills both values in any key order and
 * skips unknown keys. It fails if either key is missing or null. Writing emits both keys in a
 * fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

public class KeyboardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Keyboard>() {
    /**
     * Unlike the snake_case keys of the category and info adapters, keyboardType is matched in
     * camelCase exactly as written.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keyboard", "keyboardType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "keyboard")

    /**
     * The capacity 30 matches the label length: 21 + 8 + 1 characters.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Keyboard").append(')') }

    public override fun fromJson(reader: JsonReader): Keyboard {
        var keyboard: String? = null
        var keyboardType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> keyboard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboard", "keyboard", reader)

                1 -> keyboardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboardType", "keyboardType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so a missing key is reported only after
        // the whole object has been read.
        reader.endObject()
        return Keyboard(
            keyboard = keyboard ?: throw Util.missingProperty("keyboard", "keyboard", reader),
            keyboardType = keyboardType ?: throw Util.missingProperty("keyboardType", "keyboardType", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Keyboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyboard")
        stringAdapter.toJson(writer, value_.keyboard)
        writer.name("keyboardType")
        stringAdapter.toJson(writer, value_.keyboardType)
        writer.endObject()
    }
}
