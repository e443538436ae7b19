/*
 * Converts a JSON object to and from a UserRecentlyGame. fromJson matches each key by its position
 * in the options table and collects values into nullable locals. It skips any key it does not know
 * and builds the object only after the whole JSON object has been read. toJson writes the same
 * seven keys back in a fixed order. Both directions share the Int, String and Game adapters
 * obtained from the Moshi passed to the constructor.
 */
package com.braberio.watermelon.core.model.user

import com.braberio.watermelon.core.model.Game
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRecentlyGameJsonAdapter(moshi: Moshi) : JsonAdapter<UserRecentlyGame>() {
  /**
   * Order matters here: selectName returns the index of the matching name, so index 0 is "ID" and
   * 6 is "Game". Reordering this list means renumbering the when branches in fromJson. Matching is
   * exact, so a lowercase "id" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID",
      "UserId",
      "GameId",
      "Count",
      "Mode",
      "Source",
      "Game")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter serves all five string fields, including Count, which is therefore handled
   * as a String property.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val gameAdapter: JsonAdapter<Game> = moshi.adapter(Game::class.java, emptySet(), "game")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserRecentlyGame").append(')')
  }

  override fun fromJson(reader: JsonReader): UserRecentlyGame {
    // Each local starts as null, so a null after the loop means the key never appeared. If a key
    // appears twice, its last value wins.
    var id: Int? = null
    var userId: String? = null
    var gameId: String? = null
    var count: String? = null
    var mode: String? = null
    var source: String? = null
    var game: Game? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options. Both the name and its whole value, even a
      // nested object, must be consumed to keep the reader positioned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected at once, whereas an absent key is only caught after
          // endObject.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ID", reader)
        }
        1 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "UserId", reader)
        }
        2 -> {
          gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
              "GameId", reader)
        }
        3 -> {
          count = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count",
              reader)
        }
        4 -> {
          mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "Mode",
              reader)
        }
        5 -> {
          source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "Source",
              reader)
        }
        6 -> {
          game = gameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "Game",
              reader)
        }
      }
    }
    reader.endObject()
    // If any of the seven keys is absent, construction fails on the first missing one in this
    // order. For example, an object with only ID and Game reports userId.
    return UserRecentlyGame(
        id = id ?: throw Util.missingProperty("id", "ID", reader),
        userId = userId ?: throw Util.missingProperty("userId", "UserId", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "GameId", reader),
        count = count ?: throw Util.missingProperty("count", "Count", reader),
        mode = mode ?: throw Util.missingProperty("mode", "Mode", reader),
        source = source ?: throw Util.missingProperty("source", "Source", reader),
        game = game ?: throw Util.missingProperty("game", "Game", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserRecentlyGame?) {
    if (value_ == null) {
      // Null is refused rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out with the same spelling as options, so fromJson can read this output back into
    // the same field values.
    writer.beginObject()
    writer.name("ID")
    intAdapter.toJson(writer, value_.id)
    writer.name("UserId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("GameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("Count")
    stringAdapter.toJson(writer, value_.count)
    writer.name("Mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.name("Source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("Game")
    gameAdapter.toJson(writer, value_.game)
    writer.endObject()
  }
}
