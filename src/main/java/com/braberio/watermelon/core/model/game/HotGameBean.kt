/*
 * Parcelable model for a hot game entry. writeToParcel and createFromParcel must handle the nine
 * fields in the same order, because a Parcel stores no field names and any mismatch shifts every
 * later read.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 热门游戏bean
 */
@JsonClass(generateAdapter = true)
data class HotGameBean(
    val gameID: String,
    val atID: String,
    val name: String,
    val gameType: Int,
    val tags: List<String>?,
    val keywords: String,
    val logo: String,
    val coverImage: String,
    val status: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameID)
        parcel.writeString(atID)
        parcel.writeString(name)
        parcel.writeInt(gameType)
        // tags may be null: writeStringList records that, and createStringArrayList then returns
        // null, so tags is the only field read without a non-null assertion.
        parcel.writeStringList(tags)
        parcel.writeString(keywords)
        parcel.writeString(logo)
        parcel.writeString(coverImage)
        parcel.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<HotGameBean> {
        /**
         * Reads mirror the write order exactly, with the two ints at positions four and nine.
         */
        override fun createFromParcel(parcel: Parcel): HotGameBean = HotGameBean(
            gameID = parcel.readString()!!,
            atID = parcel.readString()!!,
            name = parcel.readString()!!,
            gameType = parcel.readInt(),
            tags = parcel.createStringArrayList(),
            keywords = parcel.readString()!!,
            logo = parcel.readString()!!,
            coverImage = parcel.readString()!!,
            status = parcel.readInt()
        )

        override fun newArray(size: Int): Array<HotGameBean?> = arrayOfNulls(size)
    }
}
