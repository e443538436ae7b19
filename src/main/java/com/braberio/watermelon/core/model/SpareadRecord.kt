/*
 * SpareadRecord holds a nullable list of SpareadRecords and a count, and it is filled from JSON by
 * a Moshi-generated adapter. It is also Parcelable, with code written by hand. writeToParcel
 * writes a presence flag, then the list size and each element, then the count.
 * Creator.createFromParcel must read these values back in exactly the same order.
 */
package com.braberio.watermelon.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpareadRecord(
    @Json(name = "SpareadRecords")
    var spareadRecords: List<SpareadRecords>?,
    @Json(name = "Count")
    val count: Int
) : Parcelable {
    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for a Parcelable's
     * creator.
     */
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SpareadRecord> = Creator()
    }

    class Creator : Parcelable.Creator<SpareadRecord> {
        override fun createFromParcel(parcel: Parcel): SpareadRecord {
            // A leading 0 marks a null list; otherwise the size and the elements follow.
            val list: ArrayList<SpareadRecords>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // A size of 0 gives an empty list, not null; only the leading flag produces null.
                while (i != size) {
                    // Elements are read by SpareadRecords.CREATOR, which must read what
                    // SpareadRecords.writeToParcel writes.
                    list.add(SpareadRecords.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The count comes last, after all list elements have been read.
            val count = parcel.readInt()
            return SpareadRecord(list, count)
        }

        override fun newArray(size: Int): Array<SpareadRecord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val records = spareadRecords
        if (records == null) {
            parcel.writeInt(0)
        } else {
            // The reader tests only for 0, so this 1 just marks the list as present.
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            for (record in records) {
                record.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(count)
    }
}
