/*
 * Maps ContactData to and from a JSON object with five optional string fields, none of them
 * required. A missing name leaves its field null, and an explicit JSON null is accepted and stored
 * as null. On output every field is passed to the writer, so whether null fields appear as
 * explicit nulls depends on the writer's serializeNulls setting.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ContactDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("qq", "tel", "wechat", "company",
      "beian")

  /**
   * One nullable String adapter is shared by all five fields, since each has the same nullable
   * String type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "qq")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContactData").append(')') }

  override fun fromJson(reader: JsonReader): ContactData {
    var qq: String? = null
    var tel: String? = null
    var wechat: String? = null
    var company: String? = null
    var beian: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so {"qq": null} leaves qq null exactly as if the name were
        // absent.
        0 -> qq = nullableStringAdapter.fromJson(reader)
        1 -> tel = nullableStringAdapter.fromJson(reader)
        2 -> wechat = nullableStringAdapter.fromJson(reader)
        3 -> company = nullableStringAdapter.fromJson(reader)
        4 -> beian = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missingProperty checks are needed here, because every constructor parameter accepts null.
    return ContactData(
        qq = qq,
        tel = tel,
        wechat = wechat,
        company = company,
        beian = beian
    )
  }

  /**
   * Null input throws; only the fields of a non-null ContactData may be null.
   */
  override fun toJson(writer: JsonWriter, contactData: ContactData?) {
    if (contactData == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("qq")
    nullableStringAdapter.toJson(writer, contactData.qq)
    writer.name("tel")
    nullableStringAdapter.toJson(writer, contactData.tel)
    writer.name("wechat")
    nullableStringAdapter.toJson(writer, contactData.wechat)
    writer.name("company")
    nullableStringAdapter.toJson(writer, contactData.company)
    writer.name("beian")
    nullableStringAdapter.toJson(writer, contactData.beian)
    writer.endObject()
  }
}
