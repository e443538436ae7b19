/*
 * Holds archive metadata decoded from JSON and moves it through an Android Parcel field by field:
 * seven strings, two longs and one int. The write and read sides share no field names, so they
 * must stay in the same slot order.
 */
package com.braberio.watermelon.core.model.game

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 归档信息。
 *
 * 包含下载链接、MD5、格式、来源、时间戳和时长。
 */
@JsonClass(generateAdapter = true)
data class Archive(
  val cid: String,
  val downLoadUrl: String,
  val createdTime: Long,
  val fileMD5: String,
  val source: String,
  val format: String,
  val productID: String,
  val updateTime: Long,
  val id: String,
  val duration: Int,
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The order here defines the parcel layout. For example, the third slot is createdTime, written
   * as a long and read back with readLong.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(cid)
    dest.writeString(downLoadUrl)
    dest.writeLong(createdTime)
    dest.writeString(fileMD5)
    dest.writeString(source)
    dest.writeString(format)
    dest.writeString(productID)
    dest.writeLong(updateTime)
    dest.writeString(id)
    dest.writeInt(duration)
  }

  class Creator : Parcelable.Creator<Archive> {
    /**
     * The arguments are positional and most of them are Strings, so swapping two reads still
     * compiles but silently exchanges values such as fileMD5 and source.
     */
    override fun createFromParcel(source: Parcel): Archive = Archive(
      source.readString()!!,
      source.readString()!!,
      source.readLong(),
      source.readString()!!,
      source.readString()!!,
      source.readString()!!,
      source.readString()!!,
      source.readLong(),
      source.readString()!!,
      source.readInt(),
    )

    override fun newArray(size: Int): Array<Archive?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField final val CREATOR: Parcelable.Creator<Archive> = Creator()
  }
}
