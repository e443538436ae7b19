/*
 * Converts an Archive to and from a JSON object with ten fixed keys. fromJson accepts the keys in
 * any order: it matches each name against the options table by index, keeps each value in a local
 * nullable, and builds the Archive only after the whole object has been read. toJson always writes
 * the same ten keys in one fixed order. The String, Long and Int adapters are looked up once per
 * instance, and both directions share them.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ArchiveJsonAdapter(moshi: Moshi) : JsonAdapter<Archive>() {
    /**
     * The position of each key here is the index that selectName returns, so the numbered branches
     * in fromJson depend on this exact order. Inserting a key would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "downLoadUrl",
            "createdTime", "fileMD5", "source", "format", "productID", "updateTime", "id",
            "duration")

    /**
     * One String adapter serves all eight text keys. The name "cid" is only the field name passed
     * along with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cid")

    /**
     * javaPrimitiveType asks Moshi for the adapter of the primitive long type. The same adapter is
     * used for both createdTime and updateTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "createdTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "duration")

    /**
     * The capacity of 29 is exactly the built text: 21 characters of prefix, plus 7 for "Archive",
     * plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Archive").append(')')
    }

    /**
     * Every local starts as null so that a key absent from the JSON can be detected after the
     * loop. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): Archive {
        var cid: String? = null
        var downLoadUrl: String? = null
        var createdTime: Long? = null
        var fileMD5: String? = null
        var source: String? = null
        var format: String? = null
        var productID: String? = null
        var updateTime: Long? = null
        var id: String? = null
        var duration: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once. For example, {"cid":null} throws unexpectedNull
                // naming cid, before any other key is read.
                0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                1 -> downLoadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downLoadUrl", "downLoadUrl", reader)
                2 -> createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime", "createdTime", reader)
                3 -> fileMD5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileMD5", "fileMD5", reader)
                4 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                5 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format", reader)
                6 -> productID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productID", "productID", reader)
                7 -> updateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime", "updateTime", reader)
                8 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                9 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction, so that every name, including skipped
        // unknown ones, has been consumed first.
        reader.endObject()
        // All ten keys are required. If any is absent, missingProperty is thrown for the first
        // absent one in this argument order. For example, a body lacking both format and id
        // reports format.
        return Archive(
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            downLoadUrl = downLoadUrl ?: throw Util.missingProperty("downLoadUrl", "downLoadUrl", reader),
            createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
            fileMD5 = fileMD5 ?: throw Util.missingProperty("fileMD5", "fileMD5", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            format = format ?: throw Util.missingProperty("format", "format", reader),
            productID = productID ?: throw Util.missingProperty("productID", "productID", reader),
            updateTime = updateTime ?: throw Util.missingProperty("updateTime", "updateTime", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    /**
     * The output does not depend on how the value was read. Every key is written in the options
     * order, and no value can be null because the Archive properties are non-nullable.
     */
    override fun toJson(writer: JsonWriter, value_: Archive?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("downLoadUrl")
        stringAdapter.toJson(writer, value_.downLoadUrl)
        writer.name("createdTime")
        longAdapter.toJson(writer, value_.createdTime)
        writer.name("fileMD5")
        stringAdapter.toJson(writer, value_.fileMD5)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.name("productID")
        stringAdapter.toJson(writer, value_.productID)
        writer.name("updateTime")
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
