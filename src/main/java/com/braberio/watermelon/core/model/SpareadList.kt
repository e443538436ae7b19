/*
 * Holds a list of three-field Sparead entries plus a count, read from the JSON keys Spareads and
 * Count and passed through an Android Parcel. Each class writes its fields to the parcel, and its
 * Creator reads them back in exactly that order. Any change to the fields must update both sides.
 */
package com.braberio.watermelon.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpareadList(
    @Json(name = "Spareads") var spareads: MutableList<Sparead> = mutableListOf(),
    @Json(name = "Count") val count: Int)
    : Parcelable {

    @JsonClass(generateAdapter = true)
    data class Sparead(
        @Json(name = "ID") val id: Int,
        @Json(name = "name") val name: String,
        @Json(name = "index") val index: Int)
        : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
            writeInt(id)
            writeString(name)
            writeInt(index)
        }

        class Creator : Parcelable.Creator<Sparead> {
            override fun createFromParcel(source: Parcel): Sparead = Sparead(
                source.readInt(), source.readString()!!, source.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<Sparead>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sparead> = Creator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // The size goes first so that createFromParcel knows how many entries to read before
        // count. count is written on its own and is never checked against the list size.
        writeInt(spareads.size)
        for (sparead in spareads) {
            sparead.writeToParcel(this, flag)
        }
        writeInt(count)
    }

    class Creator : Parcelable.Creator<SpareadList> {
        override fun createFromParcel(source: Parcel): SpareadList {
            val size = source.readInt()
            return SpareadList(
                spareads = ArrayList<Sparead>(size).apply {
                    repeat(size) { add(Sparead.CREATOR.createFromParcel(source)) }
                },
                count = source.readInt())
        }
        override fun newArray(size: Int) = arrayOfNulls<SpareadList>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpareadList> = Creator()
    }
}
