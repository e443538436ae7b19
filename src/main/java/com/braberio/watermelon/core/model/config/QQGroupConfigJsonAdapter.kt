/*
 * Converts a QQGroupConfig to and from a JSON object with the keys qq_group_qrcode,
 * qq_group_number, qq_group_key and dialog_state. Reading walks the object one key at a time. The
 * options table maps each known key to a local variable, and any other key is skipped. The config
 * is built only after endObject, once all four values are present. Writing emits the same four
 * keys in a fixed order, so the output reads back through fromJson.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [QQGroupConfig], no reflection.
 */
class QQGroupConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QQGroupConfig>() {
    /**
     * Each position here is the index that selectName returns and that the when branches in
     * fromJson match. Reordering or inserting a key without updating those branches sends values
     * to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "qq_group_qrcode", "qq_group_number", "qq_group_key", "dialog_state" )
    /**
     * One String adapter serves all three string fields. The name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "qqGroupQRCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dialogState")

    /**
     * The capacity of 35 is exactly the length of GeneratedJsonAdapter(QQGroupConfig): 21 + 13 +
     * 1.
     */
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter("); append("QQGroupConfig"); append(')') }

    override fun fromJson(reader: JsonReader): QQGroupConfig? {
        var qqGroupQRCode: String? = null
        var qqGroupNumber: String? = null
        var qqGroupKey: String? = null
        var dialogState: Int? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
        // null for a known key throws at once rather than counting as missing. For an unknown key,
        // selectName returns -1 without consuming the name, so both the name and its value must be
        // skipped.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> qqGroupQRCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qqGroupQRCode", "qq_group_qrcode", reader)
            1 -> qqGroupNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qqGroupNumber", "qq_group_number", reader)
            2 -> qqGroupKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qqGroupKey", "qq_group_key", reader)
            3 -> dialogState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dialogState", "dialog_state", reader)
            -1 -> { reader.skipName(); reader.skipValue() }
        }
        reader.endObject()
        // Each absent key throws here, after the whole object has been consumed. For example,
        // {"qq_group_qrcode":"a","qq_group_number":"1","qq_group_key":"k"} fails on dialog_state.
        return QQGroupConfig(
            qqGroupQRCode = qqGroupQRCode ?: throw Util.missingProperty("qqGroupQRCode", "qq_group_qrcode", reader),
            qqGroupNumber = qqGroupNumber ?: throw Util.missingProperty("qqGroupNumber", "qq_group_number", reader),
            qqGroupKey = qqGroupKey ?: throw Util.missingProperty("qqGroupKey", "qq_group_key", reader),
            dialogState = dialogState ?: throw Util.missingProperty("dialogState", "dialog_state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: QQGroupConfig?) {
        // Null input is rejected here. Callers who want null written as JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        with(writer) {
            name("qq_group_qrcode"); stringAdapter.toJson(this, value.qqGroupQRCode)
            name("qq_group_number"); stringAdapter.toJson(this, value.qqGroupNumber)
            name("qq_group_key"); stringAdapter.toJson(this, value.qqGroupKey)
            name("dialog_state"); intAdapter.toJson(this, value.dialogState)
        }
        writer.endObject()
    }
}
