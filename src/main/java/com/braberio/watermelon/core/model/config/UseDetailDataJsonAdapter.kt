/*
 * Converts between JSON objects with snake_case keys and UseDetailData values using Moshi.
 * fromJson matches each key against a fixed option table, decodes values through three shared
 * primitive adapters, and tracks in a bit mask whether the one optional key was present. It then
 * builds the object through the ordinary constructor or, when that key was absent, through a
 * defaults constructor found by reflection and cached in a volatile field. toJson writes every
 * property back under the same keys in a fixed order.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * UseDetailData的JsonAdapter
 */
class UseDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<UseDetailData>() {

    /**
     * Cached reflective lookup of the defaults constructor; volatile so a reference stored by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UseDetailData>? = null

    /**
     * Key table whose positions are the indices returned by selectName; the when branches in
     * fromJson depend on this order, so adding or moving a key means renumbering them, and index
     * 15 must stay in step with mask bit 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "config_id",
        "config_name",
        "connect_id",
        "duration",
        "residue_coin",
        "time_value",
        "used_coin",
        "user_id",
        "user_name",
        "used_cy_coin",
        "residue_cy_coin",
        "card_status",
        "vip_time",
        "free_time",
        "vip_residue_time",
        "user_charge2_is_use_coin"
    )

    /**
     * One adapter per value type serves every property of that type; the name argument only labels
     * lookup errors, so it need not match each property the adapter is used for.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "configId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "configName")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeValue")

    /**
     * Capacity 35 is exactly the length of the result, GeneratedJsonAdapter(UseDetailData): 21 +
     * 13 + 1 characters.
     */
    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("UseDetailData").append(')').toString()
    }

    /**
     * Reads one JSON object. A key given an explicit null fails at once with unexpectedNull, a
     * required key never seen fails after the object is closed with missingProperty, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): UseDetailData {
        // Null here means the key has not been read yet; the decode branches never store null, so
        // after the loop null can only mean absent.
        var configId: Int? = null
        var configName: String? = null
        var connectId: String? = null
        var duration: String? = null
        var residueCoin: Int? = null
        var timeValue: Long? = null
        var usedCoin: Int? = null
        var userId: String? = null
        var userName: String? = null
        var usedCyCoin: Int? = null
        var residueCyCoin: Int? = null
        var cardStatus: Int? = null
        var vipTime: Int? = null
        var freeTime: Long? = null
        var vipResidueTime: Int? = null
        // Placeholder passed to the defaults constructor when the key is missing; with its mask
        // bit set, that constructor applies its own default instead of this 0.
        var userCharge2IsUseCoin: Int = 0
        // Bit 15 stays set while user_charge2_is_use_coin was not read, so its default applies
        var mask0 = -1

        // Fails if the next token is not an object start; endObject below likewise requires the
        // closing brace once the loop has consumed every key.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, whose name
            // then still has to be consumed.
            when (reader.selectName(options)) {
                0 -> configId = intAdapter.fromJson(reader) ?: throw unexpectedNull("configId", "config_id", reader)
                1 -> configName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("configName", "config_name", reader)
                2 -> connectId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("connectId", "connect_id", reader)
                3 -> duration = stringAdapter.fromJson(reader) ?: throw unexpectedNull("duration", "duration", reader)
                4 -> residueCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull("residueCoin", "residue_coin", reader)
                5 -> timeValue = longAdapter.fromJson(reader) ?: throw unexpectedNull("timeValue", "time_value", reader)
                6 -> usedCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull("usedCoin", "used_coin", reader)
                7 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
                8 -> userName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userName", "user_name", reader)
                9 -> usedCyCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull("usedCyCoin", "used_cy_coin", reader)
                10 -> residueCyCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull("residueCyCoin", "residue_cy_coin", reader)
                11 -> cardStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("cardStatus", "card_status", reader)
                12 -> vipTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("vipTime", "vip_time", reader)
                13 -> freeTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("freeTime", "free_time", reader)
                14 -> vipResidueTime = intAdapter.fromJson(reader) ?: throw unexpectedNull("vipResidueTime", "vip_residue_time", reader)
                15 -> {
                    userCharge2IsUseCoin = intAdapter.fromJson(reader) ?: throw unexpectedNull("userCharge2IsUseCoin", "user_charge2_is_use_coin", reader)
                    // Clearing bit 15 records that the value was read: -1 (0xFFFFFFFF) becomes
                    // -32769 (0xFFFF7FFF).
                    mask0 = mask0 and (1 shl 15).inv()
                }
                else -> {
                    // Unknown keys are ignored: the name and its whole value, nested or not, are
                    // skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the optional key can clear a bit, so mask0 equals -32769 exactly when
        // user_charge2_is_use_coin was present and every argument is known; then the plain
        // constructor is used with no reflection.
        if (mask0 == (1 shl 15).inv()) {
            return UseDetailData(
                configId = configId ?: throw missingProperty("configId", "config_id", reader),
                configName = configName ?: throw missingProperty("configName", "config_name", reader),
                connectId = connectId ?: throw missingProperty("connectId", "connect_id", reader),
                duration = duration ?: throw missingProperty("duration", "duration", reader),
                residueCoin = residueCoin ?: throw missingProperty("residueCoin", "residue_coin", reader),
                timeValue = timeValue ?: throw missingProperty("timeValue", "time_value", reader),
                usedCoin = usedCoin ?: throw missingProperty("usedCoin", "used_coin", reader),
                userId = userId ?: throw missingProperty("userId", "user_id", reader),
                userName = userName ?: throw missingProperty("userName", "user_name", reader),
                usedCyCoin = usedCyCoin ?: throw missingProperty("usedCyCoin", "used_cy_coin", reader),
                residueCyCoin = residueCyCoin ?: throw missingProperty("residueCyCoin", "residue_cy_coin", reader),
                cardStatus = cardStatus ?: throw missingProperty("cardStatus", "card_status", reader),
                vipTime = vipTime ?: throw missingProperty("vipTime", "vip_time", reader),
                freeTime = freeTime ?: throw missingProperty("freeTime", "free_time", reader),
                vipResidueTime = vipResidueTime ?: throw missingProperty("vipResidueTime", "vip_residue_time", reader),
                userCharge2IsUseCoin = userCharge2IsUseCoin
            )
        }

        // Some defaults apply: use the synthetic defaults constructor with the mask
        val localConstructor: Constructor<UseDetailData> = this.constructorRef
            ?: UseDetailData::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the parameter types listed above, then the mask, still -1 on this path,
        // which tells the constructor to default the last property, then null for the marker slot.
        // Required-key checks run in argument order, so the first missing key in that order is the
        // one reported.
        return localConstructor.newInstance(
            configId ?: throw missingProperty("configId", "config_id", reader),
            configName ?: throw missingProperty("configName", "config_name", reader),
            connectId ?: throw missingProperty("connectId", "connect_id", reader),
            duration ?: throw missingProperty("duration", "duration", reader),
            residueCoin ?: throw missingProperty("residueCoin", "residue_coin", reader),
            timeValue ?: throw missingProperty("timeValue", "time_value", reader),
            usedCoin ?: throw missingProperty("usedCoin", "used_coin", reader),
            userId ?: throw missingProperty("userId", "user_id", reader),
            userName ?: throw missingProperty("userName", "user_name", reader),
            usedCyCoin ?: throw missingProperty("usedCyCoin", "used_cy_coin", reader),
            residueCyCoin ?: throw missingProperty("residueCyCoin", "residue_cy_coin", reader),
            cardStatus ?: throw missingProperty("cardStatus", "card_status", reader),
            vipTime ?: throw missingProperty("vipTime", "vip_time", reader),
            freeTime ?: throw missingProperty("freeTime", "free_time", reader),
            vipResidueTime ?: throw missingProperty("vipResidueTime", "vip_residue_time", reader),
            userCharge2IsUseCoin,
            mask0,
            null
        )
    }

    /**
     * Writes all sixteen keys every time, including user_charge2_is_use_coin, so reading the
     * output back always takes the plain-constructor path in fromJson.
     */
    override fun toJson(writer: JsonWriter, value: UseDetailData?) {
        // A null value cannot be written as an object; callers wanting JSON null must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("config_id")
        intAdapter.toJson(writer, value.configId)

        writer.name("config_name")
        stringAdapter.toJson(writer, value.configName)

        writer.name("connect_id")
        stringAdapter.toJson(writer, value.connectId)

        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)

        writer.name("residue_coin")
        intAdapter.toJson(writer, value.residueCoin)

        writer.name("time_value")
        longAdapter.toJson(writer, value.timeValue)

        writer.name("used_coin")
        intAdapter.toJson(writer, value.usedCoin)

        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)

        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)

        writer.name("used_cy_coin")
        intAdapter.toJson(writer, value.usedCyCoin)

        writer.name("residue_cy_coin")
        intAdapter.toJson(writer, value.residueCyCoin)

        writer.name("card_status")
        intAdapter.toJson(writer, value.cardStatus)

        writer.name("vip_time")
        intAdapter.toJson(writer, value.vipTime)

        writer.name("free_time")
        longAdapter.toJson(writer, value.freeTime)

        writer.name("vip_residue_time")
        intAdapter.toJson(writer, value.vipResidueTime)

        // Written even when it holds the constructor default, so the output does not depend on
        // which constructor built the value.
        writer.name("user_charge2_is_use_coin")
        intAdapter.toJson(writer, value.userCharge2IsUseCoin)

        writer.endObject()
    }
}
