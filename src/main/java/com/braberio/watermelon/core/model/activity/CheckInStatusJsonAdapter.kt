/*
 * Converts CheckInStatus to and from a JSON object using int, boolean and List<Long> adapters
 * obtained once from Moshi. fromJson reads each known key and rejects explicit nulls. It records
 * the keys it saw in mask0, and then either calls the primary constructor when all five were
 * present or the cached defaults constructor otherwise. toJson writes every field back under the
 * same names.
 */
package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CheckInStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInStatus>() {
    /**
     * selectName yields the index in this list, so the when branches 0 to 4 rely on this exact
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consecutiveDays", "todayChecked", "todayReward", "checkInDates", "totalDuration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "consecutiveDays")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "todayChecked")

    /**
     * Built with the boxed Long type because the elements of a List can't be primitives.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "checkInDates")

    @Volatile
    private var constructorRef: Constructor<CheckInStatus>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckInStatus)"

    override fun fromJson(reader: JsonReader): CheckInStatus {
        var consecutiveDays: Int? = 0
        var todayChecked: Boolean? = false
        var todayReward: Int? = 0
        // Left null rather than empty: when the key is missing, bit 3 stays set, so the defaults
        // constructor ignores this null and uses emptyList() from CheckInStatus.
        var checkInDates: List<Long>? = null
        var totalDuration: Int? = 0
        // Bits 0 to 4 stand for the five keys in options order; a read clears its bit, and a bit
        // still set at the end means that field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    consecutiveDays = intAdapter.fromJson(reader)
                    if (consecutiveDays == null) throw Util.unexpectedNull("consecutiveDays", "consecutiveDays", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    todayChecked = booleanAdapter.fromJson(reader)
                    if (todayChecked == null) throw Util.unexpectedNull("todayChecked", "todayChecked", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    todayReward = intAdapter.fromJson(reader)
                    if (todayReward == null) throw Util.unexpectedNull("todayReward", "todayReward", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    checkInDates = listOfLongAdapter.fromJson(reader)
                    // An explicit null list throws; it does not fall back to emptyList().
                    if (checkInDates == null) throw Util.unexpectedNull("checkInDates", "checkInDates", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    totalDuration = intAdapter.fromJson(reader)
                    if (totalDuration == null) throw Util.unexpectedNull("totalDuration", "totalDuration", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"todayChecked":true} gives mask0 = 0xfffffffd, which differs from
        // 0xffffffe0. The else branch therefore yields consecutiveDays 0, todayChecked true,
        // todayReward 0, an empty checkInDates and totalDuration 0.
        if (mask0 == 0xffffffe0.toInt()) {
            return CheckInStatus(
                consecutiveDays = consecutiveDays!!,
                todayChecked = todayChecked!!,
                todayReward = todayReward!!,
                checkInDates = checkInDates as List<Long>,
                totalDuration = totalDuration!!
            )
        } else {
            // The parameter types mirror CheckInStatus's five fields in order, then the Int mask
            // and the marker, so changing those fields means changing this list too.
            val localConstructor = constructorRef ?: CheckInStatus::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(consecutiveDays, todayChecked, todayReward, checkInDates, totalDuration, mask0, null)
        }
    }

    /**
     * Writes all five keys every time, including an empty checkInDates, so default values still
     * appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: CheckInStatus?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consecutiveDays")
        intAdapter.toJson(writer, value_.consecutiveDays)

        writer.name("todayChecked")
        booleanAdapter.toJson(writer, value_.todayChecked)

        writer.name("todayReward")
        intAdapter.toJson(writer, value_.todayReward)

        writer.name("checkInDates")
        listOfLongAdapter.toJson(writer, value_.checkInDates)

        writer.name("totalDuration")
        intAdapter.toJson(writer, value_.totalDuration)

        writer.endObject()
    }
}
