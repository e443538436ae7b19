/*
 * Reads and writes BannerListWrapper as a JSON object with a single "list" key, and passes the
 * array to a List<BannerBean> adapter that Moshi looks up in init. Unlike the BannerBean adapter,
 * it has no required keys.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannerListWrapperJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerListWrapper>() {
    private val options: JsonReader.Options
    private val nullableListOfBannerBeanAdapter: JsonAdapter<List<BannerBean>?>

    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("BannerListWrapper").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): BannerListWrapper? {
        // If "list" never appears, result stays null and the wrapper holds a null list rather than
        // throwing; if "list" appears twice, the last value wins.
        var result: List<BannerBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 only for "list"; every other key goes to -1 and is skipped
                // with its value.
                0 -> result = nullableListOfBannerBeanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerListWrapper(result)
    }

    override fun toJson(writer: JsonWriter, value: BannerListWrapper?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // The "list" key is written every time, even when the list is null.
        writer.name("list")
        nullableListOfBannerBeanAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    init {
        options = JsonReader.Options.of("list")
        // newParameterizedType builds the type List<BannerBean> for the lookup; Kotlin's List and
        // MutableList both map to java.util.List, so MutableList names the same type.
        nullableListOfBannerBeanAdapter = moshi.adapter<List<BannerBean>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                BannerBean::class.java
            ),
            emptySet(), "list"
        )
    }
}
