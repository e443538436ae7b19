/*
 * Converts GameItem to and from a JSON object using Moshi. Each property's value goes through a
 * per-type adapter that is fetched once, in the constructor. fromJson collects fields in any order
 * into local nullable variables and builds the GameItem only after the object closes. A required
 * field that is missing or null therefore fails with a Moshi exception instead of getting a
 * default. tags is the only property that may be absent or null, and toJson writes all nine keys
 * in a fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GameItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameItem>() {
  /**
   * The index of each name here is the branch number that selectName yields in fromJson, so
   * reordering these strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameName", "gameID", "status",
      "publishTime", "coverImage", "logo", "tags", "sort", "gameType")

  /**
   * One String adapter serves gameName, gameID, coverImage and logo; the trailing name is the
   * property Moshi reports in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "gameName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "publishTime")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  /**
   * The capacity of 30 is the exact length of "GeneratedJsonAdapter(GameItem)": 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GameItem").append(')')
  }

  override fun fromJson(reader: JsonReader): GameItem {
      var gameName: String? = null
      var gameID: String? = null
      var status: Int? = null
      var publishTime: Long? = null
      var coverImage: String? = null
      var logo: String? = null
      var tags: List<String>? = null
      var sort: Int? = null
      var gameType: Int? = null

      reader.beginObject()
      while (reader.hasNext()) {
          // selectName gives -1 for a key not in options; if a known key appears twice, the later
          // value overwrites the earlier one.
          when (reader.selectName(this.options)) {
              0 -> gameName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName", "gameName", reader)
              1 -> gameID = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameID", "gameID", reader)
              2 -> status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
              3 -> publishTime = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishTime", "publishTime", reader)
              4 -> coverImage = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverImage", "coverImage", reader)
              5 -> logo = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
              // tags accepts an explicit JSON null, which leaves it null exactly as if the key
              // were absent.
              6 -> tags = this.nullableListOfStringAdapter.fromJson(reader)
              7 -> sort = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
              8 -> gameType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType", "gameType", reader)
              -1 -> {
                  // After -1 the unmatched name has not been consumed yet, so it is skipped before
                  // its value; e.g. "extra": [1, 2] is passed over whole.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // A required local still null here means its key never appeared, so it is reported as a
      // missing property rather than an unexpected null.
      return GameItem(
          gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
          gameID = gameID ?: throw Util.missingProperty("gameID", "gameID", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          publishTime = publishTime ?: throw Util.missingProperty("publishTime", "publishTime", reader),
          coverImage = coverImage ?: throw Util.missingProperty("coverImage", "coverImage", reader),
          logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
          tags = tags,
          sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
          gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: GameItem?) {
      // Null is refused, so callers that need to write null must wrap this adapter with
      // nullSafe().
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("gameName")
      this.stringAdapter.toJson(writer, value_.gameName)
      writer.name("gameID")
      this.stringAdapter.toJson(writer, value_.gameID)
      writer.name("status")
      this.intAdapter.toJson(writer, value_.status)
      writer.name("publishTime")
      this.longAdapter.toJson(writer, value_.publishTime)
      writer.name("coverImage")
      this.stringAdapter.toJson(writer, value_.coverImage)
      writer.name("logo")
      this.stringAdapter.toJson(writer, value_.logo)
      writer.name("tags")
      // The tags key is written even when the list is null; whether the null pair reaches the
      // output depends on the writer's serializeNulls setting.
      this.nullableListOfStringAdapter.toJson(writer, value_.tags)
      writer.name("sort")
      this.intAdapter.toJson(writer, value_.sort)
      writer.name("gameType")
      this.intAdapter.toJson(writer, value_.gameType)
      writer.endObject()
  }
}
