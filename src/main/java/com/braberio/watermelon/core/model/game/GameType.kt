/*
 * Parcelable model that carries a required list of tag strings, written and read as a single
 * string list.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 游戏类型
 */
@JsonClass(generateAdapter = true)
data class GameType(
    val tags: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(tags)
    }

    companion object CREATOR : Parcelable.Creator<GameType> {
        /**
         * The non-null assertion relies on writeToParcel always storing the non-nullable tags
         * list, so a list is present to read back.
         */
        override fun createFromParcel(parcel: Parcel): GameType = GameType(
            tags = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<GameType?> = arrayOfNulls(size)
    }
}
