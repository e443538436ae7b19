/*
 * Converts KeyboardInfo objects to and from JSON with Moshi, and translates eight snake_case keys
 * such as hotkey_id and collect_count to camelCase properties. Reading collects each recognized
 * key into a nullable local in a single pass, then requires all eight keys before it constructs
 * the object. Writing emits the same eight keys in a fixed order. Int fields share one delegate
 * adapter and String fields share another, both created once from the Moshi instance passed in.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util

public class KeyboardInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyboardInfo>() {
    /**
     * selectName returns the index into this list, so "is_top" yields 6 and lands in the isTop
     * branch; inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "create_time",
            "hotkey_id", "hotkey_name", "keyboard", "user_id", "is_top", "collect_count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "createTime")

    /**
     * The capacity 34 is the exact length of the label: 21 characters of prefix, 12 of class name
     * and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("KeyboardInfo").append(')') }

    public override fun fromJson(reader: JsonReader): KeyboardInfo {
        var id: Int? = null
        var createTime: String? = null
        var hotkeyId: Int? = null
        var hotkeyName: String? = null
        var keyboard: String? = null
        // userId is read and written as a String through stringAdapter, unlike the Int fields id
        // and hotkeyId.
        var userId: String? = null
        // is_top is carried as an Int, not a Boolean, so the JSON must hold a number for this key.
        var isTop: Int? = null
        var collectCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order, each branch rejects an explicit null, and a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> createTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime", "create_time", reader)

                2 -> hotkeyId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotkeyId", "hotkey_id", reader)

                3 -> hotkeyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotkeyName",
                        "hotkey_name", reader)

                4 -> keyboard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyboard", "keyboard", reader)

                5 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)

                6 -> isTop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTop", "is_top", reader)

                7 -> collectCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectCount", "collect_count", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are discarded, the name first and then the whole value,
                    // including any nested arrays or objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All eight keys are mandatory, and the first absent one in this argument order is the one
        // reported.
        return KeyboardInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            createTime = createTime ?: throw Util.missingProperty("createTime", "create_time", reader),
            hotkeyId = hotkeyId ?: throw Util.missingProperty("hotkeyId", "hotkey_id", reader),
            hotkeyName = hotkeyName ?: throw Util.missingProperty("hotkeyName", "hotkey_name", reader),
            keyboard = keyboard ?: throw Util.missingProperty("keyboard", "keyboard", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            isTop = isTop ?: throw Util.missingProperty("isTop", "is_top", reader),
            collectCount = collectCount ?: throw Util.missingProperty("collectCount", "collect_count", reader)
        )
    }

    /**
     * Writes all eight keys in a fixed order, using the same names the reader matches, so the
     * output reads back through fromJson.
     */
    public override fun toJson(writer: JsonWriter, value_: KeyboardInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("create_time")
        stringAdapter.toJson(writer, value_.createTime)
        writer.name("hotkey_id")
        intAdapter.toJson(writer, value_.hotkeyId)
        writer.name("hotkey_name")
        stringAdapter.toJson(writer, value_.hotkeyName)
        writer.name("keyboard")
        stringAdapter.toJson(writer, value_.keyboard)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("is_top")
        intAdapter.toJson(writer, value_.isTop)
        writer.name("collect_count")
        intAdapter.toJson(writer, value_.collectCount)
        writer.endObject()
    }
}
