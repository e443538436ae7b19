/*
 * Wraps a nullable list of BannerBean for JSON and for parceling. In the parcel an int flag comes
 * first, 0 for a null list and 1 otherwise, then the size, then each bean's fields written by
 * BannerBean.writeToParcel. createFromParcel reads them back in the same order through
 * BannerBean.CREATOR.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerListWrapper(
    val list: List<BannerBean>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag keeps null apart from empty: null writes only 0, while an empty list writes 1 and
     * then size 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (bannerBean in list) {
                bannerBean.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerListWrapper> {
        override fun createFromParcel(parcel: Parcel): BannerListWrapper {
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // List(size) runs the lambda size times in order, and each call reads one bean's
                // six fields from the parcel.
                List(size) { BannerBean.CREATOR.createFromParcel(parcel) }
            }
            return BannerListWrapper(list)
        }

        override fun newArray(size: Int): Array<BannerListWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
