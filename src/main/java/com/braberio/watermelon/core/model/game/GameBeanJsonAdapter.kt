/*
 * Converts GameBean to and from a JSON object with Moshi. Reading walks the object's keys, routes
 * each value to an adapter chosen by its index in a fixed name list, and keeps results in local
 * nullable variables. Only after the object closes does it check the required fields and build the
 * bean. Writing emits the same sixteen names in constructor order. The per-type adapters are
 * resolved once, in the constructor, and reused for every call.
 */
package com.braberio.watermelon.core.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class GameBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameBean>() {
    /**
     * The position of each name is the index that selectName returns, so this list must stay in
     * step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("atID",
            "coverImage", "gameID", "gameType", "inputMethods", "keyboard", "keywords", "logo",
            "name", "status", "tags", "xbox", "content", "modifierStatus", "modifierData",
            "videoUrl")

    /**
     * One adapter serves every non-null String field. The trailing field name only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "atID")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "gameType")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "inputMethods")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "keyboard")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "status")

    /**
     * javaObjectType asks for boxed Integer, whose Moshi adapter accepts JSON null. A null
     * modifierStatus therefore round-trips, unlike gameType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "modifierStatus")

    /**
     * The capacity of 30 is exactly the output length: 21 for "GeneratedJsonAdapter(", 8 for
     * "GameBean" and 1 for ")".
     */
    override fun toString(): String = StringBuilder(30)
            .append("GeneratedJsonAdapter(").append("GameBean").append(')')
            .toString()

    /**
     * Locals start null so the code can tell "not seen yet" apart from a value. A duplicate key
     * simply overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): GameBean {
        var atID: String? = null
        var coverImage: String? = null
        var gameID: String? = null
        var gameType: Int? = null
        var inputMethods: List<String>? = null
        var keyboard: String? = null
        var keywords: String? = null
        var logo: String? = null
        var name: String? = null
        var status: Long? = null
        var tags: List<String>? = null
        var xbox: String? = null
        var content: String? = null
        var modifierStatus: Int? = null
        var modifierData: String? = null
        var videoUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name outside the list.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, at the key, with
                // unexpectedNull.
                0 -> atID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("atID",
                        "atID", reader)
                1 -> coverImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "coverImage", "coverImage", reader)
                2 -> gameID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameID",
                        "gameID", reader)
                3 -> gameType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameType",
                        "gameType", reader)
                // Optional fields take JSON null or absence alike and stay null.
                4 -> inputMethods = nullableListOfStringAdapter.fromJson(reader)
                5 -> keyboard = nullableStringAdapter.fromJson(reader)
                6 -> keywords = nullableStringAdapter.fromJson(reader)
                7 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo",
                        "logo", reader)
                8 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                9 -> status = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                10 -> tags = nullableListOfStringAdapter.fromJson(reader)
                11 -> xbox = nullableStringAdapter.fromJson(reader)
                12 -> content = nullableStringAdapter.fromJson(reader)
                13 -> modifierStatus = nullableIntAdapter.fromJson(reader)
                14 -> modifierData = nullableStringAdapter.fromJson(reader)
                15 -> videoUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails only now, with missingProperty. For example,
        // {"atID":"a"} reaches this point with coverImage still null and throws for "coverImage".
        // Checks run in argument order, so only the first missing field is reported.
        return GameBean(
                atID = atID ?: throw Util.missingProperty("atID", "atID", reader),
                coverImage = coverImage ?: throw Util.missingProperty("coverImage", "coverImage",
                        reader),
                gameID = gameID ?: throw Util.missingProperty("gameID", "gameID", reader),
                gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
                inputMethods = inputMethods,
                keyboard = keyboard,
                keywords = keywords,
                logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                tags = tags,
                xbox = xbox,
                content = content,
                modifierStatus = modifierStatus,
                modifierData = modifierData,
                videoUrl = videoUrl
        )
    }

    /**
     * A null bean is rejected rather than written; callers wanting JSON null must use nullSafe().
     * Every name is written each time. Null optional values go out as JSON null, subject to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GameBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("atID")
        stringAdapter.toJson(writer, value_.atID)
        writer.name("coverImage")
        stringAdapter.toJson(writer, value_.coverImage)
        writer.name("gameID")
        stringAdapter.toJson(writer, value_.gameID)
        writer.name("gameType")
        intAdapter.toJson(writer, value_.gameType)
        writer.name("inputMethods")
        nullableListOfStringAdapter.toJson(writer, value_.inputMethods)
        writer.name("keyboard")
        nullableStringAdapter.toJson(writer, value_.keyboard)
        writer.name("keywords")
        nullableStringAdapter.toJson(writer, value_.keywords)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        longAdapter.toJson(writer, value_.status)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("xbox")
        nullableStringAdapter.toJson(writer, value_.xbox)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("modifierStatus")
        nullableIntAdapter.toJson(writer, value_.modifierStatus)
        writer.name("modifierData")
        nullableStringAdapter.toJson(writer, value_.modifierData)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        // Closes the object opened above; the fields between follow the constructor order, which
        // matches the options list.
        writer.endObject()
    }
}
