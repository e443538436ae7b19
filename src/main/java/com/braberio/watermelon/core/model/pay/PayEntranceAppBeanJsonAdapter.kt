/*
 * Converts PayEntranceAppBean to and from a JSON object keyed by the names listed in options.
 * fromJson matches each key to an index, decodes its value through one of two shared delegate
 * adapters, and holds it in a nullable local until the object closes. It then builds the bean with
 * a plain constructor call when sort was read, or through a cached reflected defaults constructor
 * when sort was absent. toJson writes the same eighteen keys in the same order, so output read
 * back by fromJson takes the direct path.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only at construction to obtain the two delegates, so one adapter
 * instance can serve every later read and write.
 */
class PayEntranceAppBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayEntranceAppBean>() {
  /**
   * selectName returns each name's index, from 0 for "id" to 17 for "sort", or -1 for any other
   * key. Reordering or inserting a name means renumbering the when branches in fromJson and the
   * sort mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "position", "pay_kind", "pay_url", "pay_picture_id", "platform", "status",
      "active_id", "pay_name", "channel_ids", "user_type", "primary_status",
      "channel", "create_time", "update_time", "url", "name", "sort")

  /**
   * Shared by all eight Int properties, sort included.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  /**
   * Shared by all ten String properties, not just payUrl.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "payUrl")

  @Volatile
  private var constructorRef: Constructor<PayEntranceAppBean>? = null

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PayEntranceAppBean").append(')') }

  /**
   * Keys may arrive in any order or repeat. A repeated key overwrites the earlier local, so the
   * last value wins. A JSON null for a known key fails at once through unexpectedNull. A key that
   * never appears fails through missingProperty only after the whole object is consumed, except
   * sort, which takes the bean's default.
   */
  override fun fromJson(reader: JsonReader): PayEntranceAppBean {
    var id: Int? = null
    var position: Int? = null
    var payKind: Int? = null
    var payUrl: String? = null
    var payPictureId: Int? = null
    var platform: String? = null
    var status: Int? = null
    var activeId: Int? = null
    var payName: String? = null
    var channelIds: String? = null
    var userType: String? = null
    var primaryStatus: Int? = null
    var channel: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var url: String? = null
    var name: String? = null
    // sort alone starts non-null with a placeholder 0. When the key is absent, this 0 is still
    // passed, but the defaults constructor ignores it because its mask bit stays set.
    var sort: Int = 0
    // Each set bit marks a parameter that should take its default. Starting at -1 sets every bit,
    // and reading sort clears bit 17, its parameter index.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name consumes nested objects or arrays whole, which
          // keeps the reader aligned on the next key.
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        2 -> {
          payKind = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payKind",
              "pay_kind", reader)
        }
        3 -> {
          payUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payUrl",
              "pay_url", reader)
        }
        4 -> {
          payPictureId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pay_picture_id",
              "pay_picture_id", reader)
        }
        5 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
        }
        6 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        7 -> {
          activeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activeId",
              "active_id", reader)
        }
        8 -> {
          payName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payName",
              "pay_name", reader)
        }
        9 -> {
          channelIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelIds",
              "channel_ids", reader)
        }
        10 -> {
          userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "user_type", reader)
        }
        11 -> {
          primaryStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryStatus",
              "primary_status", reader)
        }
        12 -> {
          channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
              "channel", reader)
        }
        13 -> {
          createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
              "create_time", reader)
        }
        14 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "update_time", reader)
        }
        15 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        16 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        17 -> {
          sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
          // Worked example: -1 and 0x20000.inv() gives 0xfffdffff, the exact value tested after
          // the loop.
          mask0 = mask0 and 0x20000.inv()
        }
      }
    }
    // Closing the object before the missing-property checks ensures every key has been seen, and
    // leaves the reader just past this object for the caller.
    reader.endObject()
    // The mask equals this value only when sort was read, so every parameter has a value and the
    // ordinary constructor applies. With sort absent the mask is still -1, which selects the
    // reflective branch.
    if (mask0 == 0xfffdffff.toInt()) {
      // All parameters with defaults were set, invoke the constructor directly.
      return PayEntranceAppBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        payKind = payKind ?: throw Util.missingProperty("payKind", "pay_kind", reader),
        payUrl = payUrl ?: throw Util.missingProperty("payUrl", "pay_url", reader),
        pay_picture_id = payPictureId ?: throw Util.missingProperty("pay_picture_id",
            "pay_picture_id", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        activeId = activeId ?: throw Util.missingProperty("activeId", "active_id", reader),
        payName = payName ?: throw Util.missingProperty("payName", "pay_name", reader),
        channelIds = channelIds ?: throw Util.missingProperty("channelIds", "channel_ids", reader),
        userType = userType ?: throw Util.missingProperty("userType", "user_type", reader),
        primaryStatus = primaryStatus ?: throw Util.missingProperty("primaryStatus",
            "primary_status", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
        updateTime = updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        sort = sort
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<PayEntranceAppBean> = this.constructorRef ?:
          PayEntranceAppBean::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Later reads reuse this instead of repeating getDeclaredConstructor.
        this.constructorRef = it
      }
      // Arguments must mirror the parameter types looked up above: eighteen property values, then
      // mask0 with bit 17 still set so sort takes its default, then null for the marker parameter.
      // Missing required fields throw here, before newInstance runs.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          position ?: throw Util.missingProperty("position", "position", reader),
          payKind ?: throw Util.missingProperty("payKind", "pay_kind", reader),
          payUrl ?: throw Util.missingProperty("payUrl", "pay_url", reader),
          payPictureId ?: throw Util.missingProperty("pay_picture_id", "pay_picture_id", reader),
          platform ?: throw Util.missingProperty("platform", "platform", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          activeId ?: throw Util.missingProperty("activeId", "active_id", reader),
          payName ?: throw Util.missingProperty("payName", "pay_name", reader),
          channelIds ?: throw Util.missingProperty("channelIds", "channel_ids", reader),
          userType ?: throw Util.missingProperty("userType", "user_type", reader),
          primaryStatus ?: throw Util.missingProperty("primaryStatus", "primary_status", reader),
          channel ?: throw Util.missingProperty("channel", "channel", reader),
          createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
          updateTime ?: throw Util.missingProperty("updateTime", "update_time", reader),
          url ?: throw Util.missingProperty("url", "url", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          sort,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eighteen keys unconditionally, in the order of options, through the same delegates
   * used for reading. sort is emitted even when it holds its default value.
   */
  override fun toJson(writer: JsonWriter, value_: PayEntranceAppBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("pay_kind")
    intAdapter.toJson(writer, value_.payKind)
    writer.name("pay_url")
    stringAdapter.toJson(writer, value_.payUrl)
    writer.name("pay_picture_id")
    intAdapter.toJson(writer, value_.pay_picture_id)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("active_id")
    intAdapter.toJson(writer, value_.activeId)
    writer.name("pay_name")
    stringAdapter.toJson(writer, value_.payName)
    writer.name("channel_ids")
    stringAdapter.toJson(writer, value_.channelIds)
    writer.name("user_type")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("primary_status")
    intAdapter.toJson(writer, value_.primaryStatus)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("create_time")
    stringAdapter.toJson(writer, value_.createTime)
    writer.name("update_time")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }
}
