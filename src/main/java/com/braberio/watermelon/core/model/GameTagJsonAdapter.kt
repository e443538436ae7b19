/*
 * Converts GameTag to and from a JSON object with keys ID and Name, both required and non-null.
 * fromJson scans the object and skips unknown keys. It throws Moshi's unexpected-null or
 * missing-property error if either value is null or absent. toJson writes ID, then Name, and
 * refuses a null GameTag.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

import com.squareup.moshi.internal.Util

class GameTagJsonAdapter(moshi: Moshi) : JsonAdapter<GameTag>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ID", "Name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String {
        val sb = StringBuilder(29).apply {
            append("GeneratedJsonAdapter(").append("GameTag").append(')')
        }
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): GameTag {
        // Locals start null so that, after the loop, null means the key never appeared.
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "ID", reader)
                    }
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "Name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    // skipValue consumes the whole unknown value, including nested objects or
                    // arrays, which keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before name, so an object missing both keys reports only ID, and
        // {"Name":"x"} fails naming id and ID.
        if (id == null) {
            throw Util.missingProperty("id", "ID", reader)
        } else if (name != null) {
            return GameTag(id, name)
        } else {
            throw Util.missingProperty("name", "Name", reader)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GameTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        this.intAdapter.toJson(writer, value.id)
        writer.name("Name")
        this.stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
