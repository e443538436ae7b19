/*
 * Holds one payment entry read from JSON and passes it between Android components as a Parcelable.
 * Properties map to JSON keys by their @Json names or, where none is given, by their own names,
 * such as pay_picture_id. writeToParcel and Creator.createFromParcel must handle the same eighteen
 * values in the same order as the constructor parameters. Adding or moving a property therefore
 * means changing the constructor and both parcel methods together.
 */
package com.braberio.watermelon.core.model.pay

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//有些参数是没有
@JsonClass(generateAdapter = true)
class PayEntranceAppBean(
    val id:Int,
    val position:Int,
    @Json(name = "pay_kind")
    val payKind:Int,
    @Json(name = "pay_url")
    var payUrl:String,
    val pay_picture_id:Int,
    val platform:String,
    val status:Int,
    @Json(name = "active_id")
    val activeId:Int,
    @Json(name = "pay_name")
    val payName:String,
    @Json(name = "channel_ids")
    val channelIds:String,
    @Json(name = "user_type")
    val userType:String,
    @Json(name = "primary_status")
    val primaryStatus:Int,
    val channel:String,
    @Json(name = "create_time")
    val createTime:String,
    @Json(name = "update_time")
    val updateTime:String,
    val url:String,
    val name:String,
    //这个是排除下没有的参数
    val sort:Int=0
) : Parcelable {
    /**
     * Alias for url, so callers that want the image read the same string that url holds.
     */
    val imageUrl get() = url


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(id)
            writeInt(position)
            writeInt(payKind)
            writeString(payUrl)
            writeInt(pay_picture_id)
            writeString(platform)
            writeInt(status)
            writeInt(activeId)
            writeString(payName)
            writeString(channelIds)
            writeString(userType)
            writeInt(primaryStatus)
            writeString(channel)
            writeString(createTime)
            writeString(updateTime)
            writeString(url)
            writeString(name)
            writeInt(sort)
        }
    }

    class Creator : Parcelable.Creator<PayEntranceAppBean> {
        /**
         * The arguments are positional and match writeToParcel one for one. Each readString()!!
         * throws if the parcel held a null string, because every String property is non-null.
         */
        override fun createFromParcel(parcel: Parcel):PayEntranceAppBean = PayEntranceAppBean(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
        )

        override fun newArray(size: Int): Array<PayEntranceAppBean?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayEntranceAppBean> = Creator()
    }
}
