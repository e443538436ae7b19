/*
 * Converts ActivityListResponse to and from JSON using three name options and two delegate
 * adapters from the given Moshi instance. fromJson walks the object once, keeps whatever each
 * known member holds and skips all others. It then passes the three values straight to the
 * constructor without any checks. toJson writes list, page and total in that fixed order.
 */
package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * There is no mask or reflective constructor here. Every field is nullable, so an absent member
 * and an explicit null both give null.
 */
class ActivityListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActivityListResponse>() {
    /**
     * Indices 0, 1 and 2 map to list, page and total in the when below; reordering one without the
     * other would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "page", "total")

    /**
     * The List<ActivityItem> type is built at run time so Moshi can find an adapter that knows the
     * element type; the raw List class alone does not carry it.
     */
    private val nullableListOfActivityItemAdapter: JsonAdapter<List<ActivityItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ActivityItem::class.java), emptySet(), "list")

    /**
     * javaObjectType requests the boxed Integer type, matching the Int? fields; this one adapter
     * reads both page and total.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

    override fun toString(): String = "GeneratedJsonAdapter(ActivityListResponse)"

    /**
     * An empty object {} yields all three fields as null. A repeated member keeps its later value.
     */
    override fun fromJson(reader: JsonReader): ActivityListResponse {
        var list: List<ActivityItem>? = null
        var page: Int? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each element is parsed by the ActivityItem adapter that moshi supplies.
                0 -> list = nullableListOfActivityItemAdapter.fromJson(reader)
                1 -> page = nullableIntAdapter.fromJson(reader)
                2 -> total = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No check is needed before construction, because every constructor parameter accepts
        // null.
        return ActivityListResponse(
            list = list,
            page = page,
            total = total
        )
    }

    /**
     * Always writes all three names, even when the fields are null.
     */
    override fun toJson(writer: JsonWriter, value_: ActivityListResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfActivityItemAdapter.toJson(writer, value_.list)

        writer.name("page")
        // A null page or total is passed on to the writer. Whether it writes null or drops the
        // name depends on its serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.page)

        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)

        writer.endObject()
    }
}
