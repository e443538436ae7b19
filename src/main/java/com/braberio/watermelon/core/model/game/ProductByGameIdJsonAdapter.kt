/*
 * Converts ProductByGameId to and from a flat JSON object with eight keys. One Int adapter serves
 * the three numeric fields and one String adapter serves the five text fields. fromJson walks the
 * object once, matching each key against the options table by index, storing values in nullable
 * locals and skipping unknown keys. The object is built only after endObject, so keys may arrive
 * in any order, but every field is required and must be non-null. toJson writes all eight keys in
 * the same order as the options table.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductByGameIdJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductByGameId>() {
    /**
     * Positions 0 to 7 must line up with the when branches in fromJson; inserting a key in the
     * middle would shift every later branch onto the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "product_name",
        "first_type", "shark_game_id", "shark_product_kind", "shark_product_desc",
        "shark_cdk_version_info", "shark_version_info")

    /**
     * The same Int adapter instance is reused for id, first_type and shark_game_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * The same String adapter instance is reused for all five text fields, including the two that
     * carry raw version text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productName")

    /**
     * 37 is exactly the length of the resulting text, so the builder never grows.
     */
    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("ProductByGameId").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): ProductByGameId {
        var id: Int? = null
        var productName: String? = null
        var firstType: Int? = null
        var sharkGameId: Int? = null
        var sharkProductKind: String? = null
        var sharkProductDesc: String? = null
        var sharkCdkVersionInfo: String? = null
        var sharkVersionInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched option's index, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the eight keys throws at its branch, naming both the
                // Kotlin property and the JSON key; for example, "product_name": null is reported
                // as productName. A repeated key overwrites its earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("id", "id", reader)
                1 -> productName = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("productName", "product_name", reader)
                2 -> firstType = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("firstType", "first_type", reader)
                3 -> sharkGameId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sharkGameId", "shark_game_id", reader)
                4 -> sharkProductKind = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sharkProductKind", "shark_product_kind", reader)
                5 -> sharkProductDesc = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sharkProductDesc", "shark_product_desc", reader)
                6 -> sharkCdkVersionInfo = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sharkCdkVersionInfo", "shark_cdk_version_info", reader)
                7 -> sharkVersionInfo = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sharkVersionInfo", "shark_version_info", reader)
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null, and the first such argument in this
        // order throws missingProperty. For example, an object lacking both first_type and
        // shark_version_info reports first_type.
        return ProductByGameId(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            productName = productName ?: throw Util.missingProperty("productName", "product_name",
                reader),
            firstType = firstType ?: throw Util.missingProperty("firstType", "first_type", reader),
            sharkGameId = sharkGameId ?: throw Util.missingProperty("sharkGameId", "shark_game_id",
                reader),
            sharkProductKind = sharkProductKind ?: throw
            Util.missingProperty("sharkProductKind", "shark_product_kind", reader),
            sharkProductDesc = sharkProductDesc ?: throw
            Util.missingProperty("sharkProductDesc", "shark_product_desc", reader),
            sharkCdkVersionInfo = sharkCdkVersionInfo ?: throw
            Util.missingProperty("sharkCdkVersionInfo",
            "shark_cdk_version_info", reader),
            sharkVersionInfo = sharkVersionInfo ?: throw
            Util.missingProperty("sharkVersionInfo", "shark_version_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductByGameId?) {
        // Null input is rejected; writing null requires the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("first_type")
        intAdapter.toJson(writer, value_.firstType)
        writer.name("shark_game_id")
        intAdapter.toJson(writer, value_.sharkGameId)
        writer.name("shark_product_kind")
        stringAdapter.toJson(writer, value_.sharkProductKind)
        writer.name("shark_product_desc")
        stringAdapter.toJson(writer, value_.sharkProductDesc)
        writer.name("shark_cdk_version_info")
        stringAdapter.toJson(writer, value_.sharkCdkVersionInfo)
        // shark_version_info is written back as a plain string, not as a nested object, which
        // mirrors how fromJson reads it.
        writer.name("shark_version_info")
        stringAdapter.toJson(writer, value_.sharkVersionInfo)
        writer.endObject()
    }
}
