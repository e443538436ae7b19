/*
 * Converts the ArchivesResult envelope, made of the keys "code", "data" and "msg", to and from
 * JSON. The nested "data" object is handed to the adapter that Moshi supplies for ArchivesData,
 * which may be null. fromJson tracks the keys it sees in a bit mask, rejects null for code and
 * msg, and skips unknown keys. It then calls either the primary constructor or the cached defaults
 * constructor, depending on which keys were seen. toJson writes all three keys in fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ArchivesResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArchivesResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * This adapter is nullable, so a JSON null for "data" becomes a null property rather than an
     * error.
     */
    private val nullableArchivesDataAdapter: JsonAdapter<ArchivesData?> =
        moshi.adapter(ArchivesData::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "msg")

    @Volatile
    private var constructorRef: Constructor<ArchivesResult>? = null

    override fun toString(): String {
        // The capacity of 36 is 21 for "GeneratedJsonAdapter(", 14 for "ArchivesResult" and 1 for
        // ")".
        val s = StringBuilder(36).append("GeneratedJsonAdapter(").append("ArchivesResult").append(')').toString()
        return s
    }

    public override fun fromJson(reader: JsonReader): ArchivesResult {
        var mask = -1
        // code starts at 0 because it reaches a primitive int parameter through reflection when
        // absent.
        var code: Int? = 0
        var data: ArchivesData? = null
        var msg: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // The nested object is read entirely by the delegate adapter, so this reader
                    // resumes at the next key afterward.
                    data = nullableArchivesDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
                        reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 requires all three bits to be cleared. For example, {"code":0,"msg":"ok"} gives -1 &
        // ~1 & ~4 = -6, so bit 1 stays set and data takes its default through reflection.
        if (mask == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArchivesResult(
                code = code!!,
                data = data,
                msg = msg as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ArchivesResult> = this.constructorRef ?:
                ArchivesResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, 
                    ArchivesData::class.java, 
                    String::class.java, Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is looked up once and then reused from the volatile field by
                // later calls.
                this.constructorRef = it
            }
            // Each set bit in the mask makes the matching parameter use its declared default, and
            // the final null fills the marker slot.
            return localConstructor.newInstance(
                code,
                data,
                msg,
                mask,
                null
            )
        }
    }

    /**
     * A null result is rejected here; wrap the adapter in nullSafe() to allow it.
     */
    public override fun toJson(writer: JsonWriter, value: ArchivesResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableArchivesDataAdapter.toJson(writer, value.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
