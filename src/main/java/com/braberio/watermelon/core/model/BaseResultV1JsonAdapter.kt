/*
 * Reads and writes BaseResultV1 as a JSON object with keys code, msg, info and data. Each value
 * goes through a Moshi adapter that is resolved once in the constructor. The single type argument
 * T, passed in types, picks the adapter for data, while info is handled as plain Any. fromJson
 * accepts fields in any order, then checks that code and msg were both seen before it builds the
 * result. toJson always writes all four keys in a fixed order.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException
import java.lang.reflect.Type

import com.squareup.moshi.internal.Util

class BaseResultV1JsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResultV1<T>>() {
    init {
        // Exactly one type is accepted because only types[0] is read, and it is used for the data
        // field.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "info", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "info")
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    override fun toString(): String {
        val sb = StringBuilder(34).apply {
            append("GeneratedJsonAdapter(").append("BaseResultV1").append(')')
        }
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BaseResultV1<T> {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        var info: Any? = null
        var data: T? = null
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, so 0 to 3 follow the
            // order code, msg, info, data. A result of -1 means an unknown key, whose name and
            // value are skipped so that extra fields do not fail parsing.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // An explicit JSON null for code or msg is rejected at once, while info and
                    // data accept null.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "msg", reader)
                    }
                }
                2 -> info = nullableAnyAdapter.fromJson(reader)
                3 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that is reported here as a missing
        // property; for example {"code":0} fails on msg.
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "msg", reader)
        }
        return BaseResultV1(code, message, info, data)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BaseResultV1<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.message)
        writer.name("info")
        nullableAnyAdapter.toJson(writer, value_.info)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
