/*
 * Holds app update details decoded from JSON and lets them be passed through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must agree slot by slot: four strings, then one int.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * App 更新信息。
 *
 * 字段名必须匹配 JSON。
 */
@JsonClass(generateAdapter = true)
data class AppUpgrade(
  val appType: String,
  val version: String,
  val downloadUrl: String,
  val content: String,
  val forceUpdate: Int,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(appType)
    dest.writeString(version)
    dest.writeString(downloadUrl)
    dest.writeString(content)
    dest.writeInt(forceUpdate)
  }

  class Creator : Parcelable.Creator<AppUpgrade> {
    /**
     * The arguments are positional and must follow the write order exactly. The !! makes reading a
     * parcel whose string slot held null throw instead of building the object.
     */
    override fun createFromParcel(source: Parcel): AppUpgrade = AppUpgrade(
      source.readString()!!,
      source.readString()!!,
      source.readString()!!,
      source.readString()!!,
      source.readInt(),
    )

    override fun newArray(size: Int): Array<AppUpgrade?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<AppUpgrade> = Creator()
  }
}
