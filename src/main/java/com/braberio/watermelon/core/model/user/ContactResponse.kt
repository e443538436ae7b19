/*
 * Wraps an optional ContactData so it can be read from JSON with Moshi and passed through an
 * Android Parcel. Parceling writes a 1 or 0 flag before the payload, and the Parcel constructor
 * reads that flag back to decide whether to rebuild the data or leave it null.
 */
package com.braberio.watermelon.core.model.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactResponse(val data: ContactData?) : Parcelable {

    /**
     * Must read in the same order writeToParcel writes: first the flag, then ContactData's own
     * fields only when the flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { ContactData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactResponse> {
        override fun createFromParcel(parcel: Parcel) = ContactResponse(parcel)

        override fun newArray(size: Int): Array<ContactResponse?> = arrayOfNulls(size)
    }
}
