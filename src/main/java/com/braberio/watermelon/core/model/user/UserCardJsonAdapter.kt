/*
 * Converts UserCard objects to and from JSON objects whose keys are snake_case forms of its 32
 * properties, using Moshi's streaming reader and writer. Reading matches each key against a fixed
 * option table and decodes the value with one of three shared primitive adapters. It records which
 * properties were seen in a 32-bit mask. When every key appeared, the object is built through the
 * ordinary constructor. Otherwise a reflective constructor that fills defaults for unseen
 * properties is looked up once, cached and called with the mask. Writing emits all 32 keys in the
 * same order as the option table.
 */
package com.braberio.watermelon.core.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

/**
 * Needs the Moshi instance only at construction, to obtain the Int, String and Float adapters.
 * After that, the only state kept across calls is the cached constructor.
 */
class UserCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserCard>() {
    /**
     * The position of each key in this list is the index selectName returns, and fromJson's when
     * branches and mask bits are keyed by that index. Inserting, removing or reordering a key here
     * must be matched there. A key absent from this list yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "active_id",
            "buy_time",
            "card_id",
            "card_status",
            "cdkey",
            "cost_gold_count",
            "create_time",
            "detail",
            "game_ids",
            "game_names",
            "id",
            "image",
            "immediately_use",
            "ios_product_id",
            "is_delete",
            "kind",
            "name",
            "origin_price",
            "produce_num",
            "release_time",
            "second_in_num",
            "status",
            "up_status",
            "update_time",
            "use_day",
            "use_max",
            "use_num",
            "user_id",
            "valid_day",
            "valid_end",
            "valid_start",
            "valid_time",
        )

    /**
     * One Int adapter serves every Int property, for both reading and writing. The name passed is
     * only what Moshi is given for this lookup; it does not tie the adapter to that one field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "activeId",
        )

    /**
     * Shared by every String property in both directions, in the same way as intAdapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "buyTime",
        )

    /**
     * Used only for costGoldCount, the single Float property.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.java,
            emptySet(),
            "costGoldCount",
        )

    @Volatile
    private var constructorRef: Constructor<UserCard>? = null

    /**
     * Returns the fixed text GeneratedJsonAdapter(UserCard), and the capacity 30 presizes the
     * builder for exactly that 30-character result.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("UserCard").append(')')
        }

    /**
     * Reads one JSON object into a UserCard. An absent key leaves its property to the class
     * default, and an unknown key is skipped. A key whose value decodes to null throws via
     * Util.unexpectedNull, naming both the property and the key, so null never falls back to the
     * default. A key that appears twice keeps its later value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserCard {
        // These starting values are placeholders. On the all-present path each is overwritten
        // before use, and on the other path the constructor ignores the slot of any property whose
        // mask bit is still set.
        var activeId: Int? = 0
        var buyTime: String? = null
        var cardId: Int? = 0
        var cardStatus: Int? = 0
        var cdkey: String? = null
        var costGoldCount: Float? = 0f
        var createTime: String? = null
        var detail: String? = null
        var gameIds: String? = null
        var gameNames: String? = null
        var id: Int? = 0
        var image: String? = null
        var immediatelyUse: Int? = 0
        var iosProductId: String? = null
        var isDelete: Int? = 0
        var kind: Int? = 0
        var name: String? = null
        var originPrice: Int? = 0
        var produceNum: Int? = 0
        var releaseTime: String? = null
        var secondInNum: Int? = 0
        var status: Int? = 0
        var upStatus: Int? = 0
        var updateTime: String? = null
        var useDay: Int? = 0
        var useMax: Int? = 0
        var useNum: Int? = 0
        var userId: String? = null
        var validDay: Int? = 0
        var validEnd: Int? = 0
        var validStart: Int? = 0
        var validTime: String? = null
        // Bit i stands for the key at index i of options and stays 1 until that key is read. -1
        // starts with all 32 bits set, meaning nothing has been seen yet.
        var mask0 = -1

        // beginObject throws if the next token is not an object start, so a JSON array or
        // primitive is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name when it matches and returns its index. On -1 the name
            // is left unread, which is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    activeId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "activeId",
                            "active_id",
                            reader,
                        )

                    // Clearing bit 0 marks activeId as read: -1 and 0xFFFFFFFE gives 0xFFFFFFFE.
                    // The hex literal is a Long because it exceeds Int.MAX_VALUE, so toInt()
                    // narrows it to the same 32 bits.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    buyTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "buyTime",
                            "buy_time",
                            reader,
                        )

                    // buy_time is index 1, so 0xFFFFFFFD clears bit 1. String keys clear their bit
                    // exactly as Int keys do.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    cardId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardId",
                            "card_id",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    cardStatus =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cardStatus",
                            "card_status",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    cdkey =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cdkey",
                            "cdkey",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    costGoldCount =
                        floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "costGoldCount",
                            "cost_gold_count",
                            reader,
                        )

                    // cost_gold_count sits at index 5, so this clears bit 5 (value 32).
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    createTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createTime",
                            "create_time",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    detail =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "detail",
                            "detail",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    gameIds =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "gameIds",
                            "game_ids",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    gameNames =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "gameNames",
                            "game_names",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                    // id is at index 10, so bit 10 (value 1024) is cleared here. A document
                    // lacking only id would end with mask0 equal to 1024.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    image =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "image",
                            "image",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    immediatelyUse =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "immediatelyUse",
                            "immediately_use",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    iosProductId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "iosProductId",
                            "ios_product_id",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    isDelete =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isDelete",
                            "is_delete",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    kind =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "kind",
                            "kind",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    originPrice =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "originPrice",
                            "origin_price",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    produceNum =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "produceNum",
                            "produce_num",
                            reader,
                        )

                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    releaseTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "releaseTime",
                            "release_time",
                            reader,
                        )

                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    secondInNum =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "secondInNum",
                            "second_in_num",
                            reader,
                        )

                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    status =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )

                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    upStatus =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "upStatus",
                            "up_status",
                            reader,
                        )

                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    updateTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updateTime",
                            "update_time",
                            reader,
                        )

                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    useDay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "useDay",
                            "use_day",
                            reader,
                        )

                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }

                25 -> {
                    useMax =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "useMax",
                            "use_max",
                            reader,
                        )

                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }

                26 -> {
                    useNum =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "useNum",
                            "use_num",
                            reader,
                        )

                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }

                27 -> {
                    userId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userId",
                            "user_id",
                            reader,
                        )

                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }

                28 -> {
                    validDay =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "validDay",
                            "valid_day",
                            reader,
                        )

                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }

                29 -> {
                    validEnd =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "validEnd",
                            "valid_end",
                            reader,
                        )

                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }

                30 -> {
                    validStart =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "validStart",
                            "valid_start",
                            reader,
                        )

                    mask0 = mask0 and 0xBFFFFFFF.toInt()
                }

                // valid_time is the last of the 32 options and owns the highest mask bit.
                31 -> {
                    validTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "validTime",
                            "valid_time",
                            reader,
                        )

                    // Bit 31 is the Int sign bit, and 0x7FFFFFFF already fits in Int, so no
                    // toInt() is needed. If valid_time is the only missing key, mask0 ends as
                    // Int.MIN_VALUE, a negative number that still carries just that one set bit.
                    mask0 = mask0 and 0x7FFFFFFF
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a whole nested object or array as well as a primitive, so
                    // unknown keys of any shape leave the loop aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace at which hasNext turned false, leaving the reader positioned
        // after this object.
        reader.endObject()
        // mask0 is 0 only when all 32 keys were read, each assignment having passed its null
        // check. That is what keeps the !! operators below from failing.
        return if (mask0 == 0) {
            // Plain constructor call with no reflection, taken whenever the JSON supplied every
            // property.
            UserCard(
                activeId = activeId!!,
                buyTime = buyTime!!,
                cardId = cardId!!,
                cardStatus = cardStatus!!,
                cdkey = cdkey!!,
                costGoldCount = costGoldCount!!,
                createTime = createTime!!,
                detail = detail!!,
                gameIds = gameIds!!,
                gameNames = gameNames!!,
                id = id!!,
                image = image!!,
                immediatelyUse = immediatelyUse!!,
                iosProductId = iosProductId!!,
                isDelete = isDelete!!,
                kind = kind!!,
                name = name!!,
                originPrice = originPrice!!,
                produceNum = produceNum!!,
                releaseTime = releaseTime!!,
                secondInNum = secondInNum!!,
                status = status!!,
                upStatus = upStatus!!,
                updateTime = updateTime!!,
                useDay = useDay!!,
                useMax = useMax!!,
                useNum = useNum!!,
                userId = userId!!,
                validDay = validDay!!,
                validEnd = validEnd!!,
                validStart = validStart!!,
                validTime = validTime!!,
            )
        } else {
            // The parameter list is the 32 property types in declaration order, then an int for
            // the mask and the DefaultConstructorMarker class. Non-null Kotlin Int and Float
            // appear as primitive int and float. This is the constructor Kotlin adds for a
            // constructor with default values. If UserCard's parameters change in number, order or
            // type, this lookup throws NoSuchMethodException.
            val localConstructor: Constructor<UserCard> =
                this.constructorRef ?: UserCard::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the same order as the lookup. For each set bit in mask0, the
            // constructor computes that parameter's default and does not use the value passed, so
            // a null String placeholder in that slot is never read. The trailing null fills the
            // marker parameter. For example, with only id missing, mask0 is 1024: id takes its
            // declared default while the other 31 values are used as read.
            localConstructor.newInstance(
                activeId,
                buyTime,
                cardId,
                cardStatus,
                cdkey,
                costGoldCount,
                createTime,
                detail,
                gameIds,
                gameNames,
                id,
                image,
                immediatelyUse,
                iosProductId,
                isDelete,
                kind,
                name,
                originPrice,
                produceNum,
                releaseTime,
                secondInNum,
                status,
                upStatus,
                updateTime,
                useDay,
                useMax,
                useNum,
                userId,
                validDay,
                validEnd,
                validStart,
                validTime,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes value as one JSON object with all 32 keys, in the same order as options. Its output,
     * read back by fromJson, supplies every key and so takes the plain-constructor path.
     */
    override fun toJson(
        writer: JsonWriter,
        value: UserCard?,
    ) {
        // A null value is rejected rather than written as JSON null. The message points callers to
        // nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key string here must equal its counterpart in options. Otherwise values written by
        // this adapter would be skipped as unknown when read back, and their properties would fall
        // back to defaults.
        writer.name("active_id")
        intAdapter.toJson(writer, value.activeId)
        writer.name("buy_time")
        stringAdapter.toJson(writer, value.buyTime)
        writer.name("card_id")
        intAdapter.toJson(writer, value.cardId)
        writer.name("card_status")
        intAdapter.toJson(writer, value.cardStatus)
        writer.name("cdkey")
        stringAdapter.toJson(writer, value.cdkey)
        writer.name("cost_gold_count")
        // The Float goes out as a JSON number; a non-lenient writer rejects NaN or an infinite
        // value with an exception.
        floatAdapter.toJson(writer, value.costGoldCount)
        writer.name("create_time")
        stringAdapter.toJson(writer, value.createTime)
        writer.name("detail")
        stringAdapter.toJson(writer, value.detail)
        writer.name("game_ids")
        stringAdapter.toJson(writer, value.gameIds)
        writer.name("game_names")
        stringAdapter.toJson(writer, value.gameNames)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("immediately_use")
        intAdapter.toJson(writer, value.immediatelyUse)
        writer.name("ios_product_id")
        stringAdapter.toJson(writer, value.iosProductId)
        writer.name("is_delete")
        intAdapter.toJson(writer, value.isDelete)
        writer.name("kind")
        intAdapter.toJson(writer, value.kind)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("origin_price")
        intAdapter.toJson(writer, value.originPrice)
        writer.name("produce_num")
        intAdapter.toJson(writer, value.produceNum)
        writer.name("release_time")
        stringAdapter.toJson(writer, value.releaseTime)
        writer.name("second_in_num")
        intAdapter.toJson(writer, value.secondInNum)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("up_status")
        intAdapter.toJson(writer, value.upStatus)
        writer.name("update_time")
        stringAdapter.toJson(writer, value.updateTime)
        writer.name("use_day")
        intAdapter.toJson(writer, value.useDay)
        writer.name("use_max")
        intAdapter.toJson(writer, value.useMax)
        writer.name("use_num")
        intAdapter.toJson(writer, value.useNum)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.name("valid_day")
        intAdapter.toJson(writer, value.validDay)
        writer.name("valid_end")
        intAdapter.toJson(writer, value.validEnd)
        writer.name("valid_start")
        intAdapter.toJson(writer, value.validStart)
        writer.name("valid_time")
        stringAdapter.toJson(writer, value.validTime)
        // Closes the object opened by beginObject; every begin on the writer must be matched
        // before the output is complete.
        writer.endObject()
    }
}
