/*
 * Holds a user's account profile decoded from JSON and passes it between Android components as a
 * Parcelable. Moshi maps the JSON keys to properties through a generated adapter, and keys absent
 * from the JSON take the constructor defaults. writeToParcel and Creator.createFromParcel are a
 * matched pair that flatten and rebuild every property in one fixed order. The companion's CREATOR
 * hands that Creator to the platform.
 */
package com.braberio.watermelon.core.model.login

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
data class UserInfo(
    @param:Json(name = "userID")
    val userId: String? = null,
    @param:Json(name = "nickname")
    val nickname: String = "",
    @param:Json(name = "phone")
    val phone: String = "",
    @param:Json(name = "openID")
    val openID: String = "",

    @Json(name = "level")
    val level: Int = 0,

    @Json(name = "duration")
    val duration: Int = 0,
    @param:Json(name = "inviteCode")
    val inviteCode: String = "",
    @param:Json(name = "realName")
    val realName: String = "",
    @param:Json(name = "idCard")
    val idCard: String = "",
    @param:Json(name = "expires")
    val expires: Long = 0,
    @param:Json(name = "orders")
    val orders: Int = 0,
    @param:Json(name = "channelCode")
    val channelCode: String = "",
    @param:Json(name = "avatar")
    val avatar: String? = null,
    @param:Json(name = "unionID")
    val unionID: String? = null,
    @param:Json(name = "unread")
    val unreadCount: Int = 0
) : Parcelable {
    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all fifteen properties in declared order. createFromParcel must read them in exactly
     * this order and with the same types, since a Parcel carries no field names and any mismatch
     * shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(nickname)
        dest.writeString(phone)
        dest.writeString(openID)
        dest.writeInt(level)
        dest.writeInt(duration)
        dest.writeString(inviteCode)
        dest.writeString(realName)
        dest.writeString(idCard)
        dest.writeLong(expires)
        dest.writeInt(orders)
        dest.writeString(channelCode)
        dest.writeString(avatar)
        dest.writeString(unionID)
        dest.writeInt(unreadCount)
    }

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Non-null String properties were written from non-null values, so the !! casts hold
            // while the order matches writeToParcel; userId, avatar and unionID may come back
            // null.
            return UserInfo(
                userId = parcel.readString(),
                nickname = parcel.readString()!!,
                phone = parcel.readString()!!,
                openID = parcel.readString()!!,
                level = parcel.readInt(),
                duration = parcel.readInt(),
                inviteCode = parcel.readString()!!,
                realName = parcel.readString()!!,
                idCard = parcel.readString()!!,
                expires = parcel.readLong(),
                orders = parcel.readInt(),
                channelCode = parcel.readString()!!,
                avatar = parcel.readString(),
                unionID = parcel.readString(),
                unreadCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }
}
