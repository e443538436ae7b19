/*
 * Holds one page of game-library results and lets Android pass it between components in a Parcel.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order: total, page,
 * list size, then each GameInfo.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameLibListResponse(
    val total: Int,
    val page: Int,
    val list: List<GameInfo>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameLibListResponse> = Creator()
    }

    class Creator : Parcelable.Creator<GameLibListResponse> {
        override fun createFromParcel(source: Parcel): GameLibListResponse {
            return GameLibListResponse(
                total = source.readInt(),
                page = source.readInt(),
                list = source.readInt().let { size ->
                    ArrayList<GameInfo>(size).apply {
                        repeat(size) {
                            add(GameInfo.CREATOR.createFromParcel(source))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GameLibListResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(page)
        // The size goes before the items so the reader knows how many GameInfo entries follow;
        // e.g. two games give total, page, 2, item, item.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }
}
