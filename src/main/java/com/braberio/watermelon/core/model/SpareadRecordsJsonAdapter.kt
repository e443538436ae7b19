/*
 * Converts between JSON objects and SpareadRecords for Moshi, mapping 35 JSON keys onto camelCase
 * constructor parameters; some keys are capitalised, like "CreatedAt", and some are snake_case,
 * like "sparead_id". Creating the adapter resolves one shared adapter per value type from the
 * given Moshi, and both directions send every property through those adapters. fromJson records
 * the keys it saw in two bit masks. It then either calls the constructor directly or passes the
 * masks to Kotlin's default-arguments constructor, which it looks up once and caches. toJson
 * writes all 35 keys in the order of the options table.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The adapters are resolved in the field initialisers. So if Moshi cannot supply an adapter for
 * Sparead, SpareadModule or Game, creating this adapter fails before any JSON is read.
 */
class SpareadRecordsJsonAdapter(moshi: Moshi) : JsonAdapter<SpareadRecords>() {
    /**
     * The index of each name here is what selectName returns, and it picks the when branch in
     * fromJson. Indexes also line up with the constructor's parameter positions, whose default
     * bits are bit i of mask0 for i below 32 and bit i − 32 of mask1 above that; for example,
     * "channel_switch" at index 34 is mask1 bit 2 (0x4). Reordering or inserting a name means
     * renumbering the branches, the masks and the constructor arguments together. Matching is
     * exact and case-sensitive, so a key "id" counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID",
            "CreatedAt", "UpdatedAt", "DeletedAt", "sparead_id",
            "Sparead", "sparead_model_id", "SpareadModule", "game_id",
            "Game", "show_kind", "show_h5_url", "tag", "index",
            "game_info", "game_pic", "status", "channel",
            "degree_heat", "module_type", "on_line_time",
            "pic_vertical", "on_time", "off_time", "platform_win",
            "platform_android", "platform_mac", "platform_ott",
            "platform_web", "platform_ios", "compilation_id", "kinds",
            "channels", "channel_ids", "channel_switch")

    /**
     * One Int? adapter serves all 17 integer properties. The "ID" argument only names the field in
     * errors Moshi raises while resolving this adapter, not the field being read.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "ID")

    /**
     * Likewise, one String? adapter serves all 15 string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "CreatedAt")

    /**
     * Nested objects go to whatever adapters Moshi resolves for Sparead, SpareadModule and Game,
     * so their shape and null handling are defined there.
     */
    private val nullableSpareadAdapter: JsonAdapter<Sparead?> = moshi.adapter(Sparead::class.java,
            emptySet(), "Sparead")

    private val nullableSpareadModuleAdapter: JsonAdapter<SpareadModule?> =
            moshi.adapter(SpareadModule::class.java, emptySet(), "spareadModule")

    private val nullableGameAdapter: JsonAdapter<Game?> = moshi.adapter(Game::class.java,
            emptySet(), "game")

    @Volatile
    private var constructorRef: Constructor<SpareadRecords>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SpareadRecords)"

    /**
     * Keys may come in any order. Unknown keys are skipped along with their values, and a repeated
     * key overwrites the earlier value. Errors from the reader or from nested adapters propagate
     * unchanged; there is no recovery or partial result.
     */
    override fun fromJson(reader: JsonReader): SpareadRecords {
        // Fails unless the next token opens an object, for example on an array or a JSON null.
        // Callers that read nullable JSON must wrap this adapter with nullSafe().
        reader.beginObject()
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        // Holds the bits for indexes 32 to 34, which don't fit in the 32 bits of mask0. Like
        // mask0, it starts at -1 with every bit set.
        var mask1 = -1
        // Each local stays null both when its key is absent and when its value is an explicit JSON
        // null; only the masks tell these two cases apart.
        var ID: Int? = null
        var CreatedAt: String? = null
        var UpdatedAt: String? = null
        var DeletedAt: String? = null
        var sparead_id: Int? = null
        var sparead: Sparead? = null
        var sparead_model_id: Int? = null
        var spareadModule: SpareadModule? = null
        var game_id: Int? = null
        var game: Game? = null
        var show_kind: Int? = null
        var show_h5_url: String? = null
        var tag: String? = null
        var index: Int? = null
        var game_info: String? = null
        var game_pic: String? = null
        var status: Int? = null
        var channel: String? = null
        var degree_heat: Int? = null
        var module_type: Int? = null
        var on_line_time: String? = null
        var pic_vertical: String? = null
        var on_time: String? = null
        var off_time: String? = null
        var platform_win: Int? = null
        var platform_android: Int? = null
        var platform_mac: Int? = null
        var platform_ott: Int? = null
        var platform_web: Int? = null
        var platform_ios: Int? = null
        var compilation_id: Int? = null
        var kinds: String? = null
        var channels: String? = null
        var channel_ids: String? = null
        var channel_switch: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so the name
                    // has to be skipped before its value. skipValue skips a nested object or array
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Moshi's built-in boxed Int adapter turns a JSON null into null, and the bit
                    // is still cleared. So an explicit null overrides the constructor default
                    // instead of falling back to it.
                    ID = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    CreatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    UpdatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    DeletedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    sparead_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    sparead = nullableSpareadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    sparead_model_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    spareadModule = nullableSpareadModuleAdapter.fromJson(reader)
                }
                8 -> {
                    game_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    game = nullableGameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    show_kind = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    show_h5_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    index = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    game_info = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    game_pic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    channel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    degree_heat = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    module_type = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    on_line_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    pic_vertical = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    on_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    off_time = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    platform_win = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    platform_android = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    platform_mac = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    platform_ott = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    platform_web = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    platform_ios = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    compilation_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    kinds = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so Int.MIN_VALUE (0x80000000) is the mask for index
                    // 31, the last slot of mask0.
                    mask0 = mask0 and Int.MIN_VALUE.inv()
                }
                32 -> {
                    channels = nullableStringAdapter.fromJson(reader)
                    // From index 32 on, the bits go into mask1, starting again at 0x1.
                    mask1 = mask1 and 0x1.inv()
                }
                33 -> {
                    channel_ids = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }
                34 -> {
                    channel_switch = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // The direct call is taken only when mask0 is exactly 0x80 and mask1 has just its low
        // three bits cleared. Example: an object with every key except "tag" leaves bit 0x1000
        // set, so mask0 is 0x1080, the test fails and the reflective path below runs. Both
        // constants depend on the key count and must change with it.
        if (mask0 == 0x00000080 && mask1 == 0xfffffff8.toInt()) {
            // Every local is passed as read, nulls included. The parameter names are camelCase
            // while the locals keep the JSON spelling.
            return SpareadRecords(
                    ID = ID,
                    createdAt = CreatedAt,
                    updatedAt = UpdatedAt,
                    deletedAt = DeletedAt,
                    spareadId = sparead_id,
                    sparead = sparead,
                    spareadModelId = sparead_model_id,
                    spareadModule = spareadModule,
                    gameId = game_id,
                    game = game,
                    showKind = show_kind,
                    showH5Url = show_h5_url,
                    tag = tag,
                    index = index,
                    gameInfo = game_info,
                    gamePic = game_pic,
                    status = status,
                    channel = channel,
                    degreeHeat = degree_heat,
                    moduleType = module_type,
                    onLineTime = on_line_time,
                    picVertical = pic_vertical,
                    onTime = on_time,
                    offTime = off_time,
                    platformWin = platform_win,
                    platformAndroid = platform_android,
                    platformMac = platform_mac,
                    platformOtt = platform_ott,
                    platformWeb = platform_web,
                    platformIos = platform_ios,
                    compilationId = compilation_id,
                    kinds = kinds,
                    channels = channels,
                    channelIds = channel_ids,
                    channelSwitch = channel_switch
            )
        }
        // Looks up the synthetic constructor that Kotlin emits for default arguments: the 35
        // property types in declaration order, then one primitive Int mask per 32 parameters (two
        // here), then the DefaultConstructorMarker. Any mismatch in count, order or boxing makes
        // getDeclaredConstructor throw NoSuchMethodException; the properties use javaObjectType
        // for Int? and the masks use javaPrimitiveType.
        val localConstructor: Constructor<SpareadRecords> = this.constructorRef
                ?: SpareadRecords::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, String::class.java,
                        String::class.java,
                        String::class.java, Int::class.javaObjectType,
                        Sparead::class.java,
                        Int::class.javaObjectType,
                        SpareadModule::class.java, Int::class.javaObjectType,
                        Game::class.java,
                        Int::class.javaObjectType, String::class.java,
                        String::class.java, Int::class.javaObjectType,
                        String::class.java,
                        String::class.java, Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java,
                        String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // newInstance binds arguments by position, so this list must follow the lookup order
        // exactly. The trailing null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
                ID, CreatedAt, UpdatedAt, DeletedAt, sparead_id, sparead,
                sparead_model_id, spareadModule, game_id, game, show_kind,
                show_h5_url, tag, index, game_info, game_pic, status, channel,
                degree_heat, module_type, on_line_time, pic_vertical, on_time,
                off_time, platform_win, platform_android, platform_mac,
                platform_ott, platform_web, platform_ios, compilation_id, kinds,
                channels, channel_ids, channel_switch, mask0, mask1, null
        )
    }

    /**
     * Writes every property under the same key spelling that fromJson reads, so output from here
     * parses back through fromJson. A null SpareadRecords is rejected instead of being written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SpareadRecords?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 35 keys are written in options order. For Int and String properties, whether a null
        // value appears as a JSON null or is dropped depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("ID")
        nullableIntAdapter.toJson(writer, value_.ID)
        writer.name("CreatedAt")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("UpdatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("DeletedAt")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("sparead_id")
        nullableIntAdapter.toJson(writer, value_.spareadId)
        writer.name("Sparead")
        nullableSpareadAdapter.toJson(writer, value_.sparead)
        writer.name("sparead_model_id")
        nullableIntAdapter.toJson(writer, value_.spareadModelId)
        writer.name("SpareadModule")
        nullableSpareadModuleAdapter.toJson(writer, value_.spareadModule)
        writer.name("game_id")
        nullableIntAdapter.toJson(writer, value_.gameId)
        writer.name("Game")
        nullableGameAdapter.toJson(writer, value_.game)
        writer.name("show_kind")
        nullableIntAdapter.toJson(writer, value_.showKind)
        writer.name("show_h5_url")
        nullableStringAdapter.toJson(writer, value_.showH5Url)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("index")
        nullableIntAdapter.toJson(writer, value_.index)
        writer.name("game_info")
        nullableStringAdapter.toJson(writer, value_.gameInfo)
        writer.name("game_pic")
        nullableStringAdapter.toJson(writer, value_.gamePic)
        writer.name("status")
        nullableIntAdapter.toJson(writer, value_.status)
        writer.name("channel")
        nullableStringAdapter.toJson(writer, value_.channel)
        writer.name("degree_heat")
        nullableIntAdapter.toJson(writer, value_.degreeHeat)
        writer.name("module_type")
        nullableIntAdapter.toJson(writer, value_.moduleType)
        writer.name("on_line_time")
        nullableStringAdapter.toJson(writer, value_.onLineTime)
        writer.name("pic_vertical")
        nullableStringAdapter.toJson(writer, value_.picVertical)
        writer.name("on_time")
        nullableStringAdapter.toJson(writer, value_.onTime)
        writer.name("off_time")
        nullableStringAdapter.toJson(writer, value_.offTime)
        writer.name("platform_win")
        nullableIntAdapter.toJson(writer, value_.platformWin)
        writer.name("platform_android")
        nullableIntAdapter.toJson(writer, value_.platformAndroid)
        writer.name("platform_mac")
        nullableIntAdapter.toJson(writer, value_.platformMac)
        writer.name("platform_ott")
        nullableIntAdapter.toJson(writer, value_.platformOtt)
        writer.name("platform_web")
        nullableIntAdapter.toJson(writer, value_.platformWeb)
        writer.name("platform_ios")
        nullableIntAdapter.toJson(writer, value_.platformIos)
        writer.name("compilation_id")
        nullableIntAdapter.toJson(writer, value_.compilationId)
        writer.name("kinds")
        nullableStringAdapter.toJson(writer, value_.kinds)
        writer.name("channels")
        nullableStringAdapter.toJson(writer, value_.channels)
        writer.name("channel_ids")
        nullableStringAdapter.toJson(writer, value_.channelIds)
        writer.name("channel_switch")
        nullableIntAdapter.toJson(writer, value_.channelSwitch)
        writer.endObject()
    }
}
