/*
 * Reads and writes SpareadList.Sparead as a JSON object with the keys "ID", "name" and "index".
 * One Int adapter serves both numeric keys, and a String adapter handles the name. fromJson
 * collects the three values in any order, skips unknown keys, and builds the object only after the
 * closing brace, so every key must appear. toJson writes the values back in a fixed order.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpareadList_SpareadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpareadList.Sparead>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID",
        "name",
        "index",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SpareadList.Sparead").append(')')
    }

    override fun fromJson(reader: JsonReader): SpareadList.Sparead {
        var id: Int? = null
        var name: String? = null
        var index: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; an explicit JSON
            // null throws instead of leaving the field unset.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "ID",
                    reader,
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "index",
                    "index",
                    reader,
                )
            }
        }
        reader.endObject()
        // Absence is checked here, after the whole object is read: {"ID":1,"name":"a"} fails on
        // the missing "index".
        return SpareadList.Sparead(
            id = id ?: throw Util.missingProperty("id", "ID", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpareadList.Sparead?) {
        // A null value is rejected rather than written as JSON null; callers that want null output
        // need nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ID")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
