/*
 * Holds a response code and an optional list of Archive values, and flattens them into an Android
 * Parcel and back. writeToParcel and Creator.createFromParcel must agree on one order: code, then
 * the presence flag, then the size, then each Archive through Archive's own parcel code.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveResResp(
    val code: Int,
    val list: List<Archive>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        val list = this.list
        // A leading 0/1 marks whether the list is present.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the elements so the reader knows how many to read and
            // can size its list.
            parcel.writeInt(list.size)
            for (archive in list) {
                archive.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ArchiveResResp> {
        override fun createFromParcel(parcel: Parcel): ArchiveResResp {
            val code = parcel.readInt()
            val list: ArrayList<Archive>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each Archive reads its fields from the current parcel position, so the
                    // elements must be read in the same order they were written.
                    list.add(Archive.CREATOR.createFromParcel(parcel))
                }
            }
            return ArchiveResResp(code, list)
        }

        override fun newArray(size: Int): Array<ArchiveResResp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArchiveResResp> = Creator()
    }
}
