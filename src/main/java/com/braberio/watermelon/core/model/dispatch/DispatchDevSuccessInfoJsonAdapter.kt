/*
 * Converts DispatchDevSuccessInfo to and from a JSON object with fifteen snake_case keys: twelve
 * strings and three integers (config_id, dc_type, id). Reading matches each key against a prebuilt
 * options table, collects values into nullable locals, and builds the object only after the whole
 * JSON object is consumed. Writing emits all fifteen keys in the same fixed order. Both directions
 * share one string adapter and one int adapter created from the Moshi instance at construction.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DispatchDevSuccessInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchDevSuccessInfo>() {
    /**
     * Position in this list is the index that selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a key here shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "app_speed_addr", "app_speed_bak_addr", "config_id", "coturn",
        "dc_type", "hostname", "id", "webrtc_addr", "webrtc_bak_addr",
        "webrtcss_addr", "webrtcss_bak_addr", "ws_addr", "ws_bak_addr",
        "wss_addr", "wss_bak_addr"
    )

    /**
     * Reused for all twelve string fields, even though the third argument names only one of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appSpeedAddress")
    /**
     * Built from the primitive int type and shared by config_id, dc_type and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "configId")

    /**
     * The capacity matches the result exactly: 21 characters for the prefix, 22 for the type name
     * and 1 for the closing parenthesis make 44.
     */
    override fun toString(): String = buildString(capacity = 44) {
        append("GeneratedJsonAdapter(").append("DispatchDevSuccessInfo").append(')')
    }

    /**
     * Throws rather than returning a partial object: a JSON null fails as soon as its key is read,
     * and an absent key fails when the object is built.
     */
    override fun fromJson(reader: JsonReader): DispatchDevSuccessInfo {
        // Each local stays null until its key is seen, which is how an absent key is detected
        // after the loop.
        var appSpeedAddress: String? = null
        var appSpeedBakAddress: String? = null
        var configId: Int? = null
        var coturn: String? = null
        var dcType: Int? = null
        var hostname: String? = null
        var id: Int? = null
        var webrtcAddress: String? = null
        var webrtcBakAddress: String? = null
        var webrtcssAddress: String? = null
        var webrtcssBakAddress: String? = null
        var wsAddress: String? = null
        var wsBakAddress: String? = null
        var wssAddress: String? = null
        var wssBakAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so for two "id" entries of 3 and
            // 5 the result has id 5.
            when (reader.selectName(options)) {
                0 -> appSpeedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appSpeedAddress", "app_speed_addr", reader)
                1 -> appSpeedBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appSpeedBakAddress", "app_speed_bak_addr", reader)
                2 -> configId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configId", "config_id", reader)
                3 -> coturn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coturn", "coturn", reader)
                4 -> dcType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dcType", "dc_type", reader)
                5 -> hostname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostname", "hostname", reader)
                6 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                7 -> webrtcAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcAddress", "webrtc_addr", reader)
                8 -> webrtcBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcBakAddress", "webrtc_bak_addr", reader)
                9 -> webrtcssAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcssAddress", "webrtcss_addr", reader)
                10 -> webrtcssBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webrtcssBakAddress", "webrtcss_bak_addr", reader)
                11 -> wsAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsAddress", "ws_addr", reader)
                12 -> wsBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsBakAddress", "ws_bak_addr", reader)
                13 -> wssAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssAddress", "wss_addr", reader)
                14 -> wssBakAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssBakAddress", "wss_bak_addr", reader)
                -1 -> {
                    // Unknown key: drop both name and value
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left just past this object for whatever
        // reads next.
        reader.endObject()

        // Any key never seen leaves its local null and throws missingProperty naming both the
        // Kotlin property and the JSON key. For example, input lacking "hostname" fails here with
        // hostname/hostname even if every other key is present.
        return DispatchDevSuccessInfo(
            appSpeedAddress = appSpeedAddress ?: throw Util.missingProperty("appSpeedAddress", "app_speed_addr", reader),
            appSpeedBakAddress = appSpeedBakAddress ?: throw Util.missingProperty("appSpeedBakAddress", "app_speed_bak_addr", reader),
            configId = configId ?: throw Util.missingProperty("configId", "config_id", reader),
            coturn = coturn ?: throw Util.missingProperty("coturn", "coturn", reader),
            dcType = dcType ?: throw Util.missingProperty("dcType", "dc_type", reader),
            hostname = hostname ?: throw Util.missingProperty("hostname", "hostname", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            webrtcAddress = webrtcAddress ?: throw Util.missingProperty("webrtcAddress", "webrtc_addr", reader),
            webrtcBakAddress = webrtcBakAddress ?: throw Util.missingProperty("webrtcBakAddress", "webrtc_bak_addr", reader),
            webrtcssAddress = webrtcssAddress ?: throw Util.missingProperty("webrtcssAddress", "webrtcss_addr", reader),
            webrtcssBakAddress = webrtcssBakAddress ?: throw Util.missingProperty("webrtcssBakAddress", "webrtcss_bak_addr", reader),
            wsAddress = wsAddress ?: throw Util.missingProperty("wsAddress", "ws_addr", reader),
            wsBakAddress = wsBakAddress ?: throw Util.missingProperty("wsBakAddress", "ws_bak_addr", reader),
            wssAddress = wssAddress ?: throw Util.missingProperty("wssAddress", "wss_addr", reader),
            wssBakAddress = wssBakAddress ?: throw Util.missingProperty("wssBakAddress", "wss_bak_addr", reader)
        )
    }

    override fun toJson(writer: JsonWriter, info: DispatchDevSuccessInfo?) {
        // Null is rejected here; the message points callers to nullSafe() when they need a JSON
        // null written.
        val value = info ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written on each call, with no skipping of any value, in the same order
        // as the options table.
        writer.beginObject()
        writer.name("app_speed_addr"); stringAdapter.toJson(writer, value.appSpeedAddress)
        writer.name("app_speed_bak_addr"); stringAdapter.toJson(writer, value.appSpeedBakAddress)
        writer.name("config_id"); intAdapter.toJson(writer, value.configId)
        writer.name("coturn"); stringAdapter.toJson(writer, value.coturn)
        writer.name("dc_type"); intAdapter.toJson(writer, value.dcType)
        writer.name("hostname"); stringAdapter.toJson(writer, value.hostname)
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("webrtc_addr"); stringAdapter.toJson(writer, value.webrtcAddress)
        writer.name("webrtc_bak_addr"); stringAdapter.toJson(writer, value.webrtcBakAddress)
        writer.name("webrtcss_addr"); stringAdapter.toJson(writer, value.webrtcssAddress)
        writer.name("webrtcss_bak_addr"); stringAdapter.toJson(writer, value.webrtcssBakAddress)
        writer.name("ws_addr"); stringAdapter.toJson(writer, value.wsAddress)
        writer.name("ws_bak_addr"); stringAdapter.toJson(writer, value.wsBakAddress)
        writer.name("wss_addr"); stringAdapter.toJson(writer, value.wssAddress)
        writer.name("wss_bak_addr"); stringAdapter.toJson(writer, value.wssBakAddress)
        // Closes the object opened above; the writer expects these calls to be balanced.
        writer.endObject()
    }
}
