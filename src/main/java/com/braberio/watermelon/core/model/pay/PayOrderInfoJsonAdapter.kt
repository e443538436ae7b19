/*
 * Converts PayOrderInfo to and from a JSON object with snake_case keys using Moshi. fromJson
 * matches each key against the options table and reads its value into a nullable local with one of
 * four primitive adapters. Unknown keys are skipped, and once the object closes a PayOrderInfo is
 * built that requires all eight fields. toJson writes the same eight keys in a fixed order. The
 * adapters are created once from the given Moshi in the constructor and reused on every call.
 */
package com.braberio.watermelon.core.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

class PayOrderInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayOrderInfo>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 7 in fromJson
     * must stay aligned with this order; inserting a key means renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "order_number", "product_price", "product_name", "terminal", "order_status",
        "user_id", "user_phone"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * This single adapter is reused for all five string fields below, whatever label it is created
     * with.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderNumber")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "productPrice")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "orderStatus")

    /**
     * Capacity 34 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "PayOrderInfo" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PayOrderInfo").append(')')
    }


    override fun fromJson(reader: JsonReader): PayOrderInfo {
        // Each local starts as null, so after the loop null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var id: Long? = null
        var orderNumber: String? = null
        var productPrice: Double? = null
        var productName: String? = null
        var terminal: String? = null
        var orderStatus: Int? = null
        var userId: String? = null
        var userPhone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, which names both
                // the property and the JSON key; for example, "order_status": null fails in branch
                // 5 rather than at construction.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> orderNumber = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderNumber", "order_number", reader)
                2 -> productPrice = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productPrice", "product_price", reader)
                3 -> productName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productName", "product_name", reader)
                4 -> terminal = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("terminal", "terminal", reader)
                5 -> orderStatus = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("orderStatus", "order_status", reader)
                6 -> userId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "user_id", reader)
                7 -> userPhone = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userPhone", "user_phone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the key, which is why skipName runs
                    // first; skipValue then discards the whole value, including any nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so a missing-field error is raised only after
        // the whole object has been consumed.
        reader.endObject()
        // Every field is required, with no defaults: if a key such as "terminal" never appeared,
        // missingProperty throws here.
        return PayOrderInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber",
                    "order_number", reader),
            productPrice = productPrice ?: throw Util.missingProperty("productPrice",
                    "product_price", reader),
            productName = productName ?: throw Util.missingProperty("productName",
                    "product_name", reader),
            terminal = terminal ?: throw Util.missingProperty("terminal", "terminal", reader),
            orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus",
                    "order_status", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            userPhone = userPhone ?: throw Util.missingProperty("userPhone", "user_phone",
                    reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: PayOrderInfo?) {
        if (value_ == null) {
            // A null value is refused; to write JSON null, callers must wrap the adapter with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, using the same names fromJson expects, so this output
        // reads back through fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("order_number")
        stringAdapter.toJson(writer, value_.orderNumber)
        writer.name("product_price")
        doubleAdapter.toJson(writer, value_.productPrice)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("terminal")
        stringAdapter.toJson(writer, value_.terminal)
        writer.name("order_status")
        intAdapter.toJson(writer, value_.orderStatus)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("user_phone")
        stringAdapter.toJson(writer, value_.userPhone)
        writer.endObject()
    }
}
