/*
 * Converts LoginResponse to and from JSON. fromJson matches keys against a fixed option list,
 * reads each value with a per-type adapter and records which keys appeared in a bit mask; if any
 * were missing it builds the object through a defaults constructor found by reflection and cached.
 * toJson writes all five fields in a fixed order.
 */
package com.braberio.watermelon.core.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    /**
     * selectName returns the index into this list, so cases 0 to 4 in fromJson must follow these
     * positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "refreshToken", "expiresIn", "user", "deviceId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "accessToken"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "expiresIn"
    )

    private val nullableUserInfoAdapter: JsonAdapter<UserInfo?> =
        moshi.adapter<UserInfo?>(
            UserInfo::class.java,
            emptySet(),
            "user"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "deviceId"
        )

    @Volatile
    private var constructorRef: Constructor<LoginResponse>? = null

    override fun fromJson(reader: JsonReader): LoginResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = 0L
        var user: UserInfo? = null
        var deviceId: String? = null

        reader.beginObject()

        // Every bit starts set and each key found clears its bit (0 accessToken through 4
        // deviceId), so a bit still set means that parameter takes its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws, while an absent key leaves this null so the
                    // constructor default is used.
                    accessToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken",
                        "accessToken",
                        reader
                    )

                    // -2 is the complement of 1 and clears bit 0; the later cases clear bits 1 to
                    // 4 with -3, -5, -9 and -17.
                    mask = mask and -2
                }

                1 -> {
                    refreshToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken",
                        "refreshToken",
                        reader
                    )

                    mask = mask and -3
                }

                2 -> {
                    expiresIn = this.longAdapter.fromJson(reader)
                    if (expiresIn == null) {
                        throw Util.unexpectedNull("expiresIn", "expiresIn", reader)
                    }
                    mask = mask and -5
                }

                3 -> {
                    // A JSON null here is accepted and still counts as present, so the bit is
                    // cleared.
                    user = this.nullableUserInfoAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -17
                }
            }
        }

        reader.endObject()

        // -32 means the low five bits are all cleared, so every key appeared and the primary
        // constructor can be called directly.
        if (mask == -32) {
            return LoginResponse(
                accessToken as String,
                refreshToken as String,
                expiresIn!!,
                user,
                deviceId
            )
        } else {
            // Fall back to the synthetic defaults constructor for the fields that were absent
            val localConstructor =
                this.constructorRef ?: LoginResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java, String::class.java,
                        Long::class.javaPrimitiveType,
                        UserInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorRef = it }

            // The mask tells the defaults constructor which arguments to replace. Example: only
            // accessToken and expiresIn present gives -1 and -2 and -5 = -6, binary ...11010, so
            // refreshToken, user and deviceId get defaults.
            return localConstructor.newInstance(
                accessToken, refreshToken, expiresIn, user, deviceId, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            // Callers that need null output must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            // Fields are written in the same order as the options list.
            writer.name("accessToken")
            this.stringAdapter.toJson(writer, value.accessToken)

            writer.name("refreshToken")
            this.stringAdapter.toJson(writer, value.refreshToken)

            writer.name("expiresIn")
            this.longAdapter.toJson(writer, value.expiresIn)

            writer.name("user")
            this.nullableUserInfoAdapter.toJson(writer, value.user)

            writer.name("deviceId")
            this.nullableStringAdapter.toJson(writer, value.deviceId)

            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("LoginResponse").append(')')

        return sb.toString()
    }
}
