/*
 * Converts ReplyItem to and from JSON through Moshi, using the keys id, content, image,
 * exchangeCode and createdTime. fromJson keeps each value it reads and clears that key's bit in a
 * mask. A fully cleared mask calls ReplyItem directly; any bit still set sends construction
 * through a cached reflective constructor that fills in ReplyItem's defaults. toJson writes every
 * property back under the same keys.
 */
package com.braberio.watermelon.core.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class ReplyItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReplyItem>() {

    /**
     * Position in this list is the index that selectName returns: 0 is id and so on through 4,
     * createdTime.
     */
    private val options = JsonReader.Options.of(
        "id",
        "content",
        "image",
        "exchangeCode",
        "createdTime",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * This single String adapter reads and writes content, image and exchangeCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "content",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "createdTime",
    )

    @Volatile
    private var constructorRef: Constructor<ReplyItem>? = null

    override fun toString(): String {
        val stubName = "ReplyItem"
        val stringBuilder = StringBuilder(31)
        stringBuilder.append("GeneratedJsonAdapter(")
        stringBuilder.append(stubName)
        stringBuilder.append(')')
        val builderString = stringBuilder.toString()

        return builderString
    }

    override fun fromJson(reader: JsonReader): ReplyItem {
        var id: Int = 0
        var content: String? = null
        var image: String? = null
        var exchangeCode: String? = null
        var createdTime: Long = 0
        // Starts with every bit set. Reading id, content, image, exchangeCode or createdTime
        // clears bit 1, 2, 4, 8 or 16, so any bit left set marks a key that was absent.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext())
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a known key throws the exception built by
                    // unexpectedNull, naming the property and key. Null is never swapped for the
                    // default.
                    id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    content = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "content",
                        "content",
                        reader,
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    image = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "image",
                        "image",
                        reader,
                    )
                    mask = mask and 4.inv()
                }

                3 -> {
                    exchangeCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "exchangeCode",
                        "exchangeCode",
                        reader,
                    )
                    mask = mask and 8.inv()
                }

                4 -> {
                    createdTime = longAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "createdTime",
                        "createdTime",
                        reader,
                    )
                    mask = mask and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        reader.endObject()
        // -32 has the five low bits cleared, so every key was read and each String cast holds.
        return if (mask == -32) {
            ReplyItem(
                id = id,
                content = content as String,
                image = image as String,
                exchangeCode = exchangeCode as String,
                createdTime = createdTime,
            )
        } else {
            // For example, JSON with only id and content leaves the mask at -4. This constructor
            // then uses the defaults for image, exchangeCode and createdTime, which are "", "" and
            // 0L.
            val localConstructor: Constructor<ReplyItem> =
                this.constructorRef ?: ReplyItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The arguments must match the parameter list above: the five properties in declared
            // order, then the mask, then null in the marker slot.
            localConstructor.newInstance(
                id,
                content,
                image,
                exchangeCode,
                createdTime,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ReplyItem?,
    ) {
        // Null is rejected; callers needing null output must wrap the adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All five keys are written every time in this fixed order, even for empty strings and
        // zero.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("exchangeCode")
        stringAdapter.toJson(writer, value.exchangeCode)
        writer.name("createdTime")
        longAdapter.toJson(writer, value.createdTime)
        writer.endObject()
    }
}
