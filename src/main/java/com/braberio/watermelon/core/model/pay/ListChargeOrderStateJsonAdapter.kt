/*
 * Converts ListChargeOrderState to and from a JSON object holding one integer "status" field,
 * matching key names through the Options table and handing the number itself to an Int adapter
 * taken from the Moshi instance. fromJson fills a nullable local while it scans the object and
 * builds the result only after endObject, so a missing or null status fails rather than defaulting
 * to a value.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ListChargeOrderStateJsonAdapter(moshi: Moshi) : JsonAdapter<ListChargeOrderState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "status")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ListChargeOrderState").append(')') }

  public override fun fromJson(reader: JsonReader): ListChargeOrderState {
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "status" and -1 for any other key. Unknown keys have both name
      // and value skipped, so extra server fields never break parsing.
      when (reader.selectName(this.options)) {
        0 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListChargeOrderState(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListChargeOrderState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.intAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
