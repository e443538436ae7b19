/*
 * Holds one page of hot games with its page number and total count. It can be read from JSON and
 * passed between Android components as a Parcelable. The parcel layout is total, page, the list
 * size, then each item in order, and Creator must read it back in exactly that order.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A page of [HotGameBean] items together with the total count.
 */
@JsonClass(generateAdapter = true)
class HotGames(
        val total : Int,

        val page :Int,

        val list : List<HotGameBean>

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HotGames> = Creator()
    }

    class Creator : Parcelable.Creator<HotGames> {
        override fun createFromParcel(source: Parcel): HotGames {
            val total = source.readInt()
            val page = source.readInt()
            // The stored size says how many item records follow. For example, 3 means three
            // HotGameBean reads, and 0 means none.
            val listSize = source.readInt()
            val list = ArrayList<HotGameBean>(listSize)
            repeat(listSize) {
                list.add(HotGameBean.CREATOR.createFromParcel(source))
            }
            return HotGames(total, page, list)
        }

        override fun newArray(size: Int): Array<HotGames?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(page)
        dest.writeInt(list.size)
        list.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

}
