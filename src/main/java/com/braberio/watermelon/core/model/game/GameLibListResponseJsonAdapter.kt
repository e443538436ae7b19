/*
 * Moshi adapter for GameLibListResponse. fromJson gathers total, page and list in any order and
 * skips unknown keys. It constructs the response only once the object ends, so all three keys are
 * required and none may be JSON null. Each GameInfo inside list goes through the adapter Moshi
 * supplies for List<GameInfo>, and toJson writes the three keys in a fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GameLibListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameLibListResponse>() {
  /**
   * Each name's position here is the number selectName returns, and the when branches in fromJson
   * depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "page", "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "total")

  private val listOfGameInfoAdapter: JsonAdapter<List<GameInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GameInfo::class.java),
      emptySet(), "list")

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(GameLibListResponse)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GameLibListResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GameLibListResponse {
      var total: Int? = null
      var page: Int? = null
      var list: List<GameInfo>? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              0 -> total = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
              1 -> page = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
              // An empty JSON array is accepted as an empty list; only a null value here or a
              // missing key makes parsing fail.
              2 -> list = this.listOfGameInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
              -1 -> {
                  // An unknown key such as "pageSize" is consumed name first, then value, so the
                  // loop can continue with the next key.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      return GameLibListResponse(
          total = total ?: throw Util.missingProperty("total", "total", reader),
          page = page ?: throw Util.missingProperty("page", "page", reader),
          list = list ?: throw Util.missingProperty("list", "list", reader)
      );
  }

  override fun toJson(writer: JsonWriter, value_: GameLibListResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("total")
      this.intAdapter.toJson(writer, value_.total)
      writer.name("page")
      this.intAdapter.toJson(writer, value_.page)
      writer.name("list")
      this.listOfGameInfoAdapter.toJson(writer, value_.list)
      writer.endObject()
  }
}
