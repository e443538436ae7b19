/*
 * Converts between JSON objects and DispatchMachineInfo values using Moshi, mapping 40 fixed JSON
 * keys onto Kotlin properties. Reading walks the object once. selectName turns each key into an
 * index into the options table, the matching branch decodes the value with one of three shared
 * delegate adapters, and the result is held in a nullable local until the object closes. Only then
 * is DispatchMachineInfo built, so every key must appear with a non-null value or reading fails.
 * Writing emits all 40 keys in the same order and spelling, so output from toJson reads back
 * through fromJson.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state beyond the reader or writer it is given, so one instance can serve every
 * conversion of DispatchMachineInfo. All delegate adapters are looked up once, at construction,
 * from the Moshi instance passed in.
 */
class DispatchMachineInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchMachineInfo>() {
    /**
     * Keys are matched exactly as written, including case, and selectName returns a key's position
     * in this list. That position is the branch number in fromJson, so the list and the when
     * branches must change together. For example, a payload that sends "busy" in lower case does
     * not match index 4 "Busy". It falls to the skip branch and later fails as a missing property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android", "app_speed_addr",
            "app_speed_bak_addr", "belonging_area", "Busy", "chinamobile_bandwidth",
            "chinatelecom_bandwidth", "chinaunicom_bandwidth", "config_id", "coturn",
            "dispatch_addr", "easyplayer_game_switch", "id", "ios", "isp_bandwidth_switch",
            "kaopuyun_switch", "mac", "machine_configuration", "machine_pattern",
            "mobile_game_switch", "name", "other_bandwidth", "ott", "ping_check", "ping_host",
            "status", "supplier", "support_isp", "support_region", "tecent_switch", "web",
            "webrtc_addr", "webrtc_bak_addr", "webrtcss_addr", "webrtcss_bak_addr", "windows",
            "ws_addr", "ws_bak_addr", "wss_addr", "wss_bak_addr")

    /**
     * One Int adapter is shared by every Int property, not only the one whose name is passed here.
     * The name argument is only handed to Moshi with the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "android")

    /**
     * Likewise shared by every String property. It reads and writes plain JSON strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appSpeedAddr")

    /**
     * Built from List<String> as a parameterized type, so Moshi returns a collection adapter that
     * reads a JSON array of strings. It is shared by supportIsp and supportRegion.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "supportIsp")

    /**
     * Returns the fixed text "GeneratedJsonAdapter(DispatchMachineInfo)", which is useful for
     * telling adapters apart in logs or debugger views.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${ "DispatchMachineInfo"}" + ")"
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object, and consumes that whole
     * object including its closing brace. Keys may arrive in any order. If a key repeats, the
     * later value overwrites the earlier one because each branch simply reassigns its local.
     * Unknown keys are ignored. An explicit JSON null fails at once, naming the property and its
     * JSON key. A key that never appears fails only after the object has been fully read.
     */
    override fun fromJson(reader: JsonReader): DispatchMachineInfo {
        // Every local starts as null, meaning "not seen yet". A non-null value after the loop
        // proves the key was present, because null values are rejected inside the loop.
        var android: Int? = null
        var appSpeedAddr: String? = null
        var appSpeedBakAddr: String? = null
        var belongingArea: String? = null
        var busy: Int? = null
        var chinamobileBandwidth: Int? = null
        var chinatelecomBandwidth: Int? = null
        var chinaunicomBandwidth: Int? = null
        var configId: Int? = null
        var coturn: String? = null
        var dispatchAddr: String? = null
        var easyplayerGameSwitch: Int? = null
        var id: Int? = null
        var ios: Int? = null
        var ispBandwidthSwitch: Int? = null
        var kaopuyunSwitch: Int? = null
        var mac: Int? = null
        var machineConfiguration: Int? = null
        var machinePattern: Int? = null
        var mobileGameSwitch: Int? = null
        var name: String? = null
        var otherBandwidth: Int? = null
        var ott: Int? = null
        var pingCheck: String? = null
        var pingHost: String? = null
        var status: Int? = null
        var supplier: String? = null
        var supportIsp: List<String>? = null
        var supportRegion: List<String>? = null
        var tecentSwitch: Int? = null
        var web: Int? = null
        var webrtcAddr: String? = null
        var webrtcBakAddr: String? = null
        var webrtcssAddr: String? = null
        var webrtcssBakAddr: String? = null
        var windows: Int? = null
        var wsAddr: String? = null
        var wsBakAddr: String? = null
        var wssAddr: String? = null
        var wssBakAddr: String? = null
        // Fails through the reader if the next token is not an object, before any key is examined.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options without allocating a string for
            // known names, and yields -1 for anything not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value must be skipped, in that order, to leave the reader at the next key or
                    // the end of the object. A nested object or array under an unknown key is
                    // skipped whole.
                    reader.skipValue()
                }
                // Index 0 is "android", the first entry in options. Each branch from here to 39
                // follows that list's order, so inserting a key there means renumbering every
                // later branch.
                0 -> {
                    // The "?:" turns a JSON null into an error that names both the Kotlin property
                    // and the JSON key, here both "android".
                    android = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android",
                            "android", reader)
                }
                1 -> {
                    appSpeedAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "appSpeedAddr", "app_speed_addr", reader)
                }
                2 -> {
                    appSpeedBakAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "appSpeedBakAddr", "app_speed_bak_addr", reader)
                }
                3 -> {
                    belongingArea = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "belongingArea", "belonging_area", reader)
                }
                4 -> {
                    // The JSON key is the capitalized "Busy", while the property is busy. Error
                    // messages report both spellings so a mismatch is easy to spot.
                    busy = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("busy", "Busy",
                            reader)
                }
                5 -> {
                    chinamobileBandwidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chinamobileBandwidth", "chinamobile_bandwidth", reader)
                }
                6 -> {
                    chinatelecomBandwidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chinatelecomBandwidth", "chinatelecom_bandwidth", reader)
                }
                7 -> {
                    chinaunicomBandwidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chinaunicomBandwidth", "chinaunicom_bandwidth", reader)
                }
                8 -> {
                    configId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configId",
                            "config_id", reader)
                }
                9 -> {
                    coturn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coturn",
                            "coturn", reader)
                }
                10 -> {
                    dispatchAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dispatchAddr", "dispatch_addr", reader)
                }
                11 -> {
                    easyplayerGameSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "easyplayerGameSwitch", "easyplayer_game_switch", reader)
                }
                12 -> {
                    // The id is decoded like any other Int. Nothing here checks it for uniqueness,
                    // sign or range.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                13 -> {
                    ios = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ios", "ios",
                            reader)
                }
                14 -> {
                    ispBandwidthSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ispBandwidthSwitch", "isp_bandwidth_switch", reader)
                }
                15 -> {
                    kaopuyunSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "kaopuyunSwitch", "kaopuyun_switch", reader)
                }
                16 -> {
                    mac = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mac", "mac",
                            reader)
                }
                17 -> {
                    machineConfiguration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "machineConfiguration", "machine_configuration", reader)
                }
                18 -> {
                    machinePattern = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "machinePattern", "machine_pattern", reader)
                }
                19 -> {
                    mobileGameSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mobileGameSwitch", "mobile_game_switch", reader)
                }
                20 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                21 -> {
                    otherBandwidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "otherBandwidth", "other_bandwidth", reader)
                }
                22 -> {
                    ott = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ott", "ott",
                            reader)
                }
                23 -> {
                    pingCheck = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pingCheck", "ping_check", reader)
                }
                24 -> {
                    pingHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pingHost", "ping_host", reader)
                }
                25 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                            reader)
                }
                26 -> {
                    supplier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplier",
                            "supplier", reader)
                }
                27 -> {
                    // The whole array must be present and non-null. An empty array [] is accepted
                    // and stored as an empty list.
                    supportIsp = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "supportIsp", "support_isp", reader)
                }
                28 -> {
                    supportRegion = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "supportRegion", "support_region", reader)
                }
                29 -> {
                    tecentSwitch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tecentSwitch", "tecent_switch", reader)
                }
                30 -> {
                    web = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("web", "web",
                            reader)
                }
                31 -> {
                    webrtcAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webrtcAddr", "webrtc_addr", reader)
                }
                32 -> {
                    webrtcBakAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webrtcBakAddr", "webrtc_bak_addr", reader)
                }
                33 -> {
                    webrtcssAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webrtcssAddr", "webrtcss_addr", reader)
                }
                34 -> {
                    webrtcssBakAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webrtcssBakAddr", "webrtcss_bak_addr", reader)
                }
                35 -> {
                    windows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("windows",
                            "windows", reader)
                }
                36 -> {
                    wsAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsAddr",
                            "ws_addr", reader)
                }
                37 -> {
                    wsBakAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wsBakAddr",
                            "ws_bak_addr", reader)
                }
                38 -> {
                    wssAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssAddr",
                            "wss_addr", reader)
                }
                // Indices 38 and 39 are the last two entries in options. There is no branch past
                // 39, since selectName never returns a larger index.
                39 -> {
                    wssBakAddr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wssBakAddr",
                            "wss_bak_addr", reader)
                }
            }
        }
        // Consumes the closing brace so the caller's reader sits just after this object. This
        // matters when the object is an element of an enclosing array or object.
        reader.endObject()
        // Checks run in argument order, so when several keys are absent only the first is
        // reported. For example, an object lacking both "android" and "wss_bak_addr" fails naming
        // android. Each check throws the exception built by Util.missingProperty, carrying the
        // property name, the JSON key and the reader's path. No DispatchMachineInfo is created
        // unless all 40 values were found.
        return DispatchMachineInfo( android = android ?: throw Util.missingProperty("android",
                "android", reader), appSpeedAddr = appSpeedAddr ?: throw Util.missingProperty("appSpeedAddr",
                "app_speed_addr", reader), appSpeedBakAddr = appSpeedBakAddr ?: throw Util.missingProperty("appSpeedBakAddr",
                "app_speed_bak_addr", reader), belongingArea = belongingArea ?: throw Util.missingProperty("belongingArea",
                "belonging_area", reader), busy = busy ?: throw Util.missingProperty("busy",
                "Busy", reader), chinamobileBandwidth = chinamobileBandwidth ?: throw Util.missingProperty("chinamobileBandwidth",
                "chinamobile_bandwidth", reader), chinatelecomBandwidth = chinatelecomBandwidth ?: throw Util.missingProperty("chinatelecomBandwidth",
                "chinatelecom_bandwidth", reader), chinaunicomBandwidth = chinaunicomBandwidth ?: throw Util.missingProperty("chinaunicomBandwidth",
                "chinaunicom_bandwidth", reader), configId = configId ?: throw Util.missingProperty("configId",
                "config_id", reader), coturn = coturn ?: throw Util.missingProperty("coturn",
                "coturn", reader), dispatchAddr = dispatchAddr ?: throw Util.missingProperty("dispatchAddr",
                "dispatch_addr", reader), easyplayerGameSwitch = easyplayerGameSwitch ?: throw Util.missingProperty("easyplayerGameSwitch",
                "easyplayer_game_switch", reader), id = id ?: throw Util.missingProperty("id",
                "id", reader), ios = ios ?: throw Util.missingProperty("ios", "ios", reader),
                ispBandwidthSwitch = ispBandwidthSwitch ?: throw Util.missingProperty("ispBandwidthSwitch",
                        "isp_bandwidth_switch", reader), kaopuyunSwitch = kaopuyunSwitch ?: throw Util.missingProperty("kaopuyunSwitch",
                "kaopuyun_switch", reader), mac = mac ?: throw Util.missingProperty("mac", "mac",
                reader), machineConfiguration = machineConfiguration ?: throw Util.missingProperty("machineConfiguration",
                "machine_configuration", reader), machinePattern = machinePattern ?: throw Util.missingProperty("machinePattern",
                "machine_pattern", reader), mobileGameSwitch = mobileGameSwitch ?: throw Util.missingProperty("mobileGameSwitch",
                "mobile_game_switch", reader), name = name ?: throw Util.missingProperty("name",
                "name", reader), otherBandwidth = otherBandwidth ?: throw Util.missingProperty("otherBandwidth",
                "other_bandwidth", reader), ott = ott ?: throw Util.missingProperty("ott", "ott",
                reader), pingCheck = pingCheck ?: throw Util.missingProperty("pingCheck",
                "ping_check", reader), pingHost = pingHost ?: throw Util.missingProperty("pingHost",
                "ping_host", reader), status = status ?: throw Util.missingProperty("status",
                "status", reader), supplier = supplier ?: throw Util.missingProperty("supplier",
                "supplier", reader), supportIsp = supportIsp ?: throw Util.missingProperty("supportIsp",
                "support_isp", reader), supportRegion = supportRegion ?: throw Util.missingProperty("supportRegion",
                "support_region", reader), tecentSwitch = tecentSwitch ?: throw Util.missingProperty("tecentSwitch",
                "tecent_switch", reader), web = web ?: throw Util.missingProperty("web", "web",
                reader), webrtcAddr = webrtcAddr ?: throw Util.missingProperty("webrtcAddr",
                "webrtc_addr", reader), webrtcBakAddr = webrtcBakAddr ?: throw Util.missingProperty("webrtcBakAddr",
                "webrtc_bak_addr", reader), webrtcssAddr = webrtcssAddr ?: throw Util.missingProperty("webrtcssAddr",
                "webrtcss_addr", reader), webrtcssBakAddr = webrtcssBakAddr ?: throw Util.missingProperty("webrtcssBakAddr",
                "webrtcss_bak_addr", reader), windows = windows ?: throw Util.missingProperty("windows",
                "windows", reader), wsAddr = wsAddr ?: throw Util.missingProperty("wsAddr",
                "ws_addr", reader), wsBakAddr = wsBakAddr ?: throw Util.missingProperty("wsBakAddr",
                "ws_bak_addr", reader), wssAddr = wssAddr ?: throw Util.missingProperty("wssAddr",
                "wss_addr", reader), wssBakAddr = wssBakAddr ?: throw Util.missingProperty("wssBakAddr",
                "wss_bak_addr", reader))
    }
    /**
     * Writes one complete JSON object with all 40 keys, in options order and using the same key
     * spellings that fromJson reads. This includes "Busy" with its capital letter.
     */
    override fun toJson(writer: JsonWriter, value: DispatchMachineInfo?) {
        // A null value is refused rather than written as JSON null. Callers who need null support
        // must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nothing is skipped or defaulted on the way out. Every property is written with the same
        // delegate adapter that reads it, so the property's type fixes the JSON type of its value.
        writer.beginObject()
        writer.name("android")
        intAdapter.toJson(writer, value.android)
        writer.name("app_speed_addr")
        stringAdapter.toJson(writer, value.appSpeedAddr)
        writer.name("app_speed_bak_addr")
        stringAdapter.toJson(writer, value.appSpeedBakAddr)
        writer.name("belonging_area")
        stringAdapter.toJson(writer, value.belongingArea)
        writer.name("Busy")
        intAdapter.toJson(writer, value.busy)
        writer.name("chinamobile_bandwidth")
        intAdapter.toJson(writer, value.chinamobileBandwidth)
        writer.name("chinatelecom_bandwidth")
        intAdapter.toJson(writer, value.chinatelecomBandwidth)
        writer.name("chinaunicom_bandwidth")
        intAdapter.toJson(writer, value.chinaunicomBandwidth)
        writer.name("config_id")
        intAdapter.toJson(writer, value.configId)
        writer.name("coturn")
        stringAdapter.toJson(writer, value.coturn)
        writer.name("dispatch_addr")
        stringAdapter.toJson(writer, value.dispatchAddr)
        writer.name("easyplayer_game_switch")
        intAdapter.toJson(writer, value.easyplayerGameSwitch)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("ios")
        intAdapter.toJson(writer, value.ios)
        writer.name("isp_bandwidth_switch")
        intAdapter.toJson(writer, value.ispBandwidthSwitch)
        writer.name("kaopuyun_switch")
        intAdapter.toJson(writer, value.kaopuyunSwitch)
        writer.name("mac")
        intAdapter.toJson(writer, value.mac)
        writer.name("machine_configuration")
        intAdapter.toJson(writer, value.machineConfiguration)
        writer.name("machine_pattern")
        intAdapter.toJson(writer, value.machinePattern)
        writer.name("mobile_game_switch")
        intAdapter.toJson(writer, value.mobileGameSwitch)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("other_bandwidth")
        intAdapter.toJson(writer, value.otherBandwidth)
        writer.name("ott")
        intAdapter.toJson(writer, value.ott)
        writer.name("ping_check")
        stringAdapter.toJson(writer, value.pingCheck)
        writer.name("ping_host")
        stringAdapter.toJson(writer, value.pingHost)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("supplier")
        stringAdapter.toJson(writer, value.supplier)
        writer.name("support_isp")
        // Emits a JSON array. An empty list becomes [], which fromJson accepts again.
        listOfStringAdapter.toJson(writer, value.supportIsp)
        writer.name("support_region")
        // Same shape as support_isp, using the shared list adapter.
        listOfStringAdapter.toJson(writer, value.supportRegion)
        writer.name("tecent_switch")
        intAdapter.toJson(writer, value.tecentSwitch)
        writer.name("web")
        intAdapter.toJson(writer, value.web)
        writer.name("webrtc_addr")
        stringAdapter.toJson(writer, value.webrtcAddr)
        writer.name("webrtc_bak_addr")
        stringAdapter.toJson(writer, value.webrtcBakAddr)
        writer.name("webrtcss_addr")
        stringAdapter.toJson(writer, value.webrtcssAddr)
        writer.name("webrtcss_bak_addr")
        stringAdapter.toJson(writer, value.webrtcssBakAddr)
        writer.name("windows")
        intAdapter.toJson(writer, value.windows)
        writer.name("ws_addr")
        stringAdapter.toJson(writer, value.wsAddr)
        writer.name("ws_bak_addr")
        stringAdapter.toJson(writer, value.wsBakAddr)
        writer.name("wss_addr")
        stringAdapter.toJson(writer, value.wssAddr)
        writer.name("wss_bak_addr")
        stringAdapter.toJson(writer, value.wssBakAddr)
        // Closes the object opened at the start of toJson. The writer is left positioned for
        // whatever the caller writes next.
        writer.endObject()
    }
}
