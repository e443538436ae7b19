/*
 * An immutable played-game entry that Moshi serializes through a generated adapter and that
 * Android can pass inside a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same
 * order and types: three strings, a string list, a string, then three longs.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameRecord(
    val token: String,
    val gameID: String,
    val name: String,
    val tags: List<String>,
    val coverImage: String,
    val startTime: Long,
    val stopTime: Long,
    val duration: Long
) : Parcelable {
    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.token)
        out.writeString(this.gameID)
        out.writeString(this.name)
        out.writeStringList(this.tags)
        out.writeString(this.coverImage)
        out.writeLong(this.startTime)
        out.writeLong(this.stopTime)
        out.writeLong(this.duration)
    }

    companion object CREATOR : Parcelable.Creator<GameRecord> {
        /**
         * The non-null assertions hold because every property is non-null, so writeToParcel always
         * writes each value.
         */
        override fun createFromParcel(parcel: Parcel): GameRecord =
            GameRecord(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<GameRecord?> = arrayOfNulls(size)
    }
}
