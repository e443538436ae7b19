/*
 * Holds one banner entry of five strings and an integer sort key, and can be read from JSON
 * through Moshi or passed between Android components as a Parcelable. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them, and CREATOR sends unparceling to
 * that constructor.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerBean (
    val bannerName: String,
    val jumpType: String,
    val gameID: String,
    val jumpUrl: String,
    val promoImage: String,
    val sort: Int,
) : Parcelable {
    /**
     * Reads five strings and then one int, matching writeToParcel; the !! throws if a string slot
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel format, and BannerListWrapper writes these bytes inline, so any
     * change must be mirrored in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerName)
        parcel.writeString(jumpType)
        parcel.writeString(gameID)
        parcel.writeString(jumpUrl)
        parcel.writeString(promoImage)
        parcel.writeInt(sort)
    }

    companion object CREATOR : Parcelable.Creator<BannerBean> {
        override fun createFromParcel(parcel: Parcel): BannerBean {
            return BannerBean(parcel)
        }

        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }
    }

}
