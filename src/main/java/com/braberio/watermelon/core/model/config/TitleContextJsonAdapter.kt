/*
 * Converts TitleContext to and from a JSON object holding two string keys, title and context.
 * fromJson matches keys against the options table and reads both through one shared string
 * adapter. It requires each key to be present and non-null before constructing the model, and
 * toJson writes them back in the same order.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TitleContextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TitleContext>() {
    /**
     * Index 0 is title and 1 is context, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "context")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String {
        // 34 is the exact length: 21 for the prefix, 12 for TitleContext and 1 for the
        // parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("TitleContext").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TitleContext {
        var title: String? = null
        var context: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognized keys and their values are skipped, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    context = this.stringAdapter.fromJson(reader)
                    if (context == null) {
                        throw Util.unexpectedNull("context", "context", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty string is accepted; a null value or a missing key throws.
        return TitleContext(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            context = context ?: throw Util.missingProperty("context", "context", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TitleContext?) {
        // Null input is refused, not written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("context")
        this.stringAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
