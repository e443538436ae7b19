/*
 * Converts the Card model to and from a JSON object with snake_case keys using Moshi. Reading
 * matches each key to a position in a fixed options table, decodes the value with one of three
 * shared adapters for Int, String or Float, rejects explicit nulls, and clears one mask bit per
 * key it sees. If all 15 keys were seen, the primary constructor is called directly. Otherwise a
 * constructor found by reflection gets the mask, so the missing properties take their Kotlin
 * default values. That constructor is cached in a volatile field, and writing emits every property
 * under the same keys.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * One instance can serve many reads and writes; its only mutable state is the cached constructor.
 */
class UserInfo_CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo.Card>() {
    /**
     * The position of each name here is the index that selectName returns. Case k of the read loop
     * and bit k of the mask depend on this order, so insert or reorder names only together with
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card_id",
        "cdkey",
        "cost_gold_count",
        "create_time",
        "game_ids",
        "id",
        "kind",
        "order_number",
        "release_time",
        "second_in_num",
        "status",
        "update_time",
        "used_second_in_num",
        "user_id",
        "valid_time"
    )

    /**
     * One adapter per value type is shared by every property of that type; the name passed here is
     * used only when the adapter is created.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "cardId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cdkey"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType!!,
        emptySet(),
        "costGoldCount"
    )

    /**
     * Stays null until a read meets a missing key. Two threads reading at the same moment may each
     * look up the constructor, and the last assignment is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<UserInfo.Card>? = null

    /**
     * An explicit null for any known key throws, through Util.unexpectedNull. Unknown keys are
     * skipped. A repeated key overwrites the earlier value, and its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): UserInfo.Card {
        // These starting values are only placeholders. When a key is absent, its bit stays set and
        // the defaults constructor ignores the placeholder.
        var cardId: Int? = 0
        var cdkey: String? = null
        var costGoldCount: Float? = 0.0f
        var createTime: String? = null
        var gameIds: String? = null
        var id: Int? = 0
        var kind: Int? = 0
        var orderNumber: String? = null
        var releaseTime: String? = null
        var secondInNum: Int? = 0
        var status: Int? = 0
        var updateTime: String? = null
        var usedSecondInNum: Int? = 0
        var userId: String? = null
        var validTime: String? = null
        // Each bit still set marks a property that was not present in the JSON
        var mask = -1

        // The reader must be positioned at an object; any other token makes beginObject throw
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its whole value, even a nested object or array, must be
                    // consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardId = intAdapter.fromJson(reader)
                    if (cardId == null) {
                        throw Util.unexpectedNull("cardId", "card_id", reader)
                    }
                    // Each case clears bit k for index k. Here 0xFFFFFFFE clears bit 0, and case
                    // 14 uses 0xFFFFBFFF to clear bit 14.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    cdkey = stringAdapter.fromJson(reader)
                    if (cdkey == null) {
                        throw Util.unexpectedNull("cdkey", "cdkey", reader)
                    }
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    costGoldCount = floatAdapter.fromJson(reader)
                    if (costGoldCount == null) {
                        throw Util.unexpectedNull("costGoldCount", "cost_gold_count", reader)
                    }
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    createTime = stringAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw Util.unexpectedNull("createTime", "create_time", reader)
                    }
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    gameIds = stringAdapter.fromJson(reader)
                    if (gameIds == null) {
                        throw Util.unexpectedNull("gameIds", "game_ids", reader)
                    }
                    mask = mask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    kind = intAdapter.fromJson(reader)
                    if (kind == null) {
                        throw Util.unexpectedNull("kind", "kind", reader)
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    orderNumber = stringAdapter.fromJson(reader)
                    if (orderNumber == null) {
                        throw Util.unexpectedNull("orderNumber", "order_number", reader)
                    }
                    mask = mask and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    releaseTime = stringAdapter.fromJson(reader)
                    if (releaseTime == null) {
                        throw Util.unexpectedNull("releaseTime", "release_time", reader)
                    }
                    mask = mask and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    secondInNum = intAdapter.fromJson(reader)
                    if (secondInNum == null) {
                        throw Util.unexpectedNull("secondInNum", "second_in_num", reader)
                    }
                    mask = mask and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    updateTime = stringAdapter.fromJson(reader)
                    if (updateTime == null) {
                        throw Util.unexpectedNull("updateTime", "update_time", reader)
                    }
                    mask = mask and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    usedSecondInNum = intAdapter.fromJson(reader)
                    if (usedSecondInNum == null) {
                        throw Util.unexpectedNull("usedSecondInNum", "used_second_in_num", reader)
                    }
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                    mask = mask and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    validTime = stringAdapter.fromJson(reader)
                    if (validTime == null) {
                        throw Util.unexpectedNull("validTime", "valid_time", reader)
                    }
                    mask = mask and 0xFFFFBFFF.toInt()
                }
            }
        }
        // endObject requires the closing brace; a truncated document fails here and no Card is
        // built.
        reader.endObject()

        // 0xFFFF8000 is -1 with bits 0 to 14 cleared, so this path runs only when all 15 keys were
        // read. For example, omitting valid_time leaves the mask at 0xFFFFC000, and the else
        // branch runs.
        if (mask == 0xFFFF8000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserInfo.Card(
                cardId = cardId as Int,
                cdkey = cdkey as String,
                costGoldCount = costGoldCount as Float,
                createTime = createTime as String,
                gameIds = gameIds as String,
                id = id as Int,
                kind = kind as Int,
                orderNumber = orderNumber as String,
                releaseTime = releaseTime as String,
                secondInNum = secondInNum as Int,
                status = status as Int,
                updateTime = updateTime as String,
                usedSecondInNum = usedSecondInNum as Int,
                userId = userId as String,
                validTime = validTime as String
            )
        } else {
            // Some properties are missing: use the synthetic defaults constructor
            val localConstructor = constructorRef ?: run {
                // The parameter list is the 15 property types in declaration order, then the Int
                // mask, then the marker type. It must stay in step with the Card constructor, or
                // getDeclaredConstructor throws NoSuchMethodException.
                @Suppress("UNCHECKED_CAST")
                val constructor = UserInfo.Card::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Float::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { constructorRef = it }
                constructor
            }

            // Arguments must follow the lookup's order. A set mask bit tells the constructor to
            // use the property's default, and the trailing null fills the marker parameter. For an
            // empty object {}, the mask stays -1 and every property is defaulted.
            return localConstructor.newInstance(
                cardId,
                cdkey,
                costGoldCount,
                createTime,
                gameIds,
                id,
                kind,
                orderNumber,
                releaseTime,
                secondInNum,
                status,
                updateTime,
                usedSecondInNum,
                userId,
                validTime,
                mask,
                null
            )
        }
    }

    /**
     * Only non-null Cards are accepted; a nullable field needs this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: UserInfo.Card?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every property is written on each call, even when its value equals the default, so a
        // read of this output always takes the direct-constructor path.
        writer.beginObject()
        writer.name("card_id")
        intAdapter.toJson(writer, value.cardId)
        writer.name("cdkey")
        stringAdapter.toJson(writer, value.cdkey)
        writer.name("cost_gold_count")
        floatAdapter.toJson(writer, value.costGoldCount)
        writer.name("create_time")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("game_ids")
        stringAdapter.toJson(writer, value.gameIds)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("kind")
        intAdapter.toJson(writer, value.kind)
        writer.name("order_number")
        stringAdapter.toJson(writer, value.orderNumber)
        writer.name("release_time")
        stringAdapter.toJson(writer, value.releaseTime)
        writer.name("second_in_num")
        intAdapter.toJson(writer, value.secondInNum)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("used_second_in_num")
        intAdapter.toJson(writer, value.usedSecondInNum)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("valid_time")
        stringAdapter.toJson(writer, value.validTime)
        writer.endObject()
    }

    /**
     * Used only as a readable label when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserInfo.Card)"
}
