/*
 * Converts CheckInResult to and from a JSON object with four integer keys. fromJson reads the
 * object once and stores each known key through the shared intAdapter. It also clears that key's
 * bit in mask0, then builds the result directly when every key was seen, or through the cached
 * defaults constructor when some were missing. toJson always writes all four keys in a fixed
 * order.
 */
package com.braberio.watermelon.core.model.activity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CheckInResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInResult>() {
    /**
     * selectName returns the position of the key in this list, so the when branches 0 to 3 must
     * keep this order; -1 means an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "duration", "consecutiveDays", "totalDuration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Looked up on the first object that misses a key and reused afterwards; threads racing here
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CheckInResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckInResult)"

    override fun fromJson(reader: JsonReader): CheckInResult {
        var id: Int? = 0
        var duration: Int? = 0
        var consecutiveDays: Int? = 0
        var totalDuration: Int? = 0
        // Starts with every bit set; bit n is cleared once key n is read, and any bit still set
        // tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default, while a
                    // repeated key just overwrites the earlier value.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    duration = intAdapter.fromJson(reader)
                    if (duration == null) throw Util.unexpectedNull("duration", "duration", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    consecutiveDays = intAdapter.fromJson(reader)
                    if (consecutiveDays == null) throw Util.unexpectedNull("consecutiveDays", "consecutiveDays", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    totalDuration = intAdapter.fromJson(reader)
                    if (totalDuration == null) throw Util.unexpectedNull("totalDuration", "totalDuration", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when the low four bits are all cleared. For example, {"id":1,"duration":5}
        // leaves mask0 at 0xfffffffc, so the else branch runs and consecutiveDays and
        // totalDuration take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return CheckInResult(
                id = id!!,
                duration = duration!!,
                consecutiveDays = consecutiveDays!!,
                totalDuration = totalDuration!!
            )
        } else {
            // The lookup asks for four Ints, then the Int mask and the marker; the zero
            // placeholders in the locals are ignored wherever the mask bit is still set.
            val localConstructor = constructorRef ?: CheckInResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(id, duration, consecutiveDays, totalDuration, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckInResult?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)

        writer.name("consecutiveDays")
        intAdapter.toJson(writer, value_.consecutiveDays)

        writer.name("totalDuration")
        intAdapter.toJson(writer, value_.totalDuration)

        writer.endObject()
    }
}
