/*
 * Reads and writes BaseResultV2 as a JSON object whose keys are capitalized: Code, Message and
 * Data. The adapter for each value is fetched from Moshi once at construction, and the single type
 * argument chooses the one used for Data. fromJson accepts keys in any order and ignores unknown
 * ones. It builds the result only if Code and Message both appeared with non-null values, while
 * Data may be absent or null.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException
import java.lang.reflect.Type

import com.squareup.moshi.internal.Util

class BaseResultV2JsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResultV2<T>>() {

    init {
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    /**
     * Matching is exact on these spellings, so lower-case keys such as code fall into the -1
     * branch and are skipped. The parse then ends in a missing-property error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "Message", "Data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    override fun toString(): String {
        val sb = StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("BaseResultV2").append(')')
        }
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BaseResultV2<T> {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        var data: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "Message", reader)
                    }
                }
                2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Code":200,"Data":null} reaches this point with message still null, and
        // the error names both the Kotlin property and the JSON key Message.
        if (code == null) {
            throw Util.missingProperty("code", "Code", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "Message", reader)
        }
        return BaseResultV2(code, message, data)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BaseResultV2<T>?) {
        // Writing null directly is refused, so callers that want null output must use nullSafe(),
        // which handles null before this adapter runs.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Code")
        intAdapter.toJson(writer, value_.code)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("Data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
