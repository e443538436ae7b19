/*
 * Turns BannerBean into a JSON object with six keys and back. fromJson matches each key against
 * the options table built in init, and that table's index order drives the when branches. Values
 * collect in nullable locals, and the bean is built only after the whole object has been read.
 * toJson always writes all six keys in a fixed order through the shared String and Int adapters.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BannerBean>() {
    private val options: JsonReader.Options
    /**
     * This one String adapter serves all five string properties, not only bannerName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "bannerName"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "sort"
    )

    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("BannerBean").append(')')
        return sb.toString()
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one. An explicit JSON null
     * throws unexpectedNull at once. A key that never appears throws missingProperty once the
     * object ends, so {"bannerName":"a"} fails on jumpType, the first absent key checked.
     */
    override fun fromJson(reader: JsonReader): BannerBean? {
        var bannerName: String? = null
        var jumpType: String? = null
        var gameID: String? = null
        var jumpUrl: String? = null
        var promoImage: String? = null
        var sort: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, 0 for bannerName up to 5 for sort,
            // or -1 for an unknown key, so the branch numbers must stay aligned with Options.of.
            when (reader.selectName(options)) {
                0 -> bannerName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bannerName", "bannerName", reader)
                1 -> jumpType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "jumpType", "jumpType", reader
                    )
                2 -> gameID =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameID", "gameID", reader
                    )
                3 -> jumpUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("jumpUrl", "jumpUrl", reader)
                4 -> promoImage =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promoImage", "promoImage", reader
                    )
                5 -> sort = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sort", "sort", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after endObject, so the JSON may list keys in any order.
        reader.endObject()
        return BannerBean(
            bannerName ?: throw Util.missingProperty(
                "bannerName",
                "bannerName",
                reader
            ),
            jumpType ?: throw Util.missingProperty(
                "jumpType", "jumpType", reader
            ),
            gameID ?: throw Util.missingProperty("gameID", "gameID", reader),
            jumpUrl ?: throw Util.missingProperty("jumpUrl", "jumpUrl", reader),
            promoImage ?: throw Util.missingProperty(
                "promoImage", "promoImage", reader
            ),
            sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerBean?) {
        // A null bean throws here; callers that must write null need the nullSafe() wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bannerName")
        stringAdapter.toJson(writer, value.bannerName)
        writer.name("jumpType")
        stringAdapter.toJson(writer, value.jumpType)
        writer.name("gameID")
        stringAdapter.toJson(writer, value.gameID)
        writer.name("jumpUrl")
        stringAdapter.toJson(writer, value.jumpUrl)
        writer.name("promoImage")
        stringAdapter.toJson(writer, value.promoImage)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.endObject()
    }

    init {
        // The order of these names sets the indices that fromJson switches on.
        options = JsonReader.Options.of(
            "bannerName",
            "jumpType",
            "gameID",
            "jumpUrl",
            "promoImage",
            "sort"
        )
    }
}
