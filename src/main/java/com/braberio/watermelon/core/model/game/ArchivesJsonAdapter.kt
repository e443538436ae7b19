/*
 * Converts Archives to and from a JSON object with six keys. Five of the keys are strings handled
 * by one shared string adapter, and "createdTime" uses a long adapter. fromJson clears one mask
 * bit for each key it reads. It rejects an explicit null for any key and skips unknown keys. After
 * the object ends, the mask decides whether to call the primary constructor or the reflectively
 * cached defaults constructor. toJson writes all six keys in the same order as the options list.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ArchivesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Archives>() {
    /**
     * The indices 0 to 5 follow this order and match the when branches and mask bits 0 to 5 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "downLoadUrl",
        "createdTime", "fileMD5", "source", "format")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cid")

    /**
     * The adapter is requested for the primitive long type, matching the createdTime parameter
     * type used in the reflective constructor lookup.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "createdTime")

    @Volatile
    private var constructorRef: Constructor<Archives>? = null

    /**
     * The capacity of 30 is 21 for "GeneratedJsonAdapter(", 8 for "Archives" and 1 for ")".
     */
    override fun toString(): String {
        val s = StringBuilder(30).append("GeneratedJsonAdapter(").append("Archives").append(')').toString()
        return s
    }

    public override fun fromJson(reader: JsonReader): Archives {
        // Bits 0 to 5 stand for cid, downLoadUrl, createdTime, fileMD5, source and format, and
        // reading a key clears its bit.
        var mask = -1
        var cid: String? = null
        var downLoadUrl: String? = null
        // The value starts at 0L because it reaches a primitive long parameter through
        // newInstance, where null would fail even though the defaults constructor ignores it.
        var createdTime: Long? = 0L
        var fileMD5: String? = null
        var source: String? = null
        var format: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Here and in the next branches, a JSON null throws through
                    // Util.unexpectedNull instead of storing null. As a result, none of these
                    // locals is ever null when its bit is cleared.
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    downLoadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "downLoadUrl", "downLoadUrl", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdTime", "createdTime", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    fileMD5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileMD5",
                        "fileMD5", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                        "source", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format",
                        "format", reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped without changing the mask, so extra server fields
                    // neither fail parsing nor reach the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 means all six low bits are cleared. For example, if only format is missing, the mask
        // is -1 with bits 0 to 4 cleared, which is -32. Bit 5 is still set, so format falls back
        // to its default through the reflective branch.
        if (mask == -64) {
            // All parameters with defaults are set, invoke the constructor directly
            return Archives(
                cid = cid as String,
                downLoadUrl = downLoadUrl as String,
                createdTime = createdTime!!,
                fileMD5 = fileMD5 as String,
                source = source as String,
                format = format as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Archives> = this.constructorRef ?:
            Archives::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                // The constructor is cached in the volatile field so that later calls skip the
                // reflective lookup.
                this.constructorRef = it
            }
            // The placeholder values of absent keys (null strings, 0L) are passed, and set mask
            // bits tell the constructor to use the defaults instead.
            return localConstructor.newInstance(
                cid,
                downLoadUrl,
                createdTime,
                fileMD5,
                source,
                format,
                mask,
                null
            )
        }
    }

    /**
     * Every field is written, including the ones that came from defaults when parsing.
     */
    public override fun toJson(writer: JsonWriter, value: Archives?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("downLoadUrl")
        stringAdapter.toJson(writer, value.downLoadUrl)
        writer.name("createdTime")
        longAdapter.toJson(writer, value.createdTime)
        writer.name("fileMD5")
        stringAdapter.toJson(writer, value.fileMD5)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        writer.endObject()
    }
}
