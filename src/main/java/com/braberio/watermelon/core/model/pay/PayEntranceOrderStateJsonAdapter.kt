/*
 * Converts PayEntranceOrderState to and from a JSON object whose only field, "is_paid_order",
 * becomes the Boolean isPaidOrder. Parsing keeps the value in a nullable local until the object
 * ends, so a JSON null throws at once and an absent key throws when the result is built. Unknown
 * keys are skipped. Writing emits the one key through the Boolean adapter and refuses a null state
 * object.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PayEntranceOrderStateJsonAdapter(moshi: Moshi) :
    JsonAdapter<PayEntranceOrderState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_paid_order")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isPaidOrder")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PayEntranceOrderState").append(')') }

  public override fun fromJson(reader: JsonReader): PayEntranceOrderState {
    var isPaidOrder: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> isPaidOrder = this.booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isPaidOrder", "is_paid_order", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"is_paid_order":true,"x":1} yields isPaidOrder = true, while {} throws a
    // missing-property error naming is_paid_order.
    return PayEntranceOrderState(
        isPaidOrder = isPaidOrder ?: throw Util.missingProperty("isPaidOrder", "is_paid_order", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PayEntranceOrderState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_paid_order")
    this.booleanAdapter.toJson(writer, value_.isPaidOrder)
    writer.endObject()
  }
}
