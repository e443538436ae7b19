/*
 * Converts SpareadList to and from a JSON object with the keys "Spareads" and "Count". The list
 * goes through a Moshi adapter for Sparead elements, and the number goes through Moshi's Int
 * adapter. fromJson reads keys in any order and records in a bit mask whether the list was seen.
 * It then builds the object either directly or through the Kotlin defaults constructor, which it
 * finds by reflection and caches in constructorRef. toJson writes both keys, list first.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class SpareadListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpareadList>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Spareads",
        "Count",
    )

    private val listOfSpareadAdapter: JsonAdapter<List<SpareadList.Sparead>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SpareadList.Sparead::class.java), emptySet(), "spareads")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads; two threads
     * may both look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<SpareadList>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SpareadList").append(')')
    }

    override fun fromJson(reader: JsonReader): SpareadList {
        var spareads: List<SpareadList.Sparead>? = null
        var count: Int? = null
        // Bit 0 stays set while "Spareads" is absent, and the mask is later passed to the defaults
        // constructor so it can substitute the default list; reading the list turns -1 into
        // 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name must be skipped
                    // before its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    spareads = listOfSpareadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "spareads",
                        "Spareads",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count",
                    "Count",
                    reader,
                )
            }
        }
        reader.endObject()
        // Example: {"Count":3} leaves the mask at -1, so the reflective path runs with spareads
        // null; a missing "Count" throws in either path.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SpareadList(
                spareads = spareads as MutableList<SpareadList.Sparead>,
                count = count ?: throw Util.missingProperty("count", "Count", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SpareadList> = this.constructorRef ?:
                SpareadList::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                spareads,
                count ?: throw Util.missingProperty("count", "Count", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SpareadList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Spareads")
        listOfSpareadAdapter.toJson(writer, value.spareads)
        writer.name("Count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
