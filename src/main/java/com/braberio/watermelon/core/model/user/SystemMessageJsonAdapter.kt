/*
 * Converts a SystemMessage to and from a JSON object whose keys are snake_case names such as
 * push_type and image_url. Reading matches each key against a fixed table of names. It keeps every
 * value in a local variable and builds the message only after the whole object has been read.
 * Writing emits all eighteen keys in the same order as that table. Both directions share one
 * String adapter and one Int adapter, which the constructor gets from Moshi.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only here, to look up the two shared adapters, and is not kept
 * afterwards.
 */
class SystemMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SystemMessage>() {
  /**
   * The position of each name is the index that selectName returns, so the numbered branches in
   * fromJson must stay in this order; for example, "push_type" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "attribute",
      "push_type", "push_time", "platform", "msg_type", "url", "image_url", "game_id", "game_name",
      "alias", "describe", "user_icon", "praise_num", "is_read", "my_evaluate_id", "reply_content")

  /**
   * One instance serves every String property, in both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Every Int property goes through this single adapter, so a JSON value that is not an integer
   * makes the read fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pushType")

  /**
   * The capacity of 35 is exactly the length of the text that is built.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SystemMessage").append(')') }

  /**
   * Each local starts as null, which means the key has not been seen yet; a JSON null is never
   * stored, because it throws straight away.
   */
  override fun fromJson(reader: JsonReader): SystemMessage {
    var title: String? = null
    var content: String? = null
    var attribute: String? = null
    var pushType: Int? = null
    var pushTime: String? = null
    var platform: String? = null
    var msgType: Int? = null
    var url: String? = null
    var imageUrl: String? = null
    var gameId: Int? = null
    var gameName: String? = null
    var alias: String? = null
    var describe: String? = null
    var userIcon: String? = null
    var praiseNum: Int? = null
    var isRead: Int? = null
    var myEvaluateId: Int? = null
    var replyContent: String? = null
    reader.beginObject()
    // Keys may come in any order; if a key appears twice, the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"title": null}, throws here with both the Kotlin and the JSON
        // name, before the rest of the object is read.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> content =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                reader)
        2 -> attribute = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("attribute", "attribute", reader)
        // The Kotlin name pushType and the JSON name push_type differ, and the error message
        // reports both.
        3 -> pushType =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushType",
                "push_type", reader)
        4 -> pushTime = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pushTime", "push_time", reader)
        5 -> platform =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform",
                reader)
        6 -> msgType = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("msgType", "msg_type", reader)
        7 -> url =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                reader)
        8 -> imageUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("imageUrl", "image_url", reader)
        9 -> gameId =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id",
                reader)
        10 -> gameName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gameName", "game_name", reader)
        11 -> alias =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias", "alias",
                reader)
        12 -> describe = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("describe", "describe", reader)
        13 -> userIcon =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIcon",
                "user_icon", reader)
        14 -> praiseNum = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("praiseNum", "praise_num", reader)
        15 -> isRead =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRead", "is_read",
                reader)
        16 -> myEvaluateId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("myEvaluateId", "my_evaluate_id", reader)
        17 -> replyContent =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyContent",
                "reply_content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, so that the reader moves past the whole unknown name and value
          // pair before the next hasNext.
          reader.skipValue()
        }
      }
    }
    // This must run before the message is built; otherwise the reader would be left inside the
    // object.
    reader.endObject()
    // All eighteen properties are required. An object that lacks only "reply_content" gets through
    // the loop but throws missingProperty here, after the whole object has been consumed.
    return SystemMessage(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader),
        attribute = attribute ?: throw Util.missingProperty("attribute", "attribute", reader),
        pushType = pushType ?: throw Util.missingProperty("pushType", "push_type", reader),
        pushTime = pushTime ?: throw Util.missingProperty("pushTime", "push_time", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        msgType = msgType ?: throw Util.missingProperty("msgType", "msg_type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
        gameName = gameName ?: throw Util.missingProperty("gameName", "game_name", reader),
        alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
        describe = describe ?: throw Util.missingProperty("describe", "describe", reader),
        userIcon = userIcon ?: throw Util.missingProperty("userIcon", "user_icon", reader),
        praiseNum = praiseNum ?: throw Util.missingProperty("praiseNum", "praise_num", reader),
        isRead = isRead ?: throw Util.missingProperty("isRead", "is_read", reader),
        myEvaluateId = myEvaluateId ?: throw Util.missingProperty("myEvaluateId", "my_evaluate_id", reader),
        replyContent = replyContent ?: throw Util.missingProperty("replyContent", "reply_content", reader)
    )
  }

  /**
   * A null message is rejected rather than written as JSON null; wrapping the adapter with
   * nullSafe is what allows nulls.
   */
  override fun toJson(writer: JsonWriter, message: SystemMessage?) {
      if (message == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // The names written here must match the names in options; otherwise output from toJson would
      // fail to read back in fromJson.
      writer.name("title")
    stringAdapter.toJson(writer, message.title)
    writer.name("content")
    stringAdapter.toJson(writer, message.content)
    writer.name("attribute")
    stringAdapter.toJson(writer, message.attribute)
    writer.name("push_type")
    // Ints are written as JSON numbers, and Strings as JSON strings, through the shared adapters.
    intAdapter.toJson(writer, message.pushType)
    writer.name("push_time")
    stringAdapter.toJson(writer, message.pushTime)
    writer.name("platform")
    stringAdapter.toJson(writer, message.platform)
    writer.name("msg_type")
    intAdapter.toJson(writer, message.msgType)
    writer.name("url")
    stringAdapter.toJson(writer, message.url)
    writer.name("image_url")
    stringAdapter.toJson(writer, message.imageUrl)
    writer.name("game_id")
    intAdapter.toJson(writer, message.gameId)
    writer.name("game_name")
    stringAdapter.toJson(writer, message.gameName)
    writer.name("alias")
    stringAdapter.toJson(writer, message.alias)
    writer.name("describe")
    stringAdapter.toJson(writer, message.describe)
    writer.name("user_icon")
    stringAdapter.toJson(writer, message.userIcon)
    writer.name("praise_num")
    intAdapter.toJson(writer, message.praiseNum)
    writer.name("is_read")
    intAdapter.toJson(writer, message.isRead)
    writer.name("my_evaluate_id")
    intAdapter.toJson(writer, message.myEvaluateId)
    writer.name("reply_content")
    stringAdapter.toJson(writer, message.replyContent)
    // Closes the object; every key has been written, so the output always holds all eighteen
    // properties.
    writer.endObject()
  }
}
