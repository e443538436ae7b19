/*
 * Converts TaskCenterOperate to and from a JSON object of four snake_case int keys. fromJson reads
 * the keys in any order and matches each against the options table. It routes every value through
 * one shared int adapter and builds the model only after the object closes, so absent keys fail
 * last. toJson writes the four keys in a fixed order.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskCenterOperateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskCenterOperate>() {
    /**
     * Each name's position is the index selectName returns, so branches 0 to 3 in fromJson must
     * keep this order; unlisted keys give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("buy_card_is_get", "buy_game_is_get", "coin_gift_task_num", "is_finish")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
                "buyCardIsGet")

    override fun toString(): String {
        // Capacity 39 is the exact length: 21 prefix characters, 17 for the type name and 1 for
        // the parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TaskCenterOperate").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TaskCenterOperate {
        // These stay null until their key is read; a repeated key keeps its last value.
        var buyCardIsGet: Int? = null
        var buyGameIsGet: Int? = null
        var coinGiftTaskNum: Int? = null
        var isFinish: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    buyCardIsGet = this.intAdapter.fromJson(reader)
                    // An explicit JSON null fails here with the property and key named, rather
                    // than counting as absent.
                    if (buyCardIsGet == null) {
                        throw Util.unexpectedNull("buyCardIsGet",
                                "buy_card_is_get", reader)
                    }
                }
                1 -> {
                    buyGameIsGet = this.intAdapter.fromJson(reader)
                    if (buyGameIsGet == null) {
                        throw Util.unexpectedNull("buyGameIsGet",
                                "buy_game_is_get", reader)
                    }
                }
                2 -> {
                    coinGiftTaskNum = this.intAdapter.fromJson(reader)
                    if (coinGiftTaskNum == null) {
                        throw Util.unexpectedNull("coinGiftTaskNum",
                                "coin_gift_task_num", reader)
                    }
                }
                3 -> {
                    isFinish = this.intAdapter.fromJson(reader)
                    if (isFinish == null) {
                        throw Util.unexpectedNull("isFinish",
                                "is_finish", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and the elvis throws; for example, an object
        // lacking is_finish fails here after the whole object has been consumed.
        return TaskCenterOperate(
            buyCardIsGet = buyCardIsGet ?: throw Util.missingProperty("buyCardIsGet", "buy_card_is_get", reader),
            buyGameIsGet = buyGameIsGet ?: throw Util.missingProperty("buyGameIsGet", "buy_game_is_get", reader),
            coinGiftTaskNum = coinGiftTaskNum ?: throw Util.missingProperty("coinGiftTaskNum", "coin_gift_task_num", reader),
            isFinish = isFinish ?: throw Util.missingProperty("isFinish", "is_finish", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaskCenterOperate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buy_card_is_get")
        this.intAdapter.toJson(writer, value_.buyCardIsGet)
        writer.name("buy_game_is_get")
        this.intAdapter.toJson(writer, value_.buyGameIsGet)
        writer.name("coin_gift_task_num")
        this.intAdapter.toJson(writer, value_.coinGiftTaskNum)
        writer.name("is_finish")
        this.intAdapter.toJson(writer, value_.isFinish)
        writer.endObject()
    }
}
