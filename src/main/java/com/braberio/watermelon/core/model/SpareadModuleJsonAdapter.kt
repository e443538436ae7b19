/*
 * Converts SpareadModule values to and from JSON objects with Moshi, using the seven keys listed
 * in options. fromJson walks the object key by key and stores each value in a local variable. ID,
 * name and mark_url are required. The four nullable Int properties clear a bit in mask0 when their
 * key appears. After the object ends, the mask chooses between the primary constructor and a
 * reflective defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes all seven keys in a fixed order.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SpareadModuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpareadModule>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ID",
        "name",
        "is_top",
        "mark_url",
        "module_type",
        "index",
        "name_switch"
    )

    /**
     * Used only for ID; name and mark_url share stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The boxed Int type lets JSON null through; this adapter is shared by is_top, module_type,
     * index and name_switch.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isTop")

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * both look up the same constructor and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<SpareadModule>? = null

    override fun fromJson(reader: JsonReader): SpareadModule {
        var id: Int? = null
        var name: String? = null
        var isTop: Int? = null
        var markUrl: String? = null
        var moduleType: Int? = null
        var index: Int? = null
        var name_switch: Int? = null
        // Starts with every bit set; bits 4, 16, 32 and 64 match constructor parameters 2, 4, 5
        // and 6, and each is cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are dropped together with their value, whatever its
                    // shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for ID fails here with unexpectedNull; an absent key fails
                    // later with missingProperty.
                    id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "ID", reader)
                }
                1 -> {
                    name =
                        this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the default and is passed to the constructor.
                    isTop = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    markUrl = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("markUrl", "mark_url", reader)
                }
                4 -> {
                    moduleType = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    index = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    name_switch = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so the primary constructor can be used directly.
        if (mask0 == -117) {
            // -117 is -1 with 4+16+32+64 = 116 cleared. If only module_type is missing, mask0 is
            // -101, bit 16 is still set, and the else branch runs.
            return SpareadModule(id = id ?: throw missingProperty("id", "ID", reader), name = name ?: throw missingProperty("name", "name", reader), isTop = isTop, markUrl = markUrl ?: throw missingProperty("markUrl", "mark_url", reader), moduleType = moduleType, index = index, nameSwitch = name_switch)
        } else {
            // Use the synthetic defaults constructor so missing properties take their default values.
            val localConstructor: Constructor<SpareadModule> =
                this.constructorRef ?: SpareadModule::class.java.getDeclaredConstructor(Int::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // mask0 is passed unchanged, so each bit that is still set tells the constructor to
            // use that parameter's default value.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "ID", reader),
                name ?: throw missingProperty("name", "name", reader),
                isTop,
                markUrl ?: throw missingProperty("markUrl", "mark_url", reader),
                moduleType,
                index,
                name_switch,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; callers must use nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: SpareadModule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ID")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("is_top")
        this.nullableIntAdapter.toJson(writer, value_.isTop)
        writer.name("mark_url")
        this.stringAdapter.toJson(writer, value_.markUrl)
        writer.name("module_type")
        this.nullableIntAdapter.toJson(writer, value_.moduleType)
        writer.name("index")
        this.nullableIntAdapter.toJson(writer, value_.index)
        writer.name("name_switch")
        this.nullableIntAdapter.toJson(writer, value_.nameSwitch)
        writer.endObject()
    }

    /**
     * 35 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("SpareadModule").append(')')
        return sb.toString()
    }

}
