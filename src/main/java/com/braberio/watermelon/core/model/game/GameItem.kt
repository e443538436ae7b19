/*
 * GameItem holds one game as an immutable entry with a publish time and a sort value, and can be
 * passed between Android components as a Parcelable. The JsonClass annotation asks Moshi for a
 * generated adapter, as GameInfo has. writeToParcel and CREATOR.createFromParcel must use the same
 * field order and types, because the parcel stores only the values.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameItem(
        val gameName: String,
        val gameID: String,
        val status: Int,
        val publishTime: Long,
        val coverImage: String,
        val logo: String,
        val tags: List<String>?,
        val sort: Int,
        val gameType: Int):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is two strings, an Int, a Long, two strings, the tags list and two Ints, and
     * createFromParcel reads the same sequence. The fields overlap with GameInfo but come in a
     * different order, so the two parcel layouts cannot be swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameName)
        out.writeString(gameID)
        out.writeInt(status)
        // publishTime is written with writeLong and must be read with readLong; reading it as an
        // Int would shift every later field.
        out.writeLong(publishTime)
        out.writeString(coverImage)
        out.writeString(logo)
        // A null tags list is written so that createStringArrayList returns null again on read.
        out.writeStringList(tags)
        out.writeInt(sort)
        out.writeInt(gameType)
    }
    companion object CREATOR : Parcelable.Creator<GameItem> {
        /**
         * The !! on each readString fails only if a null string was read, which means the parcel
         * did not come from writeToParcel above.
         */
        override fun createFromParcel(parcel: Parcel): GameItem {
            return GameItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.readInt(),
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<GameItem?> {
            return arrayOfNulls(size)
        }
    }

}
