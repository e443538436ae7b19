/*
 * Converts between UploadFileResult and a JSON object with "path" and "context" strings; a key
 * that is present must not be null. fromJson tracks the keys it saw in one bit mask. It builds the
 * object directly when both keys appeared, and otherwise goes through the cached Kotlin
 * default-arguments constructor. toJson writes both keys back.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadFileResultJsonAdapter(moshi: Moshi) : JsonAdapter<UploadFileResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path", "context")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")

    @Volatile
    private var constructorRef: Constructor<UploadFileResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UploadFileResult)"

    override fun fromJson(reader: JsonReader): UploadFileResult {
        reader.beginObject()
        var path: String? = null
        var context: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception built by Util.unexpectedNull, which names
                    // the property and the reader's path, instead of storing null.
                    path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    context = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both cleared, so both locals hold non-null values and
        // the casts cannot fail. Example: an object with only "path" gives 0xFFFFFFFE, and the
        // reflective constructor runs with context null and its bit set.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return UploadFileResult(path as String, context as String)
        }

        // The defaults-constructor signature here is two String parameters, one Int mask that
        // covers both of them, then the marker. The constructor is cached after the first lookup.
        val localConstructor: Constructor<UploadFileResult> = this.constructorRef
            ?: UploadFileResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(path, context, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UploadFileResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("context")
        stringAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
