/*
 * Maps PayProduct to and from a three-key JSON object with Moshi, using a read-then-validate
 * pattern. Known keys fill nullable locals, unknown keys are skipped, and a null or missing value
 * throws. The order number travels under "order_no" here, not the "order_number" key used for
 * PayOrderInfo.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class PayProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayProduct>() {
    /**
     * The branch indices 0, 1 and 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_name", "product_price", "order_no")

    /**
     * This adapter is shared by productName and orderNumber.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productName")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "productPrice")

    /**
     * Capacity 32 is the exact result length: 21 characters for the prefix, 10 for "PayProduct"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PayProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): PayProduct {
        var productName: String? = null
        var productPrice: Double? = null
        var orderNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productName", "product_name", reader)
                1 -> productPrice = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productPrice", "product_price", reader)
                // The key "order_no" fills orderNumber; an explicit null throws immediately.
                2 -> orderNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderNumber", "order_no", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the key that selectName left unread, so this
                    // discards only the unknown value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required; an object lacking "order_no" throws missingProperty after
        // the whole object has been read.
        return PayProduct(
            productName = productName ?: throw Util.missingProperty("productName",
                    "product_name", reader),
            productPrice = productPrice ?: throw Util.missingProperty("productPrice",
                    "product_price", reader),
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber",
                    "order_no", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayProduct?) {
        if (value_ == null) {
            // A null value is refused unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written under the same names fromJson reads.
        writer.beginObject()
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("product_price")
        doubleAdapter.toJson(writer, value_.productPrice)
        writer.name("order_no")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.endObject()
    }
}
