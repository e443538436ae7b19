/*
 * Converts DispatchQueueInfo to and from JSON with Moshi, requiring all seven snake_case keys and
 * rejecting any that is null or absent. fromJson walks the object once and matches each key
 * against the options table by index. It stores each value in a nullable local, then checks that
 * every local was filled before building the instance. toJson writes all seven keys in a fixed
 * order and refuses a null instance. One Boolean adapter and one Int adapter, taken from the Moshi
 * instance at construction, convert the individual values in both directions.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DispatchQueueInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DispatchQueueInfo>() {
    /**
     * The index of each name here is the when branch in fromJson that handles it, so reordering
     * this list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_use_fast_queue_prop",
        "last_user_wait_second",
        "total_num",
        "wait_fast_queue_num",
        "wait_num",
        "wait_second",
        "wait_vip_num"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isUseFastQueueProp"
    )

    /**
     * This one adapter serves all six Int properties, even though it is requested under the name
     * lastUserWaitSecond.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "lastUserWaitSecond"
    )

    override fun toString(): String {
        // The capacity 39 is exactly the length of GeneratedJsonAdapter(DispatchQueueInfo): 21 +
        // 17 + 1.
        val sb: StringBuilder = StringBuilder(39).append("GeneratedJsonAdapter(")
            .append("DispatchQueueInfo").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): DispatchQueueInfo {
        try {
            reader.beginObject()
            // Each local stays null until its key is read, so a null afterwards means the key
            // never appeared, and the checks after endObject turn that into missingProperty.
            var isUseFastQueueProp: Boolean? = null
            var lastUserWaitSecond: Int? = null
            var totalNum: Int? = null
            var waitFastQueueNum: Int? = null
            var waitNum: Int? = null
            var waitSecond: Int? = null
            var waitVipNum: Int? = null
            while (reader.hasNext()) {
                // selectName returns the position of the key in options, or -1 for a key that is
                // not listed; for example, wait_num gives 4.
                val i = reader.selectName(this.options)
                when (i) {
                    -1 -> {
                        // Unknown keys are skipped together with their values, so extra fields in
                        // the input do not make decoding fail.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // An explicit JSON null is rejected here with unexpectedNull, which is
                        // separate from the missing-key case; if a key repeats, the later value
                        // overwrites the earlier one.
                        isUseFastQueueProp = this.booleanAdapter.fromJson(reader)
                        if (isUseFastQueueProp == null) {
                            val unexpectedNull: JsonDataException =
                                Util.unexpectedNull(
                                    "isUseFastQueueProp", "is_use_fast_queue_prop",
                                    reader
                                )
                            throw unexpectedNull
                        }
                    }

                    1 -> {
                        lastUserWaitSecond = this.intAdapter.fromJson(reader)
                        if (lastUserWaitSecond == null) {
                            val unexpectedNull: JsonDataException =
                                Util.unexpectedNull(
                                    "lastUserWaitSecond", "last_user_wait_second",
                                    reader
                                )
                            throw unexpectedNull
                        }
                    }

                    2 -> {
                        totalNum = this.intAdapter.fromJson(reader)
                        if (totalNum == null) {
                            val unexpectedNull: JsonDataException =
                                Util.unexpectedNull("totalNum", "total_num", reader)
                            throw unexpectedNull
                        }
                    }

                    3 -> {
                        waitFastQueueNum = this.intAdapter.fromJson(reader)
                        if (waitFastQueueNum == null) {
                            val unexpectedNull: JsonDataException =
                                Util.unexpectedNull(
                                    "waitFastQueueNum", "wait_fast_queue_num",
                                    reader
                                )
                            throw unexpectedNull
                        }
                    }

                    4 -> {
                        waitNum = this.intAdapter.fromJson(reader)
                        if (waitNum == null) {
                            val unexpectedNull: JsonDataException =
                                Util.unexpectedNull("waitNum", "wait_num", reader)
                            throw unexpectedNull
                        }
                    }

                    5 -> {
                        waitSecond = this.intAdapter.fromJson(reader)
                        if (waitSecond == null) {
                            val unexpectedNull: JsonDataException =
                                Util.unexpectedNull("waitSecond", "wait_second", reader)
                            throw unexpectedNull
                        }
                    }

                    6 -> {
                        waitVipNum = this.intAdapter.fromJson(reader)
                        if (waitVipNum == null) {
                            val unexpectedNull: JsonDataException =
                                Util.unexpectedNull("waitVipNum", "wait_vip_num", reader)
                            throw unexpectedNull
                        }
                    }
                }
            }
            reader.endObject()
            // Missing keys are checked in declaration order, so when several are absent the error
            // names the first one, for example is_use_fast_queue_prop before total_num.
            if (isUseFastQueueProp == null) {
                val missingProperty: JsonDataException =
                    Util.missingProperty("isUseFastQueueProp", "is_use_fast_queue_prop", reader)
                throw missingProperty
            }
            // Copying the value into a non-null val lets the constructor call take a Boolean
            // rather than a Boolean?.
            val isUseFastQueuePropValue: Boolean = isUseFastQueueProp
            if (lastUserWaitSecond == null) {
                val missingProperty: JsonDataException =
                    Util.missingProperty("lastUserWaitSecond", "last_user_wait_second", reader)
                throw missingProperty
            }
            val lastUserWaitSecondValue: Int = lastUserWaitSecond
            if (totalNum == null) {
                val missingProperty: JsonDataException =
                    Util.missingProperty("totalNum", "total_num", reader)
                throw missingProperty
            }
            val totalNumValue: Int = totalNum
            if (waitFastQueueNum == null) {
                val missingProperty: JsonDataException =
                    Util.missingProperty("waitFastQueueNum", "wait_fast_queue_num", reader)
                throw missingProperty
            }
            val waitFastQueueNumValue: Int = waitFastQueueNum
            if (waitNum == null) {
                val missingProperty: JsonDataException =
                    Util.missingProperty("waitNum", "wait_num", reader)
                throw missingProperty
            }
            val waitNumValue: Int = waitNum
            if (waitSecond == null) {
                val missingProperty: JsonDataException =
                    Util.missingProperty("waitSecond", "wait_second", reader)
                throw missingProperty
            }
            val waitSecondValue: Int = waitSecond
            if (waitVipNum == null) {
                val missingProperty: JsonDataException =
                    Util.missingProperty("waitVipNum", "wait_vip_num", reader)
                throw missingProperty
            }
            // waitVipNum is passed as it is, because after the null check above it is smart-cast
            // to Int.
            return DispatchQueueInfo(
                isUseFastQueuePropValue, lastUserWaitSecondValue, totalNumValue,
                waitFastQueueNumValue, waitNumValue, waitSecondValue, waitVipNum
            )
        } catch (undeclared: Throwable) {
            // rethrow throws its argument itself, so any exception, including the
            // JsonDataException thrown above, leaves fromJson unchanged; the throw here only gives
            // the compiler a thrown expression.
            throw rethrow(undeclared)
        }
    }

    override fun toJson(writer: JsonWriter, info: DispatchQueueInfo?) {
        if (info == null) {
            // Nullable values have to go through a nullSafe wrapper, because this adapter only
            // writes an instance that is present.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options list, and each value goes through the
        // shared Boolean or Int adapter.
        writer.beginObject()
        writer.name("is_use_fast_queue_prop")
        this.booleanAdapter.toJson(writer, info.isUseFastQueueProp)
        writer.name("last_user_wait_second")
        this.intAdapter.toJson(writer, info.lastUserWaitSecond)
        writer.name("total_num")
        this.intAdapter.toJson(writer, info.totalNum)
        writer.name("wait_fast_queue_num")
        this.intAdapter.toJson(writer, info.waitFastQueueNum)
        writer.name("wait_num")
        this.intAdapter.toJson(writer, info.waitNum)
        writer.name("wait_second")
        this.intAdapter.toJson(writer, info.waitSecond)
        writer.name("wait_vip_num")
        this.intAdapter.toJson(writer, info.waitVipNum)
        writer.endObject()
    }

    /**
     * The return type is RuntimeException only so that callers can write throw rethrow(...); the
     * method never returns.
     */
    private fun rethrow(thrown: Throwable): RuntimeException {
        throw thrown
    }
}
