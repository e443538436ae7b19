/*
 * Holds one game record, as decoded from JSON by a Moshi adapter, and lets it be passed through an
 * Android Parcel. writeToParcel and the nested Creator must agree on field order and encoding. Any
 * field added, removed or reordered must change both sides in step, or every later value is read
 * as the wrong type.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 游戏实体
 */
@JsonClass(generateAdapter = true)
data class GameBean(
    val atID: String,
    val coverImage: String,
    val gameID: String,
    val gameType: Int,
    val inputMethods: List<String>?,
    val keyboard: String?,
    val keywords: String?,
    val logo: String,
    val name: String,
    val status: Long,
    val tags: List<String>?,
    val xbox: String?,
    // 游戏内容
    val content: String?,
    // 游戏修改器开关
    val modifierStatus: Int?,
    // 游戏修改器数据
    val modifierData: String?,
    // 视频url地址
    var videoUrl: String?,
) : Parcelable {

    /**
     * Writes the fields in constructor order. Creator.createFromParcel reads them back by
     * position, so this order is the wire format. Nullable strings and lists go through
     * writeString and writeStringList, which also encode null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(atID)
        parcel.writeString(coverImage)
        parcel.writeString(gameID)
        parcel.writeInt(gameType)
        parcel.writeStringList(inputMethods)
        parcel.writeString(keyboard)
        parcel.writeString(keywords)
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeLong(status)
        parcel.writeStringList(tags)
        parcel.writeString(xbox)
        parcel.writeString(content)
        // Presence flag (0 = null, 1 = present) followed by the value when present
        if (modifierStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modifierStatus)
        }
        parcel.writeString(modifierData)
        parcel.writeString(videoUrl)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameBean> {
        /**
         * Rebuilds the bean from positional reads in the same order writeToParcel used. The !! on
         * atID, coverImage, gameID, logo and name throws a NullPointerException if the parcel held
         * null there. modifierStatus first reads its presence flag: a flag of 0 gives null without
         * a second read.
         */
        override fun createFromParcel(parcel: Parcel): GameBean {
            return GameBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameBean> = Creator()
    }

}
