/*
 * Converts ContactResponse to and from a JSON object with a single "data" key, handing the nested
 * value to Moshi's adapter for ContactData. Reading starts with data as null, so an object without
 * that key yields ContactResponse(null), and unknown keys are skipped.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableContactDataAdapter: JsonAdapter<ContactData?> =
        moshi.adapter(ContactData::class.java, emptySet(), "data")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ContactResponse" + ")"
    }

    override fun fromJson(reader: JsonReader): ContactResponse {
        var data: ContactData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "data" and -1 for any other name; skipping both name and
            // value keeps the reader on the next key.
            when (reader.selectName(options)) {
                // A repeated "data" key overwrites the earlier value, so the last one wins.
                0 -> data = nullableContactDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContactResponse(data = data)
    }

    /**
     * A null response is rejected here; callers must wrap the adapter in nullSafe() to accept one.
     */
    override fun toJson(writer: JsonWriter, value_: ContactResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The "data" name is written even when value_.data is null; the ContactData adapter
        // decides what value follows.
        writer.name("data")
        nullableContactDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
