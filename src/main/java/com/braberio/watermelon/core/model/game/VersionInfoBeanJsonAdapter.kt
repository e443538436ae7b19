/*
 * Converts VersionInfoBean to and from a JSON object whose keys are snake_case, such as
 * shark_goods_id, while the Kotlin properties are camelCase. Unlike the SignInfo adapter, it
 * treats all seven fields as required and non-null. A null value fails while the object is being
 * read, and a missing key fails after the whole object has been consumed. Three adapters, for
 * String, Int and Float, are shared between fields of the same type. The JSON names in options
 * must stay in step with the when branches and with the names written by toJson.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersionInfoBean>() {
    /**
     * Indices 0 to 6 here map to the branches in fromJson, so inserting a name shifts every later
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "shark_goods_id",
        "platform", "shark_cost_price", "price", "original_price", "supplier")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    /**
     * Reused for both shark_goods_id and supplier.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "sharkGoodsId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "sharkCostPrice")

    /**
     * Capacity 37 matches the result exactly: 21 characters for the prefix, 15 for VersionInfoBean
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VersionInfoBean").append(')')
    }

    override fun fromJson(reader: JsonReader): VersionInfoBean {
        var type: String? = null
        var sharkGoodsId: Int? = null
        var platform: String? = null
        var sharkCostPrice: Float? = null
        var price: String? = null
        var originalPrice: String? = null
        var supplier: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A key that is present but yields null is rejected at once. The property name
                    // and its JSON name are passed so the error names both.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    sharkGoodsId = intAdapter.fromJson(reader)
                    if (sharkGoodsId == null) {
                        throw Util.unexpectedNull("sharkGoodsId", "shark_goods_id", reader)
                    }
                }
                2 -> {
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }
                3 -> {
                    sharkCostPrice = floatAdapter.fromJson(reader)
                    if (sharkCostPrice == null) {
                        throw Util.unexpectedNull("sharkCostPrice", "shark_cost_price", reader)
                    }
                }
                4 -> {
                    price = stringAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }
                5 -> {
                    originalPrice = stringAdapter.fromJson(reader)
                    if (originalPrice == null) {
                        throw Util.unexpectedNull("originalPrice", "original_price", reader)
                    }
                }
                6 -> {
                    supplier = intAdapter.fromJson(reader)
                    if (supplier == null) {
                        throw Util.unexpectedNull("supplier", "supplier", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required-key checks run only after endObject, in declaration order, so only the first
        // absent field is reported. For example, {"type":"x"} passes the type check and fails on
        // sharkGoodsId.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (sharkGoodsId == null) {
            throw Util.missingProperty("sharkGoodsId", "shark_goods_id", reader)
        }
        if (platform == null) {
            throw Util.missingProperty("platform", "platform", reader)
        }
        if (sharkCostPrice == null) {
            throw Util.missingProperty("sharkCostPrice", "shark_cost_price", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (originalPrice == null) {
            throw Util.missingProperty("originalPrice", "original_price", reader)
        }
        if (supplier == null) {
            throw Util.missingProperty("supplier", "supplier", reader)
        }
        // Every local is smart-cast to non-null here because each null case above has already
        // thrown.
        return VersionInfoBean(
            type = type,
            sharkGoodsId = sharkGoodsId,
            platform = platform,
            sharkCostPrice = sharkCostPrice,
            price = price,
            originalPrice = originalPrice,
            supplier = supplier
        )
    }

    /**
     * Writes all seven keys in a fixed order, using the same snake_case names that options reads,
     * so toJson output parses back through fromJson.
     */
    override fun toJson(writer: JsonWriter, bean: VersionInfoBean?) {
        // A null bean throws instead of producing JSON null.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, bean.type)
        writer.name("shark_goods_id")
        intAdapter.toJson(writer, bean.sharkGoodsId)
        writer.name("platform")
        stringAdapter.toJson(writer, bean.platform)
        writer.name("shark_cost_price")
        floatAdapter.toJson(writer, bean.sharkCostPrice)
        writer.name("price")
        stringAdapter.toJson(writer, bean.price)
        writer.name("original_price")
        stringAdapter.toJson(writer, bean.originalPrice)
        writer.name("supplier")
        intAdapter.toJson(writer, bean.supplier)
        writer.endObject()
    }
}
