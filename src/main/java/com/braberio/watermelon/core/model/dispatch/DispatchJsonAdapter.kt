/*
 * Converts between JSON objects with twelve snake_case keys and Dispatch values, using Moshi's
 * streaming reader and writer. Two delegate adapters, taken from the Moshi instance at
 * construction, handle every string field and every integer field, and this class only routes keys
 * to them. fromJson collects each field into a nullable local while it scans the object. After the
 * object closes it checks that every field was seen, so all twelve keys are required and none may
 * be JSON null. toJson writes the same twelve keys back in a fixed order.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DispatchJsonAdapter(moshi: Moshi) : JsonAdapter<Dispatch>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson: create_time is 0 and vip_dev_per is 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("create_time", "dispatch_addr",
      "dispatch_addr_bak", "dispatch_addr_bak_wss", "dispatch_addr_wss", "fast_queue_dev_per", "id",
      "name", "special_channel_dev_per", "status", "update_time", "vip_dev_per")

  /**
   * One string adapter serves all seven string fields; the property name passed here only labels
   * this lookup and does not limit which fields use it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createTime")

  /**
   * The five integer fields, including id and status, share this adapter in the same way.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "fastQueueDevPer")

  /**
   * The buffer capacity of 30 is the exact label length: 21 characters before the type name, 8 for
   * the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Dispatch").append(')') }

  override fun fromJson(reader: JsonReader): Dispatch {
    var createTime: String? = null
    var dispatchAddr: String? = null
    var dispatchAddrBak: String? = null
    var dispatchAddrBakWss: String? = null
    var dispatchAddrWss: String? = null
    var fastQueueDevPer: Int? = null
    var id: Int? = null
    var name: String? = null
    var specialChannelDevPer: Int? = null
    var status: Int? = null
    var updateTime: String? = null
    var vipDevPer: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value. A key present with JSON null fails
      // at once through unexpectedNull, before the rest of the object is read.
      when (reader.selectName(options)) {
        0 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
            "create_time", reader)
        1 -> dispatchAddr = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dispatchAddr", "dispatch_addr", reader)
        2 -> dispatchAddrBak = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dispatchAddrBak", "dispatch_addr_bak", reader)
        3 -> dispatchAddrBakWss = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dispatchAddrBakWss", "dispatch_addr_bak_wss", reader)
        4 -> dispatchAddrWss = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dispatchAddrWss", "dispatch_addr_wss", reader)
        5 -> fastQueueDevPer = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fastQueueDevPer", "fast_queue_dev_per", reader)
        6 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        8 -> specialChannelDevPer = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("specialChannelDevPer", "special_channel_dev_per", reader)
        9 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        10 -> updateTime = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updateTime", "update_time", reader)
        11 -> vipDevPer = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vipDevPer", "vip_dev_per", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so unknown
          // keys of any shape are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Because the object is closed before the checks below, a missing key is reported only after
    // the whole object has been consumed.
    reader.endObject()
    // Each absent key throws missingProperty. For example, an object with eleven keys but no id
    // fails here, even though every other field parsed.
    return Dispatch(
        createTime = createTime ?: throw Util.missingProperty("createTime", "create_time",
            reader),
        dispatchAddr = dispatchAddr ?: throw Util.missingProperty("dispatchAddr",
            "dispatch_addr", reader),
        dispatchAddrBak = dispatchAddrBak ?: throw Util.missingProperty("dispatchAddrBak",
            "dispatch_addr_bak", reader),
        dispatchAddrBakWss = dispatchAddrBakWss ?: throw Util.missingProperty("dispatchAddrBakWss",
            "dispatch_addr_bak_wss", reader),
        dispatchAddrWss = dispatchAddrWss ?: throw Util.missingProperty("dispatchAddrWss",
            "dispatch_addr_wss", reader),
        fastQueueDevPer = fastQueueDevPer ?: throw Util.missingProperty("fastQueueDevPer",
            "fast_queue_dev_per", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        specialChannelDevPer = specialChannelDevPer ?: throw
            Util.missingProperty("specialChannelDevPer", "special_channel_dev_per", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
        vipDevPer = vipDevPer ?: throw Util.missingProperty("vipDevPer", "vip_dev_per", reader)
    )
  }

  /**
   * Writing accepts only non-null values, so a nullable Dispatch must be wrapped with nullSafe().
   * Every field is written, so the output carries all twelve keys and can be read back by
   * fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: Dispatch?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("create_time")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("dispatch_addr")
    stringAdapter.toJson(writer, value_.dispatchAddr)
    writer.name("dispatch_addr_bak")
    stringAdapter.toJson(writer, value_.dispatchAddrBak)
    writer.name("dispatch_addr_bak_wss")
    stringAdapter.toJson(writer, value_.dispatchAddrBakWss)
    writer.name("dispatch_addr_wss")
    stringAdapter.toJson(writer, value_.dispatchAddrWss)
    writer.name("fast_queue_dev_per")
    intAdapter.toJson(writer, value_.fastQueueDevPer)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("special_channel_dev_per")
    intAdapter.toJson(writer, value_.specialChannelDevPer)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("update_time")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("vip_dev_per")
    intAdapter.toJson(writer, value_.vipDevPer)
    writer.endObject()
  }
}
