/*
 * Wraps a list of GameItem for JSON, through a generated Moshi adapter, and for Android parceling.
 * The parcel holds the item count followed by each item, and createFromParcel reads them back in
 * that same order.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameListResponse(
    val list: List<GameItem>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameListResponse> = Creator()
    }

    class Creator : Parcelable.Creator<GameListResponse> {
        override fun createFromParcel(source: Parcel): GameListResponse {
            return GameListResponse(
                source.readInt().let { size ->
                    ArrayList<GameItem>(size).apply {
                        repeat(size) {
                            add(GameItem.CREATOR.createFromParcel(source))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GameListResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With three items the parcel holds 3, then three GameItem records; createFromParcel uses
        // that count to know how many to read.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }
}
