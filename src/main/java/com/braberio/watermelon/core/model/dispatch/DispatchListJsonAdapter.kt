/*
 * Converts a JSON page of dispatch entries, with keys list, page_count and total_count, to and
 * from DispatchList. The list key is handed to a List<Dispatch> adapter that Moshi builds from the
 * parameterized type, and that adapter reads each element as a Dispatch object. The two counts
 * share one integer adapter. All three keys are required and none may be null.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DispatchListJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "page_count", "total_count")

  /**
   * Because the adapter is built from the parameterized type, each element goes through whatever
   * adapter this Moshi instance resolves for Dispatch.
   */
  private val listOfDispatchAdapter: JsonAdapter<List<Dispatch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Dispatch::class.java), emptySet(),
      "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageCount")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DispatchList").append(')') }

  override fun fromJson(reader: JsonReader): DispatchList {
    var list: List<Dispatch>? = null
    var pageCount: Int? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the order of options. If any element inside list fails to parse, the
      // whole page fails.
      when (reader.selectName(options)) {
        0 -> list = listOfDispatchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
            "list", reader)
        1 -> pageCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageCount",
            "page_count", reader)
        2 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "total_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DispatchList(
        list = list ?: throw Util.missingProperty("list", "list", reader),
        pageCount = pageCount ?: throw Util.missingProperty("pageCount", "page_count", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader)
    )
  }

  /**
   * Writes the three keys in a fixed order, and writes the list through the same element adapter
   * used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: DispatchList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfDispatchAdapter.toJson(writer, value_.list)
    writer.name("page_count")
    intAdapter.toJson(writer, value_.pageCount)
    writer.name("total_count")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
