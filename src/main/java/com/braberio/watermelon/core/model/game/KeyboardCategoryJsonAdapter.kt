/*
 * Converts KeyboardCategory objects to and from JSON objects with Moshi, and maps the JSON keys
 * detail_count and create_time to camelCase properties. fromJson reads the object once and stores
 * each recognized key in a nullable local. It builds the object only after all five keys have been
 * seen. toJson writes the same five keys back in a fixed order, through one Int adapter and one
 * String adapter that are created once and shared by all fields.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

public class KeyboardCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyboardCategory>() {
    /**
     * selectName returns a name's position in this list, so the when branches below depend on this
     * order; for example, a "sort" key yields 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "detail_count",
            "create_time", "name", "sort")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "createTime")

    /**
     * The capacity 38 is the exact length of the label: 21 characters of prefix, 16 of class name
     * and 1 parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("KeyboardCategory").append(')') }

    public override fun fromJson(reader: JsonReader): KeyboardCategory {
        var id: Int? = null
        var detailCount: Int? = null
        var createTime: String? = null
        var name: String? = null
        var sort: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with a JSON null throws at once, while a key repeated in the
            // object simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> detailCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailCount", "detail_count", reader)

                2 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)

                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                4 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so it must be skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the five keys is absent, construction fails and names both the property and
        // its JSON key; no field has a default.
        return KeyboardCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            detailCount = detailCount ?: throw Util.missingProperty("detailCount", "detail_count", reader),
            createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: KeyboardCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("detail_count")
        intAdapter.toJson(writer, value_.detailCount)
        writer.name("create_time")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
