/*
 * Converts ActivityItem to and from a JSON object with Moshi, one field at a time. fromJson reads
 * each member into a local nullable variable by matching its name against the options table. After
 * the object ends, it checks that the required members arrived and then builds the item. toJson
 * always writes all six names in declaration order. The four delegate adapters come from the Moshi
 * instance passed in, so they follow whatever adapters that instance holds.
 */
package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * Reads and writes ActivityItem. id, type and endTime are required; name, description and rules
 * may be null or absent.
 */
public class ActivityItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivityItem>() {
  /**
   * selectName returns an index into this list, so the when branches below must follow the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "endTime",
      "description", "rules")

  /**
   * The third argument only names the field in errors Moshi raises while looking up the adapter. A
   * null from reading is rejected at the call site, not here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One String adapter serves name, description and rules; a JSON null passes straight through to
   * the local variable.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * The String type is the same as the nullable adapter's; the non-null rule is enforced by the
   * elvis at each read, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "endTime")

  /**
   * The capacity of 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for
   * the name and 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ActivityItem").append(')')
    }

  /**
   * If a member appears twice, the later value wins. A required member given as null throws
   * unexpectedNull while it is read. A required member that never appears throws missingProperty
   * only after the whole object has been consumed.
   */
  override fun fromJson(reader: JsonReader): ActivityItem {
    // The locals start as null so the checks after the loop can tell an absent required member
    // from a present one.
    var id: Int? = null
    var name: String? = null
    var type: String? = null
    var endTime: Long? = null
    var description: String? = null
    var rules: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option's index, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
            "endTime", reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> rules = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // skipName drops the unmatched name and skipValue drops its whole value, nested objects
          // or arrays included, so the loop resumes at the next member.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":3,"type":"check_in"} has no endTime, so endTime is still null here and
    // missingProperty is thrown for endTime.
    return ActivityItem(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name,
      type = type ?: throw Util.missingProperty("type", "type", reader),
      endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
      description = description,
      rules = rules
    )
  }

  /**
   * Writes all six names every time; a null name, description or rules is handed to the writer as
   * a null value.
   */
  override fun toJson(writer: JsonWriter, value_: ActivityItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("endTime")
    longAdapter.toJson(writer, value_.endTime)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("rules")
    nullableStringAdapter.toJson(writer, value_.rules)
    writer.endObject()
  }
}
