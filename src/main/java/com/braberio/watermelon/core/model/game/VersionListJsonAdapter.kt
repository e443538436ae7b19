/*
 * Converts between a JSON object holding a single "version_list" array and a VersionList, handing
 * each array element to a VersionInfoBean adapter obtained from Moshi. fromJson accepts keys in
 * any order, keeps the last "version_list" value it sees and ignores every other key. toJson
 * writes that one key back.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VersionListJsonAdapter(moshi: Moshi) : JsonAdapter<VersionList>() {
    override fun toString(): String = "GeneratedJsonAdapter(VersionList)"
    /**
     * selectName returns 0 for "version_list" because it is first in this list; any other key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version_list")
    /**
     * Looked up once per adapter instance, so every read and write reuses the same list adapter.
     */
    private val listOfVersionInfoBeanAdapter: JsonAdapter<List<VersionInfoBean>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,VersionInfoBean::class.java),
            emptySet(), "versionList")

    override fun fromJson(reader: JsonReader): VersionList {
        reader.beginObject()
        var versionList: List<VersionInfoBean>? = null
        while (reader.hasNext()) {
            // For example, {"extra":1,"version_list":[]} skips "extra" and produces a VersionList
            // with an empty list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    versionList = listOfVersionInfoBeanAdapter.fromJson(reader)
                    // An explicit "version_list": null fails here with unexpectedNull, while an
                    // absent key reaches the missingProperty error after the loop.
                    if (versionList == null) {
                        throw Util.unexpectedNull("versionList", "version_list", reader)
                    }
                }
            }
        }
        reader.endObject()

        return versionList?.let {
            VersionList(
                it
            )
        } ?: throw Util.missingProperty("versionList", "version_list", reader)
    }

    override fun toJson(writer: JsonWriter, value: VersionList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("version_list")
            listOfVersionInfoBeanAdapter.toJson(writer, value.versionList)
            writer.endObject()

        }
    }
}
