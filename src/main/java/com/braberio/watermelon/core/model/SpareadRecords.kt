/*
 * Describes a record that links a Sparead and a SpareadModule to a Game, with the server's keys
 * read by Moshi. Parcelling is written by hand: writeToParcel writes each field with writeValue,
 * and Creator reads them back in the same order into the constructor. Any field added to the
 * constructor needs a write and a read at the same position in both lists. Two alias getters
 * expose gamePic and index under other names.
 */
package com.braberio.watermelon.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a null default except spareadModule, which Kotlin callers must always pass, even
 * as null.
 */
@JsonClass(generateAdapter = true)
data class SpareadRecords(
    @Json(name = "ID") val ID: Int? = null,
    @Json(name = "CreatedAt") val createdAt: String? = null,
    @Json(name = "UpdatedAt") val updatedAt: String? = null,
    @Json(name = "DeletedAt") val deletedAt: String? = null,
    @Json(name = "sparead_id") val spareadId: Int? = null,
    @Json(name = "Sparead") val sparead: Sparead? = null,
    @Json(name = "sparead_model_id") val spareadModelId: Int? = null,
    @Json(name = "SpareadModule") val spareadModule: SpareadModule?,
    @Json(name = "game_id") val gameId: Int? = null,
    @Json(name = "Game") val game: Game? = null,
    @Json(name = "show_kind") val showKind: Int? = null,
    @Json(name = "show_h5_url") val showH5Url: String? = null,
    @Json(name = "tag") val tag: String? = null,
    @Json(name = "index") val index: Int? = null,
    @Json(name = "game_info") val gameInfo: String? = null,
    @Json(name = "game_pic") val gamePic: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "channel") val channel: String? = null,
    @Json(name = "degree_heat") val degreeHeat: Int? = null,
    @Json(name = "module_type") val moduleType: Int? = null,
    @Json(name = "on_line_time") val onLineTime: String? = null,
    @Json(name = "pic_vertical") val picVertical: String? = null,
    @Json(name = "on_time") val onTime: String? = null,
    @Json(name = "off_time") val offTime: String? = null,
    @Json(name = "platform_win") val platformWin: Int? = null,
    @Json(name = "platform_android") val platformAndroid: Int? = null,
    @Json(name = "platform_mac") val platformMac: Int? = null,
    @Json(name = "platform_ott") val platformOtt: Int? = null,
    @Json(name = "platform_web") val platformWeb: Int? = null,
    @Json(name = "platform_ios") val platformIos: Int? = null,
    @Json(name = "compilation_id") val compilationId: Int? = null,
    @Json(name = "kinds") val kinds: String? = null,
    @Json(name = "channels") val channels: String? = null,
    @Json(name = "channel_ids") val channelIds: String? = null,
    @Json(name = "channel_switch") val channelSwitch: Int? = null,
) : Parcelable {
    // Reads gamePic, not Game.imageUrl, so a record's own picture wins even when it nests a game.
    val imageUrl get() = gamePic
    // Same value as index.
    val sort get() = index

    // 0, because no file descriptors are written.
    override fun describeContents(): Int = 0

    /**
     * writeValue keeps nulls, so every field, nullable or not, is written in declaration order and
     * read back in the same order by Creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeValue(createdAt)
        parcel.writeValue(updatedAt)
        parcel.writeValue(deletedAt)
        parcel.writeValue(spareadId)
        // writeValue of a Parcelable stores its class name before its content, which is why
        // Creator reads with a class loader.
        parcel.writeValue(sparead)
        parcel.writeValue(spareadModelId)
        // writeValue accepts only types that Parcel can write, such as Parcelable or Serializable,
        // so SpareadModule must be one of these.
        parcel.writeValue(spareadModule)
        parcel.writeValue(gameId)
        // The nested Game is written through Parcelize, so its touch, mouse and control modes are
        // not carried.
        parcel.writeValue(game)
        parcel.writeValue(showKind)
        parcel.writeValue(showH5Url)
        parcel.writeValue(tag)
        parcel.writeValue(index)
        parcel.writeValue(gameInfo)
        parcel.writeValue(gamePic)
        parcel.writeValue(status)
        parcel.writeValue(channel)
        parcel.writeValue(degreeHeat)
        parcel.writeValue(moduleType)
        parcel.writeValue(onLineTime)
        parcel.writeValue(picVertical)
        parcel.writeValue(onTime)
        parcel.writeValue(offTime)
        parcel.writeValue(platformWin)
        parcel.writeValue(platformAndroid)
        parcel.writeValue(platformMac)
        parcel.writeValue(platformOtt)
        parcel.writeValue(platformWeb)
        parcel.writeValue(platformIos)
        parcel.writeValue(compilationId)
        parcel.writeValue(kinds)
        parcel.writeValue(channels)
        parcel.writeValue(channelIds)
        parcel.writeValue(channelSwitch)
    }

    // @JvmField exposes CREATOR as a static field, which the platform looks up by that name when
    // it rebuilds a SpareadRecords.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpareadRecords> = Creator()
    }

    // Reads fields in exactly the order writeToParcel wrote them. Swapping two writes of the same
    // type, such as createdAt and updatedAt, silently swaps their values. Swapping two writes of
    // different types fails with a ClassCastException.
    class Creator : Parcelable.Creator<SpareadRecords> {
        override fun createFromParcel(parcel: Parcel): SpareadRecords {
            // This class's loader resolves the stored class names of Sparead, SpareadModule and
            // Game.
            val loader = SpareadRecords::class.java.classLoader
            return SpareadRecords(
                ID = parcel.readValue(loader) as Int?,
                createdAt = parcel.readValue(loader) as String?,
                updatedAt = parcel.readValue(loader) as String?,
                deletedAt = parcel.readValue(loader) as String?,
                spareadId = parcel.readValue(loader) as Int?,
                sparead = parcel.readValue(loader) as Sparead?,
                spareadModelId = parcel.readValue(loader) as Int?,
                spareadModule = parcel.readValue(loader) as SpareadModule?,
                gameId = parcel.readValue(loader) as Int?,
                game = parcel.readValue(loader) as Game?,
                showKind = parcel.readValue(loader) as Int?,
                showH5Url = parcel.readValue(loader) as String?,
                tag = parcel.readValue(loader) as String?,
                index = parcel.readValue(loader) as Int?,
                gameInfo = parcel.readValue(loader) as String?,
                gamePic = parcel.readValue(loader) as String?,
                status = parcel.readValue(loader) as Int?,
                channel = parcel.readValue(loader) as String?,
                degreeHeat = parcel.readValue(loader) as Int?,
                moduleType = parcel.readValue(loader) as Int?,
                onLineTime = parcel.readValue(loader) as String?,
                picVertical = parcel.readValue(loader) as String?,
                onTime = parcel.readValue(loader) as String?,
                offTime = parcel.readValue(loader) as String?,
                platformWin = parcel.readValue(loader) as Int?,
                platformAndroid = parcel.readValue(loader) as Int?,
                platformMac = parcel.readValue(loader) as Int?,
                platformOtt = parcel.readValue(loader) as Int?,
                platformWeb = parcel.readValue(loader) as Int?,
                platformIos = parcel.readValue(loader) as Int?,
                compilationId = parcel.readValue(loader) as Int?,
                kinds = parcel.readValue(loader) as String?,
                channels = parcel.readValue(loader) as String?,
                channelIds = parcel.readValue(loader) as String?,
                channelSwitch = parcel.readValue(loader) as Int?
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to fill.
         */
        override fun newArray(size: Int): Array<SpareadRecords?> = arrayOfNulls(size)
    }
}
