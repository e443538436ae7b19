/*
 * Reads and writes the JSON object form of ArchivesData with the Moshi streaming API, using the
 * keys "list", "target" and "code". Each field is delegated to an adapter that Moshi supplies at
 * construction. fromJson records which keys it has seen in a bit mask. When every key was seen, it
 * calls the constructor directly; otherwise it calls the Kotlin defaults constructor, which it
 * looks up by reflection and caches. toJson always writes all three keys in the same fixed order.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class ArchivesDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArchivesData>() {
    /**
     * selectName returns the position of a matched name in this list: 0 for "list", 1 for "target"
     * and 2 for "code". It returns -1 for any other name, and the when branches in fromJson rely
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "target", "code")

    private val nullableListOfArchivesAdapter: JsonAdapter<List<Archives>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Archives::class.java), emptySet(),
        "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "target")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<ArchivesData>? = null

    /**
     * The capacity of 34 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "ArchivesData" and 1 for ")".
     */
    override fun toString(): String {
        val s = StringBuilder(34).append("GeneratedJsonAdapter(").append("ArchivesData").append(')').toString()
        return s
    }

    public override fun fromJson(reader: JsonReader): ArchivesData {
        // All bits start set, and each key that is read clears its own bit (bit 0 for list, bit 1
        // for target, bit 2 for code). A repeated key overwrites the earlier value and leaves the
        // mask unchanged.
        var mask = -1
        var list: List<Archives>? = null
        var target: String? = null
        // The value starts at 0 rather than null because it is passed to a primitive int parameter
        // through reflection, and a null there would fail.
        var code: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike target and code, an explicit JSON null is accepted here.
                    list = nullableListOfArchivesAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                        "target", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means the three low bits are cleared, so every key was present. For example,
        // {"list":[],"target":"x"} gives -1 & ~1 & ~2 = -4, which takes the reflective path with
        // bit 2 still set, so code gets its declared default.
        if (mask == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArchivesData(
                list = list,
                target = target as String,
                code = code!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ArchivesData> = this.constructorRef
                ?: ArchivesData::class.java.getDeclaredConstructor(List::class.java, 
                    String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Concurrent callers may each look up the constructor before one of them stores
                // it; every lookup yields the same constructor.
                this.constructorRef = it
            }
            // In the Kotlin defaults constructor, each set bit in the mask selects a parameter's
            // default, so the placeholder values of absent keys are ignored. The trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(
                list,
                target,
                code,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: ArchivesData?) {
        if (value == null) {
            // Nullable values must go through the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfArchivesAdapter.toJson(writer, value.list)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
