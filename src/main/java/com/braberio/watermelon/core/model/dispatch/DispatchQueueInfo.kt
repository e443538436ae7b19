/*
 * Holds a queue status snapshot that is decoded from JSON through Moshi and passed between Android
 * components as a Parcelable. The @Json names map the snake_case keys onto the seven constructor
 * properties, and the three getters give other names for waitNum, totalNum and waitFastQueueNum.
 * Writing to and reading from a Parcel must use the same field order, which is the constructor
 * order.
 */
package com.braberio.watermelon.core.model.dispatch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi finds the adapter by looking for a class named
 * DispatchQueueInfoJsonAdapter in this package.
 */
@JsonClass(generateAdapter = true)
data class DispatchQueueInfo(
    @Json(name = "is_use_fast_queue_prop") val isUseFastQueueProp: Boolean,
    @Json(name = "last_user_wait_second") val lastUserWaitSecond: Int,
    @Json(name = "total_num") val totalNum: Int,
    @Json(name = "wait_fast_queue_num") val waitFastQueueNum: Int,
    @Json(name = "wait_num") val waitNum: Int,
    @Json(name = "wait_second") val waitSecond: Int,
    @Json(name = "wait_vip_num") val waitVipNum: Int
) : Parcelable {
    // Names the queue screen reads.
    val queuePosition get() = waitNum
    val totalCount get() = totalNum
    val fastQueueCount get() = waitFastQueueNum

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and createFromParcel reads any nonzero value back as
        // true.
        out.writeInt(if (isUseFastQueueProp) 1 else 0)
        out.writeInt(lastUserWaitSecond)
        out.writeInt(totalNum)
        out.writeInt(waitFastQueueNum)
        out.writeInt(waitNum)
        out.writeInt(waitSecond)
        out.writeInt(waitVipNum)
    }

    class Creator : Parcelable.Creator<DispatchQueueInfo> {
        override fun createFromParcel(parcel: Parcel): DispatchQueueInfo {
            // Arguments are read by position, so each readInt must match the order in
            // writeToParcel; swapping two writes would silently swap two fields.
            return DispatchQueueInfo(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DispatchQueueInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DispatchQueueInfo> = Creator()
    }
}
