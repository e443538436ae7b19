/*
 * Defines a template module record that Moshi maps from JSON keys such as "ID", "is_top" and
 * "mark_url", and that can pass through an Android Parcel. Equality rests on id alone. The parcel
 * format writes each nullable Int as a presence flag followed by its value, and the nested Creator
 * reads the fields back in the same order.
 */
package com.braberio.watermelon.core.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpareadModule(
    /**
     * 模板ID
     */
    @Json(name = "ID")
    val id: Int,

    /**
     * 模板名称
     */
    @Json(name = "name")
    var name: String,

    /**
     * 是否置顶
     */
    @Json(name = "is_top")
    var isTop: Int? = null,

    /**
     * 角标图片URL
     */
    @Json(name = "mark_url")
    var markUrl: String,

    /**
     * 模块形式
     */
    @Json(name = "module_type")
    var moduleType: Int? = null,

    /**
     * 排列序号
     */
    @Json(name = "index")
    var index: Int? = null,

    @Json(name = "name_switch")
    var nameSwitch: Int? = null,
) : Parcelable {
    /**
     * 仅按ID判断相等
     */
    override fun equals(other: Any?): Boolean {
        // Only id is compared, so two modules with the same ID but a different name or index are
        // equal and collapse to one entry in a set.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SpareadModule
        return id == other.id
    }

    override fun hashCode(): Int {
        // Returning id keeps hashing consistent with equals; since id is a val, changing the var
        // fields never moves an object within a hash set.
        return id
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)

        // Example: isTop null writes 0, while isTop 5 writes 1 then 5.
        if (isTop == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isTop!!)
        }

        out.writeString(markUrl)

        if (moduleType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(moduleType!!)
        }

        if (index == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(index!!)
        }

        if (nameSwitch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(nameSwitch!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpareadModule> = Creator()
    }

    class Creator : Parcelable.Creator<SpareadModule> {
        override fun createFromParcel(parcel: Parcel): SpareadModule {
            // Named arguments are evaluated in written order, which must match writeToParcel field
            // by field, or later values are read from the wrong position.
            return SpareadModule(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                isTop = if (parcel.readInt() == 0) null else parcel.readInt(),
                markUrl = parcel.readString()!!,
                moduleType = if (parcel.readInt() == 0) null else parcel.readInt(),
                index = if (parcel.readInt() == 0) null else parcel.readInt(),
                nameSwitch = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SpareadModule?> {
            return arrayOfNulls(size)
        }
    }
}
