/*
 * Holds one play record of five fields and lets it travel both as Moshi JSON and through Android
 * Parcels. writeToParcel and Creator.createFromParcel must handle the fields in the same order, or
 * values land in the wrong properties.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastPlay(
    val playToken: String,
    val deviceID: String,
    val status: Int,
    val gameID: String,
    val remoteID: String
) : Parcelable
{
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playToken)
        dest.writeString(deviceID)
        dest.writeInt(status)
        dest.writeString(gameID)
        dest.writeString(remoteID)
    }

    class Creator : Parcelable.Creator<LastPlay> {
        override fun createFromParcel(source: Parcel): LastPlay {
            // Reads the fields in exactly the order writeToParcel wrote them; a string that reads
            // back as null fails at the !! with a NullPointerException.
            return LastPlay(
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
        }
        override fun newArray(size: Int): Array<LastPlay?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastPlay> = Creator()
    }
}
