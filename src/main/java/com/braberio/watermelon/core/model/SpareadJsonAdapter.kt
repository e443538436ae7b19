/*
 * Reads and writes a Sparead as a JSON object with fifteen keys, each an Int or a String that may
 * be absent. fromJson collects the values into locals and clears one bit of mask0 for each key it
 * sees. After the object ends, the mask picks the plain constructor when all keys are present.
 * Otherwise it picks a reflectively found constructor that lets Kotlin fill in defaults for the
 * missing ones. That constructor is looked up once and cached in constructorRef. toJson writes
 * every property in the same fixed order.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpareadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sparead>() {
    /**
     * The position in this list is the index selectName returns, and bit i of mask0 belongs to the
     * key at position i; for example, name is at 4 and clears bit 4 with 0xFFFFFFEF.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "CreatedAt", "UpdatedAt", "DeletedAt", "name", "index", "status", "channel", "platform_win", "platform_android", "platform_mac", "platform_ott", "platform_web", "platform_ios", "svip")
    /**
     * One Int adapter and one String adapter are shared by all the fields of that type.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ID")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "CreatedAt")

    override fun toString(): String {
        // 29 is the exact length: 21 prefix characters, 7 for Sparead and one parenthesis.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Sparead").append(')')
        return sb.toString()
    }

    @Volatile
    private var constructorRef: Constructor<Sparead>? = null

    override fun fromJson(reader: JsonReader): Sparead {
        var ID: Int? = null
        var CreatedAt: String? = null
        var UpdatedAt: String? = null
        var DeletedAt: String? = null
        var name: String? = null
        var index: Int? = null
        var status: Int? = null
        var channel: String? = null
        var platform_win: Int? = null
        var platform_android: Int? = null
        var platform_mac: Int? = null
        var platform_ott: Int? = null
        var platform_web: Int? = null
        var platform_ios: Int? = null
        var svip: String? = null
        // Starts with all 32 bits set. Each key read clears its own bit, so a set bit among the
        // low 15 marks a key that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null reaches the constructor instead of being replaced by a default.
                    ID = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    CreatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    UpdatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    DeletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    platform_win = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    platform_android = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    platform_mac = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    platform_ott = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    platform_web = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    platform_ios = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    svip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was present: no default values are needed
        if (mask0 == 0xFFFF8000.toInt()) {
            return Sparead(
                ID = ID, CreatedAt = CreatedAt, UpdatedAt = UpdatedAt, DeletedAt = DeletedAt, name = name,
                index = index, status = status, channel = channel, platformWin = platform_win,
                platformAndroid = platform_android, platformMac = platform_mac, platformOtt = platform_ott,
                platformWeb = platform_web, platformIos = platform_ios, svip = svip)
        } else {
            var localConstructor: Constructor<Sparead>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the fifteen property types in declaration order, then an int
                // bitmask and the marker type. Kotlin uses a parameter's default value wherever
                // its bit is set.
                localConstructor = Sparead::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask0 is passed as the bitmask and null as the marker argument. The values of absent
            // keys are null here but are ignored because their bits are set.
            val instance = localConstructor.newInstance(
                ID, CreatedAt, UpdatedAt, DeletedAt, name, index, status, channel,
                platform_win, platform_android, platform_mac, platform_ott, platform_web, platform_ios, svip,
                mask0, null)
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: Sparead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order matches the options table, so reading back what is written here clears
        // every bit.
        writer.beginObject()
        writer.name("ID")
        this.nullableIntAdapter.toJson(writer, value_.ID)
        writer.name("CreatedAt")
        this.nullableStringAdapter.toJson(writer, value_.CreatedAt)
        writer.name("UpdatedAt")
        this.nullableStringAdapter.toJson(writer, value_.UpdatedAt)
        writer.name("DeletedAt")
        this.nullableStringAdapter.toJson(writer, value_.DeletedAt)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("index")
        this.nullableIntAdapter.toJson(writer, value_.index)
        writer.name("status")
        this.nullableIntAdapter.toJson(writer, value_.status)
        writer.name("channel")
        this.nullableStringAdapter.toJson(writer, value_.channel)
        writer.name("platform_win")
        this.nullableIntAdapter.toJson(writer, value_.platformWin)
        writer.name("platform_android")
        this.nullableIntAdapter.toJson(writer, value_.platformAndroid)
        writer.name("platform_mac")
        this.nullableIntAdapter.toJson(writer, value_.platformMac)
        writer.name("platform_ott")
        this.nullableIntAdapter.toJson(writer, value_.platformOtt)
        writer.name("platform_web")
        this.nullableIntAdapter.toJson(writer, value_.platformWeb)
        writer.name("platform_ios")
        this.nullableIntAdapter.toJson(writer, value_.platformIos)
        writer.name("svip")
        this.nullableStringAdapter.toJson(writer, value_.svip)
        writer.endObject()
    }
}
