/*
 * Reads and writes AppInfo as a flat JSON object whose keys match its property names. The
 * constructor obtains the delegate adapters from Moshi once. fromJson stores each field in a
 * nullable local, then checks the required fields after the object closes. toJson writes all eight
 * keys in a fixed order. appName, appType, loginMethod and paymentMethods may be null or absent,
 * while appKey, status, logo and wLogo must be present and non-null.
 */
package com.braberio.watermelon.core.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppInfoJsonAdapter: JsonAdapter<AppInfo>{
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val stringAdapter: JsonAdapter<String>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val intAdapter: JsonAdapter<Int>
    constructor(moshi: Moshi) {
        // Order matters: selectName returns a key's position in this list, and the branches in
        // fromJson depend on those indexes, from appName at 0 to wLogo at 7.
        this.options = JsonReader.Options.of("appName", "appType", "appKey", "loginMethod", "paymentMethods", "status", "logo", "wLogo")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "appName")
        // Shared by appKey, logo and wLogo; its type excludes null, so fromJson treats a null
        // result for those fields as bad input.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "appKey")
        this.nullableListOfStringAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "loginMethod")
        // Integer.TYPE is the primitive int class, so status is read as a plain number.
        this.intAdapter = moshi.adapter(Integer.TYPE, emptySet(), "status")

    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(AppInfo)"
    }


    override fun fromJson(reader: JsonReader): AppInfo? {
        // Every local starts as null, so after the loop a null means the key never appeared; a
        // repeated key simply overwrites the earlier value.
        var status: Int? = null
        var appName: String? = null
        var appType: String? = null
        var appKey: String? = null
        var loginMethod: List<String>? = null
        var paymentMethods: List<String>? = null
        var logo: String? = null
        var wLogo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values so the reader stays in
                    // step; for example, {"extra":{"a":1},...} ignores the whole "extra" object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appName = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    appType = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    appKey = this.stringAdapter.fromJson(reader)
                    // An explicit "appKey": null is rejected here with unexpectedNull, which
                    // differs from the missingProperty error raised after the loop when the key is
                    // absent.
                    if (appKey == null) {
                        throw Util.unexpectedNull(
                            "appKey", "appKey",
                            reader
                        )
                    }
                }
                3 -> {
                    loginMethod = this.nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    paymentMethods = this.nullableListOfStringAdapter.fromJson(reader)
                }
                5 -> {
                    status = this.intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status",
                            "status", reader
                        )
                    }
                }
                6 -> {
                    logo = this.stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }
                }
                7 -> {
                    wLogo = this.stringAdapter.fromJson(reader)
                    if (wLogo == null) {
                        throw Util.unexpectedNull("wLogo", "wLogo", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so the whole object is consumed before
        // a missing key is reported.
        if (appKey == null) {
            throw Util.missingProperty("appKey", "appKey", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (logo == null) {
            throw Util.missingProperty("logo", "logo", reader)
        }
        if (wLogo == null) {
            throw Util.missingProperty("wLogo", "wLogo", reader)
        }
        return AppInfo(
            appName,
            appType,
            appKey,
            loginMethod,
            paymentMethods,
            status,
            logo,
            wLogo
        )
    }

    override fun toJson(writer: JsonWriter, value: AppInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        // Nullable fields go through the nullable adapters, so a null appName or loginMethod is
        // handed to the writer as null instead of failing; the writer's null-serialization setting
        // decides whether the key appears in the output.
        this.nullableStringAdapter.toJson(writer, value.appName)
        writer.name("appType")
        this.nullableStringAdapter.toJson(writer, value.appType)
        writer.name("appKey")
        this.stringAdapter.toJson(writer, value.appKey)
        writer.name("loginMethod")
        this.nullableListOfStringAdapter.toJson(writer, value.loginMethod)
        writer.name("paymentMethods")
        this.nullableListOfStringAdapter.toJson(writer, value.paymentMethods)
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("logo")
        this.stringAdapter.toJson(writer, value.logo)
        writer.name("wLogo")
        this.stringAdapter.toJson(writer, value.wLogo)
        writer.endObject()
    }
}
