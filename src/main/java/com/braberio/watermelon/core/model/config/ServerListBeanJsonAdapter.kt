/*
 * Converts ServerListBean to and from JSON with Moshi, mapping snake_case keys such as room_ip and
 * webrtc_addr onto the bean's properties. fromJson matches each key against a fixed option table,
 * decodes the value with one of six shared type adapters, and records in a bit mask which of the
 * five defaulted constructor parameters were present. When all five were read it calls the
 * constructor directly. Otherwise it reflects on the Kotlin synthetic defaults constructor, caches
 * it in constructorRef, and passes the mask so the missing ones take their declared defaults. Four
 * more properties are set after construction, and toJson writes all 28 keys back in table order.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * a [JsonAdapter] for [ServerListBean].
 */
class ServerListBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ServerListBean>() {

    /**
     * The position of each name is the index selectName returns, and the branches in fromJson are
     * keyed by those indices, so inserting or reordering a name here moves every later key onto
     * the wrong property. toJson writes the same names in the same order, so a change must be made
     * in all three places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "room_ip",
        "status",
        "app_link_ip",
        "busy",
        "webrtc_addr",
        "ws_addr",
        "supplier",
        "wss_addr",
        "webrtc_bak_addr",
        "ws_bak_addr",
        "wss_bak_addr",
        "tecent_switch",
        "mobile_game_switch",
        "app_speed_addr",
        "app_speed_bak_addr",
        "tencent_cloud_key",
        "tencent_cloud_group",
        "coturn",
        "custom_field",
        "easyplayer_game_switch",
        "kaopuyun_switch",
        "kaopuyun_channel_id",
        "pingValue",
        "isReconnect",
        "isZennoRio",
        "configId",
    )

    /**
     * There is one adapter per Kotlin type, shared by every property of that type. The trailing
     * name string only goes to Moshi's lookup and does not tie the adapter to that one property.
     * This Int adapter decodes id, status, busy, the switch fields and configId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Decodes room_ip. It has no null check in fromJson, so an explicit JSON null and an absent
     * key both leave roomIp null, and it is passed to either constructor path as is.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "roomIp",
        )

    /**
     * Only kaopuyun_channel_id uses this nullable string adapter, so it is the one string key
     * where a JSON null is accepted rather than raising unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "kaoPuYunChannelId")

    /**
     * Used only for pingValue. A JSON null there still throws, because fromJson checks the result
     * with the elvis operator.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "pingValue")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isReconnect")

    @Volatile
    private var constructorRef: Constructor<ServerListBean>? = null

    /**
     * The capacity 36 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 14
     * for "ServerListBean" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ServerListBean").append(')')
    }

    /**
     * Each property starts as a null local so that, after the loop, absence can be told apart from
     * presence. A key present with JSON null for a non-nullable property throws unexpectedNull at
     * once, while a required key still absent at the end throws missingProperty. If a key repeats,
     * the later value replaces the earlier one, and a later null still throws.
     */
    override fun fromJson(reader: JsonReader): ServerListBean = reader.run {
        beginObject()
        var id: Int? = null
        var name: String? = null
        var roomIp: List<String>? = null
        var status: Int? = null
        var appLinkIp: String? = null
        var busy: Int? = null
        var webrtcAddress: String? = null
        var wsAddress: String? = null
        var supplier: String? = null
        var wssAddress: String? = null
        var webrtcBakAddress: String? = null
        var wsBakAddress: String? = null
        var wssBakAddress: String? = null
        var tecentSwitch: Int? = null
        var mobileGameSwitch: Int? = null
        var appSpeedAddress: String? = null
        var appSpeedBackAddress: String? = null
        var tencentCloudKey: String? = null
        var tencentCloudGroup: String? = null
        var coturn: String? = null
        var customField: String? = null
        var easyPlayerGameSwitch: Int? = null
        var kaoPuYunSwitch: Int? = null
        var kaoPuYunChannelId: String? = null
        var pingValue: Float? = null
        var isReconnect: Boolean? = null
        var isZennoRio: Boolean? = null
        var configId: Int? = null
        // Starts with all 32 bits set, meaning every defaulted parameter is still missing. Reading
        // tencent_cloud_key, tencent_cloud_group, coturn, custom_field or kaopuyun_channel_id
        // clears bit 17, 18, 19, 20 or 23. These are those parameters' positions in the
        // constructor, counting id as 0.
        var mask0 = -1
        // hasNext turns false at the closing brace, so the loop visits each key once, in document
        // order.
        while (hasNext()) {
            // selectName gives the key's index in options, or -1 when no name matches. For -1 both
            // the name and its value are consumed, so the reader stays aligned on the next key.
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }

                0 -> {
                    // This branch checks with a separate if instead of the elvis form used
                    // elsewhere, with the same effect: a JSON null id throws unexpectedNull naming
                    // both the property and the key.
                    id = intAdapter.fromJson(this)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", this)
                    }
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("name", "name", this)
                }

                2 -> {
                    roomIp = nullableListOfStringAdapter.fromJson(this)
                }

                3 -> {
                    status =
                        intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("status", "status", this)
                }

                4 -> {
                    appLinkIp =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("app_link_ip", "app_link_ip", this)
                }

                5 -> {
                    busy =
                        intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("busy", "busy", this)
                }

                6 -> {
                    webrtcAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("webrtcAddress", "webrtc_addr", this)
                }

                7 -> {
                    wsAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("wsAddress", "ws_addr", this)
                }

                8 -> {
                    supplier =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("supplier", "supplier", this)
                }

                9 -> {
                    wssAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("wssAddress", "wss_addr", this)
                }

                10 -> {
                    webrtcBakAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "webrtcBakAddress", "webrtc_bak_addr", this
                            )
                }

                11 -> {
                    wsBakAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("wsBakAddress", "ws_bak_addr", this)
                }

                12 -> {
                    wssBakAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("wssBakAddress", "wss_bak_addr", this)
                }

                13 -> {
                    tecentSwitch =
                        intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("tecentSwitch", "tecent_switch", this)
                }

                14 -> {
                    mobileGameSwitch =
                        intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "mobileGameSwitch", "mobile_game_switch", this
                            )
                }

                15 -> {
                    appSpeedAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("appSpeedAddress", "app_speed_addr", this)
                }

                16 -> {
                    appSpeedBackAddress =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "appSpeedBackAddress", "app_speed_bak_addr", this
                            )
                }

                // The mask bit is cleared only after a non-null value is decoded, because a null
                // throws first. A cleared bit therefore always means the local holds a String,
                // which lets the direct constructor call below cast these four locals with as
                // String.
                17 -> {
                    tencentCloudKey =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "tencentCloudKey", "tencent_cloud_key", this
                            )
                    // $mask = $mask and 0x20000.inv()
                    mask0 = mask0 and -0x20001
                }

                18 -> {
                    tencentCloudGroup =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "tencentCloudGroup", "tencent_cloud_group", this
                            )
                    // $mask = $mask and 0x40000.inv()
                    mask0 = mask0 and -0x40001
                }

                19 -> {
                    coturn =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("coturn", "coturn", this)
                    // $mask = $mask and 0x80000.inv()
                    mask0 = mask0 and -0x80001
                }

                20 -> {
                    customField =
                        stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("customField", "custom_field", this)
                    // $mask = $mask and 0x100000.inv()
                    mask0 = mask0 and -0x100001
                }

                21 -> {
                    easyPlayerGameSwitch =
                        intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "easyPlayerGameSwitch", "easyplayer_game_switch", this
                            )
                }

                22 -> {
                    kaoPuYunSwitch =
                        intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "kaoPuYunSwitch", "kaopuyun_switch", this
                            )
                }

                23 -> {
                    // The bit is cleared even when the JSON value is null. An explicit null for
                    // kaopuyun_channel_id is therefore passed to the constructor and overrides the
                    // parameter's default; only an absent key gets the default.
                    kaoPuYunChannelId = nullableStringAdapter.fromJson(this)
                    // $mask = $mask and 0x800000.inv()
                    mask0 = mask0 and -0x800001
                }

                // pingValue, isReconnect, isZennoRio and configId clear no mask bit, because they
                // are applied after construction rather than through constructor parameters.
                24 -> {
                    pingValue =
                        floatAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("pingValue", "pingValue", this)
                }

                25 -> {
                    isReconnect =
                        booleanAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("isReconnect", "isReconnect", this)
                }

                26 -> {
                    isZennoRio =
                        booleanAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("isZennoRio", "isZennoRio", this)
                }

                27 -> {
                    configId =
                        intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("configId", "configId", this)
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned past this object whichever
        // construction branch follows.
        endObject()
        // The five cleared bits add up to 0x9E0000 (0x20000 + 0x40000 + 0x80000 + 0x100000 +
        // 0x800000), and -1 with those bits cleared is -0x9E0001. For example, an object missing
        // only coturn leaves bit 19 set, giving -0x960001, so it takes the reflective branch
        // below.
        if (mask0 == -0x9e0001) { // Every parameter with a default value was read, so no defaults are needed
            // All five defaulted parameters are known here, so the constructor is called directly
            // without reflection. Required properties still throw missingProperty if their keys
            // never appeared.
            val serverListBean = ServerListBean(
                id = id ?: throw Util.missingProperty("id", "id", this),
                name = name ?: throw Util.missingProperty("name", "name", this),
                roomIp = roomIp,
                status = status ?: throw Util.missingProperty("status", "status", this),
                app_link_ip = appLinkIp ?: throw Util.missingProperty(
                    "app_link_ip", "app_link_ip", this
                ),
                busy = busy ?: throw Util.missingProperty("busy", "busy", this),
                webrtcAddress = webrtcAddress ?: throw Util.missingProperty(
                    "webrtcAddress", "webrtc_addr", this
                ),
                wsAddress = wsAddress ?: throw Util.missingProperty("wsAddress", "ws_addr", this),
                supplier = supplier ?: throw Util.missingProperty("supplier", "supplier", this),
                wssAddress = wssAddress ?: throw Util.missingProperty(
                    "wssAddress", "wss_addr", this
                ),
                webrtcBakAddress = webrtcBakAddress ?: throw Util.missingProperty(
                    "webrtcBakAddress", "webrtc_bak_addr", this
                ),
                wsBakAddress = wsBakAddress ?: throw Util.missingProperty(
                    "wsBakAddress", "ws_bak_addr", this
                ),
                wssBakAddress = wssBakAddress ?: throw Util.missingProperty(
                    "wssBakAddress", "wss_bak_addr", this
                ),
                tecentSwitch = tecentSwitch ?: throw Util.missingProperty(
                    "tecentSwitch", "tecent_switch", this
                ),
                mobileGameSwitch = mobileGameSwitch ?: throw Util.missingProperty(
                    "mobileGameSwitch", "mobile_game_switch", this
                ),
                appSpeedAddress = appSpeedAddress ?: throw Util.missingProperty(
                    "appSpeedAddress", "app_speed_addr", this
                ),
                appSpeedBackAddress = appSpeedBackAddress ?: throw Util.missingProperty(
                    "appSpeedBackAddress", "app_speed_bak_addr", this
                ),
                tencentCloudKey = tencentCloudKey as String,
                tencentCloudGroup = tencentCloudGroup as String,
                coturn = coturn as String,
                customField = customField as String,
                easyPlayerGameSwitch = easyPlayerGameSwitch ?: throw Util.missingProperty(
                    "easyPlayerGameSwitch", "easyplayer_game_switch", this
                ),
                kaoPuYunSwitch = kaoPuYunSwitch ?: throw Util.missingProperty(
                    "kaoPuYunSwitch", "kaopuyun_switch", this
                ),
                kaoPuYunChannelId = kaoPuYunChannelId
            )
            // pingValue, isReconnect, isZennoRio and configId are not constructor parameters, so
            // they are assigned after construction. An absent key keeps whatever value the new
            // object already holds.
            serverListBean.pingValue = pingValue ?: serverListBean.pingValue
            serverListBean.isReconnect = isReconnect ?: serverListBean.isReconnect
            serverListBean.isZennoRio = isZennoRio ?: serverListBean.isZennoRio
            serverListBean.configId = configId ?: serverListBean.configId
            return serverListBean
        } else {
            // Looks up the synthetic constructor that takes every parameter plus an Int mask and a
            // DefaultConstructorMarker. Int parameters use javaPrimitiveType to match the
            // primitive int slots. The types must follow the constructor's parameter order
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ServerListBean> =
                this@ServerListBeanJsonAdapter.constructorRef
                    ?: ServerListBean::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // Unread defaulted parameters arrive as null here, and the synthetic constructor
            // replaces each one whose mask bit is still set with its declared default. The final
            // null fills the marker slot. Arguments are evaluated left to right, so the first
            // missing required key in constructor order is the one reported.
            val localResult = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", this),
                name ?: throw Util.missingProperty("name", "name", this),
                roomIp,
                status ?: throw Util.missingProperty("status", "status", this),
                appLinkIp ?: throw Util.missingProperty("app_link_ip", "app_link_ip", this),
                busy ?: throw Util.missingProperty("busy", "busy", this),
                webrtcAddress ?: throw Util.missingProperty(
                    "webrtcAddress", "webrtc_addr", this
                ),
                wsAddress ?: throw Util.missingProperty("wsAddress", "ws_addr", this),
                supplier ?: throw Util.missingProperty("supplier", "supplier", this),
                wssAddress ?: throw Util.missingProperty("wssAddress", "wss_addr", this),
                webrtcBakAddress ?: throw Util.missingProperty(
                    "webrtcBakAddress", "webrtc_bak_addr", this
                ),
                wsBakAddress ?: throw Util.missingProperty(
                    "wsBakAddress", "ws_bak_addr", this
                ),
                wssBakAddress ?: throw Util.missingProperty(
                    "wssBakAddress", "wss_bak_addr", this
                ),
                tecentSwitch ?: throw Util.missingProperty(
                    "tecentSwitch", "tecent_switch", this
                ),
                mobileGameSwitch ?: throw Util.missingProperty(
                    "mobileGameSwitch", "mobile_game_switch", this
                ),
                appSpeedAddress ?: throw Util.missingProperty(
                    "appSpeedAddress", "app_speed_addr", this
                ),
                appSpeedBackAddress ?: throw Util.missingProperty(
                    "appSpeedBackAddress", "app_speed_bak_addr", this
                ),
                tencentCloudKey,
                tencentCloudGroup,
                coturn,
                customField,
                easyPlayerGameSwitch ?: throw Util.missingProperty(
                    "easyPlayerGameSwitch", "easyplayer_game_switch", this
                ),
                kaoPuYunSwitch ?: throw Util.missingProperty(
                    "kaoPuYunSwitch", "kaopuyun_switch", this
                ),
                kaoPuYunChannelId,
                mask0,
                null
            )
            // Same post-construction step as the direct path: values read from the JSON override
            // whatever the defaults constructor left in these four properties.
            localResult.pingValue = pingValue ?: localResult.pingValue
            localResult.isReconnect = isReconnect ?: localResult.isReconnect
            localResult.isZennoRio = isZennoRio ?: localResult.isZennoRio
            localResult.configId = configId ?: localResult.configId
            return localResult
        }
    }


    /**
     * Writes every property under the key fromJson expects, in the option table's order, so this
     * output can be read back by fromJson. A null bean is rejected with NullPointerException;
     * wrapping the adapter with nullSafe emits JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ServerListBean?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.run {
            beginObject()
            name("id")
            intAdapter.toJson(this, value.id)
            name("name")
            stringAdapter.toJson(this, value.name)
            // roomIp may be null. With the writer's serializeNulls setting off, Moshi drops a name
            // whose value is null, so the key is simply absent from the output.
            name("room_ip")
            nullableListOfStringAdapter.toJson(this, value.roomIp)
            name("status")
            intAdapter.toJson(this, value.status)
            name("app_link_ip")
            stringAdapter.toJson(this, value.app_link_ip)
            name("busy")
            intAdapter.toJson(this, value.busy)
            name("webrtc_addr")
            stringAdapter.toJson(this, value.webrtcAddress)
            name("ws_addr")
            stringAdapter.toJson(this, value.wsAddress)
            name("supplier")
            stringAdapter.toJson(this, value.supplier)
            name("wss_addr")
            stringAdapter.toJson(this, value.wssAddress)
            name("webrtc_bak_addr")
            stringAdapter.toJson(this, value.webrtcBakAddress)
            name("ws_bak_addr")
            stringAdapter.toJson(this, value.wsBakAddress)
            name("wss_bak_addr")
            stringAdapter.toJson(this, value.wssBakAddress)
            name("tecent_switch")
            intAdapter.toJson(this, value.tecentSwitch)
            name("mobile_game_switch")
            intAdapter.toJson(this, value.mobileGameSwitch)
            name("app_speed_addr")
            stringAdapter.toJson(this, value.appSpeedAddress)
            name("app_speed_bak_addr")
            stringAdapter.toJson(this, value.appSpeedBackAddress)
            name("tencent_cloud_key")
            stringAdapter.toJson(this, value.tencentCloudKey)
            name("tencent_cloud_group")
            stringAdapter.toJson(this, value.tencentCloudGroup)
            name("coturn")
            stringAdapter.toJson(this, value.coturn)
            name("custom_field")
            stringAdapter.toJson(this, value.customField)
            name("easyplayer_game_switch")
            intAdapter.toJson(this, value.easyPlayerGameSwitch)
            name("kaopuyun_switch")
            intAdapter.toJson(this, value.kaoPuYunSwitch)
            // When kaoPuYunChannelId is null and nulls are not serialized, the key is omitted. Its
            // mask bit then stays set on reading, so that output takes the reflective branch of
            // fromJson, where the parameter's default applies.
            name("kaopuyun_channel_id")
            nullableStringAdapter.toJson(this, value.kaoPuYunChannelId)
            name("pingValue")
            // The float adapter writes through Moshi's JsonWriter, which rejects NaN and infinite
            // numbers unless the writer is lenient.
            floatAdapter.toJson(this, value.pingValue)
            name("isReconnect")
            booleanAdapter.toJson(this, value.isReconnect)
            name("isZennoRio")
            booleanAdapter.toJson(this, value.isZennoRio)
            name("configId")
            intAdapter.toJson(this, value.configId)
            endObject()
        }
    }
}
