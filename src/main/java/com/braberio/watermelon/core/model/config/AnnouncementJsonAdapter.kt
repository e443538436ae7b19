/*
 * Converts Announcement objects to and from JSON objects, letting Announcement's own defaults fill
 * keys the input leaves out. fromJson parses the five known keys and clears one bit of a mask for
 * each key seen. If every key arrived, it calls the constructor directly. Otherwise it calls a
 * constructor found through reflection that takes the mask, so each missing parameter gets its
 * declared default. That constructor is looked up on first need and cached in a volatile field.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class AnnouncementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Announcement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content",
      "msgType", "publishTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "publishTime")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two first calls racing may
   * each look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Announcement>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Announcement").append(')')
    }

  override fun fromJson(reader: JsonReader): Announcement {
    // These starting values are placeholders only; any parameter whose mask bit stays set gets
    // Announcement's default instead.
    var id: Int? = 0
    var title: String? = null
    var content: String? = null
    var msgType: Int? = 0
    var publishTime: Long? = 0L
    // All bits start set; id clears bit 0, title bit 1, content bit 2, msgType bit 3 and
    // publishTime bit 4, so a bit still set means "use the default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          msgType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgType", "msgType",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          publishTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishTime",
              "publishTime", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five keys read, bits 0 to 4 are clear, leaving 0xffffffe0; if only id and title
    // arrive, mask0 is 0xfffffffc and the reflective path is taken.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Announcement(
        id = id as Int,
        title = title as String,
        content = content as String,
        msgType = msgType as Int,
        publishTime = publishTime as Long
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Announcement> = this.constructorRef ?:
          Announcement::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments must follow the getDeclaredConstructor parameter list: the five values, then the
      // mask, then null for the marker parameter.
      localConstructor.newInstance(
          id,
          title,
          content,
          msgType,
          publishTime,
          mask0,
          null
      )
    }
  }

  /**
   * All five keys are always written, including those whose values equal their defaults.
   */
  override fun toJson(writer: JsonWriter, value_: Announcement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("msgType")
    intAdapter.toJson(writer, value_.msgType)
    writer.name("publishTime")
    longAdapter.toJson(writer, value_.publishTime)
    writer.endObject()
  }
}
