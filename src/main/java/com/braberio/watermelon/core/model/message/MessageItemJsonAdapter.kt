/*
 * Converts MessageItem to and from JSON, handing each field to a per-type adapter taken from Moshi
 * at construction. Reading records which of the seven names appeared in a bitmask. When all seven
 * appear it calls the primary constructor; otherwise it calls the Kotlin default-arguments
 * constructor through reflection, so absent fields get their declared defaults. Writing always
 * emits every field.
 */
package com.braberio.watermelon.core.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageItem>() {
  /**
   * The order of names here fixes the indices that selectName returns: 0 is id through 6 is
   * replies, matching the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "phone", "content",
      "createdTime", "status", "replies")

  /**
   * One Int adapter serves both id and status, and the single String adapter serves image, phone
   * and content.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdTime")

  private val listOfReplyItemAdapter: JsonAdapter<List<ReplyItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReplyItem::class.java), emptySet(),
      "replies")

  /**
   * The reflective constructor is looked up on the first partial object and cached; volatile makes
   * the stored reference visible to other threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MessageItem>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MessageItem").append(')') }

  override fun fromJson(reader: JsonReader): MessageItem {
    // Primitive locals start at zero rather than null because reflection cannot pass null to a
    // primitive parameter; the mask still makes the constructor use the declared default.
    var id: Int? = 0
    var image: String? = null
    var phone: String? = null
    var content: String? = null
    var createdTime: Long? = 0L
    var status: Int? = 0
    var replies: List<ReplyItem>? = null
    // Every bit starts set and each field that is read clears its own bit, so a bit still set at
    // the end marks an absent property.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here instead of falling back to the default value.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and (1u.inv()).toInt()
        }
        1 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask = mask and (2u.inv()).toInt()
        }
        2 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask = mask and (4u.inv()).toInt()
        }
        3 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask = mask and (8u.inv()).toInt()
        }
        4 -> {
          createdTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("createdTime", "createdTime", reader)
          mask = mask and (16u.inv()).toInt()
        }
        5 -> {
          status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
          mask = mask and (32u.inv()).toInt()
        }
        6 -> {
          replies = listOfReplyItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("replies", "replies", reader)
          mask = mask and (64u.inv()).toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All seven properties were present, so the primary constructor can be used.
    if (mask == 0xffffff80.toInt()) {
      return MessageItem(
        id = id!!,
        image = image as String,
        phone = phone as String,
        content = content as String,
        createdTime = createdTime!!,
        status = status!!,
        replies = replies as List<ReplyItem>
      )
    }
    // Example: a body with only id and content clears bits 1 and 8, giving mask 0xfffffff6, so
    // image, phone, createdTime, status and replies get their defaults.
    val localConstructor = this.constructorRef
        ?: MessageItem::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
        String::class.java, String::class.java, Long::class.java, Int::class.java,
        List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing null fills the marker parameter, which only separates this synthetic
    // constructor's signature from the others.
    return localConstructor.newInstance(
      id,
      image,
      phone,
      content,
      createdTime,
      status,
      replies,
      mask,
      null
    )
  }

  /**
   * Writes all seven names in declaration order even when values equal their defaults, so reading
   * the output back takes the primary-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: MessageItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("replies")
    listOfReplyItemAdapter.toJson(writer, value_.replies)
    writer.endObject()
  }
}
