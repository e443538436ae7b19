/*
 * Converts MachineDataBean to and from a JSON object with the keys config_id, name, status,
 * room_list and config. Reading matches each key against a prebuilt options table and passes each
 * value to a sub-adapter that was taken from the Moshi instance at construction. The bean is built
 * only after the object is closed. Writing emits all five keys in a fixed order through the same
 * sub-adapters, so nested ServerListBean and MachineListConfig values go through whatever adapters
 * Moshi supplies for those types.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

/**
 * MachineDataBeanJsonAdapter适配器
 */
class MachineDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<MachineDataBean>() {

    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering these names means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("config_id", "name", "status", "room_list", "config")
    /**
     * Shared by config_id and status when both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "configId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val mutableListOfServerListBeanAdapter: JsonAdapter<MutableList<ServerListBean>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ServerListBean::class.java),
            emptySet(), "roomList")
    private val machineListConfigAdapter: JsonAdapter<MachineListConfig> =
        moshi.adapter(MachineListConfig::class.java, emptySet(), "configInfo")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MachineDataBean").append(')')
    }

    override fun fromJson(reader: JsonReader): MachineDataBean {
        reader.beginObject()
        var configId: Int? = null
        var name: String? = null
        var status: Int? = null
        var roomList: MutableList<ServerListBean>? = null
        var configInfo: MachineListConfig? = null
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, and both the name and its value are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    configId = intAdapter.fromJson(reader)
                    // An explicit JSON null for any of the five keys throws at once instead of
                    // being treated as an absent key.
                    if (configId == null) {
                        throw Util.unexpectedNull("configId", "config_id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                3 -> {
                    roomList = mutableListOfServerListBeanAdapter.fromJson(reader)
                    if (roomList == null) {
                        throw Util.unexpectedNull("roomList", "room_list", reader)
                    }
                }
                4 -> {
                    configInfo = machineListConfigAdapter.fromJson(reader)
                    if (configInfo == null) {
                        throw Util.unexpectedNull("configInfo", "config", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty then throws for the
        // first absent one in constructor order. A duplicate key keeps the last value read.
        return MachineDataBean(configId = configId ?: throw Util.missingProperty("configId", "config_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            roomList = roomList ?: throw Util.missingProperty("roomList", "room_list", reader),
            configInfo = configInfo ?: throw Util.missingProperty("configInfo", "config", reader))
    }

    override fun toJson(writer: JsonWriter, value: MachineDataBean?) {
        if (value == null) {
            // A null bean is rejected here, so callers that must write null have to wrap this
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config_id")
        this.intAdapter.toJson(writer, value.configId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("room_list")
        this.mutableListOfServerListBeanAdapter.toJson(writer, value.roomList)
        writer.name("config")
        this.machineListConfigAdapter.toJson(writer, value.configInfo)
        writer.endObject()
    }
}
