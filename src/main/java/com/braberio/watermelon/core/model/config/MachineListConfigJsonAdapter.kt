/*
 * Reads and writes MachineListConfig as a JSON object with seven keys: six required non-null
 * values plus an optional title_context list. fromJson walks the object once, stores each
 * recognized value in a local and skips unknown keys. It then constructs the config after
 * endObject and throws for any required key that never appeared. toJson writes the seven names in
 * a fixed order. One Int adapter and one String adapter are reused across several keys.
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
 * MachineListConfigJsonAdapter适配器
 */
class MachineListConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MachineListConfig>() {
    /**
     * The index in this list is the when branch number; for example, "home_intrd" sits at 5 and
     * lands in intrd.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "vip_cost", "normal_cost", "name", "environment", "home_intrd", "title_context")
    /**
     * Reused for id, vip_cost, normal_cost and environment.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "configId")
    /**
     * Reused for name and home_intrd.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Typed as nullable to match the optional title_context field, which fromJson never
     * null-checks.
     */
    private val nullableListOfTitleContextAdapter: JsonAdapter<MutableList<TitleContext>?> =
        moshi.adapter<MutableList<TitleContext>?>(
            Types.newParameterizedType(List::class.java, TitleContext::class.java),
            emptySet(), "titleContext")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MachineListConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): MachineListConfig {
        reader.beginObject()
        // Every local starts null so that, after the loop, a key that never appeared can be told
        // apart from one that was read.
        var id: Int? = null
        var cost: Int? = null
        var normalCost: Int? = null
        var machineName: String? = null
        var serverEnvironment: Int? = null
        var intrd: String? = null
        var titleContext: MutableList<TitleContext>? = null

        while (reader.hasNext()) {
            // Unrecognized keys give -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // Error messages give the Kotlin property name first and the JSON key second,
                    // e.g. configId for id.
                    if (id == null) {
                        throw Util.unexpectedNull("configId", "id", reader)
                    }
                }
                1 -> {
                    cost = intAdapter.fromJson(reader)
                    if (cost == null) {
                        throw Util.unexpectedNull("vipCost", "vip_cost", reader)
                    }
                }
                2 -> {
                    normalCost = intAdapter.fromJson(reader)
                    if (normalCost == null) {
                        throw Util.unexpectedNull("normalCost", "normal_cost", reader)
                    }
                }
                3 -> {
                    machineName = stringAdapter.fromJson(reader)
                    if (machineName == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                4 -> {
                    serverEnvironment = intAdapter.fromJson(reader)
                    if (serverEnvironment == null) {
                        throw Util.unexpectedNull("environment", "environment", reader)
                    }
                }
                5 -> {
                    intrd = stringAdapter.fromJson(reader)
                    if (intrd == null) {
                        throw Util.unexpectedNull("homeIntrd", "home_intrd", reader)
                    }
                }
                6 -> {
                    // No null check here, so titleContext stays null when the key is absent or the
                    // adapter yields null.
                    titleContext = nullableListOfTitleContextAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Each required key that never appeared throws missingProperty, and the first absent one
        // in constructor order is reported. titleContext is passed through as read, null included.
        return MachineListConfig(
            configId = id ?: throw Util.missingProperty("configId", "id", reader),
            vipCost = cost ?: throw Util.missingProperty("vipCost", "vip_cost", reader),
            normalCost = normalCost ?: throw Util.missingProperty("normalCost", "normal_cost", reader),
            name = machineName ?: throw Util.missingProperty("name", "name", reader),
            environment = serverEnvironment ?: throw Util.missingProperty("environment", "environment", reader),
            homeIntrd = intrd ?: throw Util.missingProperty("homeIntrd", "home_intrd", reader),
            titleContext = titleContext)
    }

    override fun toJson(writer: JsonWriter, value: MachineListConfig?) {
        // Null input is refused, so writing a nullable config needs nullSafe around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.configId)
        writer.name("vip_cost")
        this.intAdapter.toJson(writer, value.vipCost)
        writer.name("normal_cost")
        this.intAdapter.toJson(writer, value.normalCost)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("environment")
        this.intAdapter.toJson(writer, value.environment)
        writer.name("home_intrd")
        this.stringAdapter.toJson(writer, value.homeIntrd)
        writer.name("title_context")
        this.nullableListOfTitleContextAdapter.toJson(writer, value.titleContext)
        writer.endObject()
    }
}
