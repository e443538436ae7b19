/*
 * Holds five optional contact strings that Moshi can serialize and that can pass through an
 * Android Parcel. writeToParcel and the nested Creator must agree on the order qq, tel, wechat,
 * company, beian, because Parcel values are read back by position, not by name.
 */
package com.braberio.watermelon.core.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactData(
    val qq: String?,
    val tel: String?,
    val wechat: String?,
    val company: String?,
    val beian: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(qq)
        writeString(tel)
        writeString(wechat)
        writeString(company)
        writeString(beian)
    }

    class Creator : Parcelable.Creator<ContactData> {
        /**
         * Reads in the same order that writeToParcel writes. readString gives back null for a null
         * that was written, so each field stays nullable across the round trip.
         */
        override fun createFromParcel(parcel: Parcel) = ContactData(
            qq = parcel.readString(),
            tel = parcel.readString(),
            wechat = parcel.readString(),
            company = parcel.readString(),
            beian = parcel.readString()
        )

        override fun newArray(size: Int): Array<ContactData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactData> = Creator()
    }
}
