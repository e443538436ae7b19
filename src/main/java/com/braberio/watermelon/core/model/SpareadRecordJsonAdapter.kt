/*
 * Converts SpareadRecord to and from a JSON object with the keys SpareadRecords and Count. The
 * list goes through a Moshi adapter for List<SpareadRecords>, which hands each element to the
 * adapter that Moshi resolves for SpareadRecords. The list may be absent or null. Count is
 * required and must not be null. SpareadRecord's constructor takes both values and has no
 * defaults, so fromJson calls it directly without a mask.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SpareadRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpareadRecord>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SpareadRecords",
        "Count"
    )

    /**
     * Types.newParameterizedType builds the List<SpareadRecords> type, so Moshi can pick its
     * collection adapter for it.
     */
    private val nullableListOfSpareadRecordsAdapter: JsonAdapter<List<SpareadRecords>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SpareadRecords::class.java
            ), emptySet(),
            "spareadRecords"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    /**
     * For example, {"Count":3} gives SpareadRecord(null, 3), while {"SpareadRecords":[]} throws
     * missingProperty because Count is absent.
     */
    override fun fromJson(reader: JsonReader): SpareadRecord {
        var spareadRecords: List<SpareadRecords>? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the last value wins, and a JSON null leaves the list
                    // null.
                    spareadRecords = this.nullableListOfSpareadRecordsAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null for Count fails here with unexpectedNull; an absent key
                    // fails at construction with missingProperty.
                    count = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "Count", reader)
                }
            }
        }
        reader.endObject()
        return SpareadRecord(spareadRecords = spareadRecords, count = count ?: throw missingProperty("count", "Count", reader))
    }

    /**
     * A null record throws; callers must use nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: SpareadRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SpareadRecords")
        // A null list is handed to the list adapter as null rather than skipped here.
        this.nullableListOfSpareadRecordsAdapter.toJson(
            writer,
            value_.spareadRecords
        )
        writer.name("Count")
        this.intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    /**
     * The text names the target type; 35 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("SpareadRecord").append(')')
        return sb.toString()
    }
}
