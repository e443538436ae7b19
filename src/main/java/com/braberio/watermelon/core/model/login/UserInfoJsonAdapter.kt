/*
 * Converts between JSON objects and UserInfo using adapters taken from the given Moshi instance.
 * fromJson matches each key to a position in options, keeps the value in a local and clears one
 * bit of a mask for every property it reads. If no bit is left set, it calls the primary
 * constructor directly. Otherwise it calls a reflective constructor that fills in defaults, found
 * once and cached in constructorRef. toJson writes all fifteen properties back in a fixed order.
 */
package com.braberio.watermelon.core.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {

    /**
     * A key's position here is the branch number in fromJson's when, so reordering or inserting
     * names shifts every later branch. The JSON key "unread" feeds the unreadCount property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userID", "nickname", "phone", "openID", "level", "duration", "inviteCode", "realName", "idCard", "expires", "orders", "channelCode", "avatar", "unionID", "unread")

    /**
     * Used for userID, avatar and unionID, the only properties that accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Used for every non-null string property; a JSON null read through it reaches the throw in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "level")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expires")

    @Volatile
    private var constructorRef: Constructor<UserInfo>? = null

    override fun fromJson(reader: JsonReader): UserInfo {
        var userId: String? = null
        var nickname: String? = null
        var phone: String? = null
        var openID: String? = null
        // These zeros are placeholders: when a property's bit stays set, the default-filling
        // constructor ignores the passed value and uses the declared default.
        var level: Int? = 0
        var duration: Int? = 0
        var inviteCode: String? = null
        var realName: String? = null
        var idCard: String? = null
        var expires: Long? = 0L
        var orders: Int? = 0
        var channelCode: String? = null
        var avatar: String? = null
        var unionID: String? = null
        var unreadCount: Int? = 0
        // Each property read clears its bit; the remaining set bits mark properties left to their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 for a key not
            // listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their whole value, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // An explicit null for a non-null property fails at once, naming both the
                    // property and the JSON key, rather than falling back to a default.
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    openID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openID", "openID", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    inviteCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteCode", "inviteCode", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    realName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("realName", "realName", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    idCard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCard", "idCard", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    expires = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "expires", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    orders = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders", "orders", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    unionID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    // The property name and the JSON name differ here, so the error message
                    // carries both.
                    unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount", "unread", reader)
                    mask0 = mask0 and 16384.inv()
                }
            }
        }
        reader.endObject()
        // Only the low 15 bits are ever cleared, so with every property present the mask is
        // 0xFFFF8000, which is -32768. If only "level" was missing, bit 16 stays set and the mask
        // is -32752, so the code takes the reflective path.
        if (mask0 == -32768) {
            // Each property was read at least once, so these casts hold. For a key that appears
            // twice, the later value wins.
            return UserInfo(userId, nickname as String, phone as String, openID as String, level as Int, duration as Int, inviteCode as String, realName as String, idCard as String, expires as Long, orders as Int, channelCode as String, avatar, unionID, unreadCount as Int)
        }
        // Some properties were absent: go through the synthetic constructor that fills in defaults
        val localConstructor: Constructor<UserInfo> = constructorRef ?: UserInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 tells the constructor which arguments to replace with defaults, and the null fills
        // the marker slot. The parameter list looked up above must match UserInfo's property types
        // in order, followed by the Int mask and the marker, so adding a property changes all
        // three places.
        return localConstructor.newInstance(userId, nickname, phone, openID, level, duration, inviteCode, realName, idCard, expires, orders, channelCode, avatar, unionID, unreadCount, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) {
            // A null UserInfo cannot be written directly; wrapping with nullSafe() writes a JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order and with the same names that fromJson reads, so the
        // output reads back into an equal set of values. Whether a null userID, avatar or unionID
        // appears as a JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("userID")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("openID")
        stringAdapter.toJson(writer, value_.openID)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("inviteCode")
        stringAdapter.toJson(writer, value_.inviteCode)
        writer.name("realName")
        stringAdapter.toJson(writer, value_.realName)
        writer.name("idCard")
        stringAdapter.toJson(writer, value_.idCard)
        writer.name("expires")
        longAdapter.toJson(writer, value_.expires)
        writer.name("orders")
        intAdapter.toJson(writer, value_.orders)
        writer.name("channelCode")
        stringAdapter.toJson(writer, value_.channelCode)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("unionID")
        nullableStringAdapter.toJson(writer, value_.unionID)
        writer.name("unread")
        intAdapter.toJson(writer, value_.unreadCount)
        writer.endObject()
    }

    /**
     * Identifies the adapter in Moshi's debugging and error output.
     */
    override fun toString(): String {
        return java.lang.StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("UserInfo")
            .append(')')
            .toString()
    }
}
