/*
 * Converts UpdateInfo to and from a JSON object of six keys: four strings and two ints. fromJson
 * reads keys in any order, matches each against the options table and sends it to the string or
 * int adapter by type. Both adapters are resolved once, when this adapter is built. The model is
 * constructed only after the object closes, and every field must have appeared with a non-null
 * value. toJson writes all six keys in the options order.
 */
package com.braberio.watermelon.core.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateInfo>() {
    /**
     * Index order here drives the when branches, from 0 for app_md5 through 5 for upgrade_flag, so
     * inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("app_md5", "app_url", "app_version", "describe", "name", "upgrade_flag")

    /**
     * Shared by app_md5, app_url, describe and name; the intAdapter serves app_version and
     * upgrade_flag.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
                "appMD5")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
                "appVersion")

    /**
     * 32 is the exact length: 21 for the prefix, 10 for UpdateInfo and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("UpdateInfo").append(')') }

    override fun fromJson(reader: JsonReader): UpdateInfo {
        var appMD5: String? = null
        var appUrl: String? = null
        var appVersion: Int? = null
        var describe: String? = null
        var name: String? = null
        var upgradeFlag: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside the table, and that key is then skipped
            // with its value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appMD5 = this.stringAdapter.fromJson(reader)
                    // A JSON null here throws at once, naming appMD5 and app_md5, while an absent
                    // key is caught only after endObject.
                    if (appMD5 == null) {
                        throw Util.unexpectedNull("appMD5",
                                "app_md5", reader)
                    }
                }
                1 -> {
                    appUrl = this.stringAdapter.fromJson(reader)
                    if (appUrl == null) {
                        throw Util.unexpectedNull("appUrl", "app_url",
                        reader)
                    }
                }
                2 -> {
                    appVersion = this.intAdapter.fromJson(reader)
                    if (appVersion == null) {
                        throw Util.unexpectedNull("appVersion", "app_version",
                        reader)
                    }
                }
                3 -> {
                    describe = this.stringAdapter.fromJson(reader)
                    if (describe == null) {
                        throw Util.unexpectedNull("describe", "describe",
                        reader)
                    }
                }
                4 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                5 -> {
                    upgradeFlag = this.intAdapter.fromJson(reader)
                    if (upgradeFlag == null) {
                        throw Util.unexpectedNull("upgradeFlag",
                                "upgrade_flag", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each elvis throws for a key never seen; for example, an object with only app_url and
        // name fails on appMD5 first, since the arguments are evaluated in this order.
        return UpdateInfo(
            appMD5 = appMD5 ?: throw Util.missingProperty("appMD5", "app_md5", reader),
            appUrl = appUrl ?: throw Util.missingProperty("appUrl", "app_url", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "app_version", reader),
            describe = describe ?: throw Util.missingProperty("describe", "describe", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            upgradeFlag = upgradeFlag ?: throw Util.missingProperty("upgradeFlag", "upgrade_flag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateInfo?) {
        // Null input throws instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_md5")
        this.stringAdapter.toJson(writer, value_.appMD5)
        writer.name("app_url")
        this.stringAdapter.toJson(writer, value_.appUrl)
        writer.name("app_version")
        this.intAdapter.toJson(writer, value_.appVersion)
        writer.name("describe")
        this.stringAdapter.toJson(writer, value_.describe)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("upgrade_flag")
        this.intAdapter.toJson(writer, value_.upgradeFlag)
        writer.endObject()
    }
}
