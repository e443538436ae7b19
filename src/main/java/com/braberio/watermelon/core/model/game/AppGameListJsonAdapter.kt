/*
 * Converts AppGameList to and from a JSON object with the keys "Games" and "Count". It passes the
 * list to a Moshi adapter for List<Game> and the count to an Int adapter. While reading, both
 * values are collected in locals as their keys arrive in any order, and the object is built only
 * after the JSON object closes. Writing emits both keys in a fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.braberio.watermelon.core.model.Game
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

/**
 * AppGameList 的 JSON 适配器。
 *
 * JSON 字段：Games（可为空的游戏列表）、Count（必填的总数）。
 */
class AppGameListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppGameList>() {
  /**
   * The index of each name here is the branch number that selectName returns in fromJson, so
   * reordering these names would send values into the wrong local.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Games", "Count")

  private val nullableListOfGameAdapter:
      JsonAdapter<List<Game>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Game::class.java), emptySet(), "game")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  override fun toString(): String = "GeneratedJsonAdapter(AppGameList)"

  override fun fromJson(reader: JsonReader): AppGameList {
    var game: List<Game>? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing or explicit null "Games" leaves game null, and AppGameList accepts that.
        0 -> game = nullableListOfGameAdapter.fromJson(reader)
        // An explicit "Count": null fails here with unexpectedNull, while an absent Count is
        // caught later with missingProperty, so the two cases report different errors.
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Count is checked only after every key has been consumed, so "Count" may appear anywhere in
    // the object.
    reader.endObject()
    return AppGameList(
        game = game,
        count = count ?: throw Util.missingProperty("count", "Count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppGameList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Games")
    nullableListOfGameAdapter.toJson(writer, value_.game)
    writer.name("Count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
