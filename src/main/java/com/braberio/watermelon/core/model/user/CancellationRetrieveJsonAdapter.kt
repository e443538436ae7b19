/*
 * Maps CancellationRetrieve to and from a JSON object whose single field is_exists holds a
 * boolean, translating between the snake_case JSON name and the isExists property. Unknown names
 * are skipped. The instance is built only after the whole object is read, so an absent is_exists
 * fails after endObject and not while scanning.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class CancellationRetrieveJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancellationRetrieve>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_exists")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isExists")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CancellationRetrieve").append(')') }

  override fun fromJson(reader: JsonReader): CancellationRetrieve {
    var isExists: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A literal null for is_exists is rejected here rather than kept, because the constructor
        // below needs a non-null Boolean.
        0 -> isExists = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExists",
            "is_exists", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancellationRetrieve(
        isExists = isExists ?: throw Util.missingProperty("isExists", "is_exists", reader)
    )
  }

  /**
   * Null input throws rather than writing JSON null; wrap with nullSafe() when the value may be
   * null.
   */
  override fun toJson(writer: JsonWriter, retrieve: CancellationRetrieve?) {
    if (retrieve == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_exists")
    booleanAdapter.toJson(writer, retrieve.isExists)
    writer.endObject()
  }
}
