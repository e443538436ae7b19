/*
 * Maps PayDto to and from a JSON object with five required fields, translating the wire keys
 * "order_no" and "param_id" to orderNumber and paramId. One String adapter serves all four text
 * fields and one Int adapter serves paramId, both obtained from the Moshi instance at
 * construction. fromJson collects values into nullable locals in whatever key order they arrive,
 * then the constructor call rejects any key that never appeared. toJson writes all five keys in a
 * fixed order.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PayDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PayDto>() {
  /**
   * The index order here decides the when branches below: 0 is noncestr, 1 order_no, 2 param_id, 3
   * sign and 4 url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("noncestr", "order_no",
      "param_id", "sign", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "noncestr")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "paramId")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("PayDto").append(')') }

  public override fun fromJson(reader: JsonReader): PayDto {
    var noncestr: String? = null
    var orderNumber: String? = null
    var paramId: Int? = null
    var sign: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> noncestr = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noncestr",
            "noncestr", reader)
        // The error names both the Kotlin property and the JSON key, for example orderNumber and
        // order_no, so a failure points at the server field.
        1 -> orderNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "order_no", reader)
        2 -> paramId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paramId",
            "param_id", reader)
        3 -> sign = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sign",
            "sign", reader)
        4 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the input keeps its last value. A JSON null on any key has already thrown
    // above, so only keys that never appeared fail here.
    return PayDto(
        noncestr = noncestr ?: throw Util.missingProperty("noncestr", "noncestr", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "order_no",
            reader),
        paramId = paramId ?: throw Util.missingProperty("paramId", "param_id", reader),
        sign = sign ?: throw Util.missingProperty("sign", "sign", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PayDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noncestr")
    this.stringAdapter.toJson(writer, value_.noncestr)
    writer.name("order_no")
    this.stringAdapter.toJson(writer, value_.orderNumber)
    writer.name("param_id")
    this.intAdapter.toJson(writer, value_.paramId)
    writer.name("sign")
    this.stringAdapter.toJson(writer, value_.sign)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
