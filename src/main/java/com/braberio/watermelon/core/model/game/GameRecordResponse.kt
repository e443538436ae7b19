/*
 * A paged response of game records in which the total, the page number and the list may each be
 * absent. Moshi handles its JSON form. Its Parcel form writes a presence flag before each field so
 * that null survives the trip. Reading must consume values in exactly the order writeToParcel
 * produced them.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameRecordResponse(
    val total: Int?,
    val page: Int?,
    val list: List<GameRecord>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag (0 = null, 1 = present).
        out.writeInt(if (total == null) 0 else 1)
        total?.let { out.writeInt(it) }
        out.writeInt(if (page == null) 0 else 1)
        page?.let { out.writeInt(it) }
        out.writeInt(if (list == null) 0 else 1)
        // The list is written as its size followed by each record inline, with no per-element
        // flag, because the elements are non-null.
        list?.let { list ->
            out.writeInt(list.size)
            list.forEach { record ->

                record.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GameRecordResponse> {
        override fun createFromParcel(parcel: Parcel): GameRecordResponse {
            // Follows the write order. For example, total = null, page = 2 and an empty list were
            // written as 0, 1, 2, 1, 0 and are read back in that sequence.
            return GameRecordResponse(
                total = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                page = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                list = parcel.readInt().let { if (it == 0) null else {
                    val size = parcel.readInt()
                    // The ArrayList is preallocated with the written size.
                    ArrayList<GameRecord>(size).apply {

                        for (i in 0 until size) {

                            // Each record consumes exactly what GameRecord.writeToParcel wrote,
                            // which leaves the parcel positioned at the next record.
                            add(GameRecord.CREATOR.createFromParcel(parcel))
                        }
                    }
                } }
            )
        }

        override fun newArray(size: Int): Array<GameRecordResponse?> {
            return arrayOfNulls(size)
        }
    }
}
