/*
 * GameInfo is an immutable game description that can be built from JSON through the Moshi adapter
 * in GameInfoJsonAdapter and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: fields are written and read back in the same
 * fixed order, with no field names in the stream. Only tags may be null.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameInfo(
         val gameID:String,
         val atID:String,
         val name:String,
         val gameType:Int,
         val tags:List<String>?,
         val keywords:String,
         val logo:String,
         val coverImage:String,
         val status:Int):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here (three strings, an Int, the tags list, three strings, an Int) is the
     * exact read order in createFromParcel, so reordering, adding or removing a field needs the
     * same change in both places or later values are read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameID)
        out.writeString(atID)
        out.writeString(name)
        out.writeInt(gameType)
        // writeStringList accepts a null list and createStringArrayList reads it back as null, so
        // a null tags survives the round trip as null rather than an empty list.
        out.writeStringList(tags)
        out.writeString(keywords)
        out.writeString(logo)
        out.writeString(coverImage)
        out.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<GameInfo> {
        override fun createFromParcel(parcel: Parcel): GameInfo {
            // The !! on each readString throws if a null string comes back, which only happens
            // when the parcel was not written by writeToParcel above or the field order drifted.
            return GameInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameInfo?> {
            return arrayOfNulls(size)
        }
    }

}
