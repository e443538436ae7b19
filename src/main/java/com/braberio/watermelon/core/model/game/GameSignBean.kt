/*
 * Holds an optional SignInfo and writes it to a Parcel as a presence flag followed by the
 * SignInfo's own data.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSignBean(
    val info: SignInfo?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The 1 or 0 flag must come first, because createFromParcel reads it to decide whether any
     * SignInfo data follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GameSignBean> {
        override fun createFromParcel(parcel: Parcel): GameSignBean = GameSignBean(
            info = if (parcel.readInt() == 0) null
            else SignInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<GameSignBean?> = arrayOfNulls(size)
    }
}
