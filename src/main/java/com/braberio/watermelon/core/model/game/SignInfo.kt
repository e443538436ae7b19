/*
 * Holds ten nullable strings that Moshi reads and writes through its JSON adapter, and that
 * Android can pass between components as a Parcelable. writeToParcel and the nested Creator must
 * handle the fields in the same order, because a parcel stores values by position rather than by
 * name.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInfo(
    val appID: String?,
    var appendValue: String?,
    val businessGameId: String?,
    val clientType: String?,
    val gameID: String?,
    val protoData: String?,
    val sign: String?,
    val signType: String?,
    val timeStamp: String?,
    val userInfo: String?,

    ) : Parcelable {

    /**
     * Writes every field in constructor order, appID first and userInfo last. A null field is
     * written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appID)
        parcel.writeString(appendValue)
        parcel.writeString(businessGameId)
        parcel.writeString(clientType)
        parcel.writeString(gameID)
        parcel.writeString(protoData)
        parcel.writeString(sign)
        parcel.writeString(signType)
        parcel.writeString(timeStamp)
        parcel.writeString(userInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SignInfo> {
        override fun createFromParcel(parcel: Parcel): SignInfo {
            return SignInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SignInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInfo> = Creator()
    }


}
