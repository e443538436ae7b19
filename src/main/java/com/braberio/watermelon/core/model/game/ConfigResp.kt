/*
 * Carries a single Long time that can be read from JSON or parceled. The parcel holds only that
 * long: writeToParcel writes it, and the Parcel constructor, reached through CREATOR, reads it
 * back.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigResp(
    val time: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
    }

    companion object CREATOR : Parcelable.Creator<ConfigResp> {
        override fun createFromParcel(parcel: Parcel): ConfigResp {
            return ConfigResp(parcel)
        }

        override fun newArray(size: Int): Array<ConfigResp?> {
            return arrayOfNulls(size)
        }
    }
}
