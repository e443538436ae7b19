/*
 * Converts between Game and a JSON object with Moshi, mapping 103 keys onto Game's constructor
 * parameters; most keys are snake_case, and a few are capitalized, such as ID and GameTags. On
 * read, each key is matched against a fixed options table, its value is stored in a local, and one
 * bit is cleared in four Int masks. When every key arrived the constructor is called directly;
 * otherwise a reflective defaults constructor gets the locals plus the masks, so absent properties
 * take Game's defaults. On write, every key is emitted in that same order through the same
 * per-type delegate adapters. The options order, the when branch numbers, the mask bit positions
 * and both constructor argument lists follow one sequence and must change together.
 */
package com.braberio.watermelon.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per value type, taken from the given Moshi instance when this adapter
 * is built, plus a reflective constructor that is looked up lazily and cached. Apart from that
 * cache, nothing here changes after construction, so one instance can serve repeated reads and
 * writes.
 */
internal class GameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Game>() {
  /**
   * A key's position in this list is the number the when in fromJson matches on, and also its
   * position among Game's constructor parameters. So index i selects mask word i / 32 and bit i %
   * 32: is_cloud_pc sits at index 52, which gives mask1 bit 20, and game_cost sits at index 97,
   * which gives mask3 bit 1. Inserting or reordering a key means renumbering the branches, the
   * mask bits and both constructor argument lists together. Matching is on the exact key text, so
   * ID, CreatedAt and GameTags must keep their capitalization in the input.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ID", "CreatedAt", "UpdatedAt",
      "DeletedAt", "config_id", "logo", "name", "status", "channel", "tecent_game_id",
      "tecent_switch", "config_type", "game_introduction1", "game_introduction2",
      "game_archive_paths", "logo_detail", "logo_detail2", "logo_detail3", "key_word", "game_path",
      "index", "key_board_id", "handle_id", "key_kind", "GameTags", "android_qq_number",
      "android_qq_link", "high_config_area_flag", "display_model", "android_apk_download_url",
      "android_apk_name", "platform_win", "platform_android", "game_platform_type",
      "vpn_server_list", "vpn_switch", "vpn_auto_switch", "correlate_game_one",
      "correlate_game_two", "bounce_switch", "bounce_title", "bounce_text", "score",
      "assistant_switch", "no_account_switch", "account_switch", "no_account_path", "account_path",
      "assistant_path", "no_account_sort", "account_sort", "assistant_sort", "is_cloud_pc",
      "pic_vertical", "screen_width", "screen_height", "open_assistant_archive",
      "open_account_archive", "open_no_account_archive", "awards_image_url", "recommand_rate",
      "score_num", "svip", "app_channel", "pusher_name", "pusher_image", "no_reboot_dev",
      "close_game_shell", "config_url", "peration", "handle_id_arr", "storage", "storag_enter",
      "storage_url", "easyplayer_game_id", "easyplayer_switch", "belong_platform", "support_virtual",
      "delay_switch", "delay_min", "delay_max", "kao_pu_swith", "kao_pu_id", "tx_param",
      "yidian_param", "kaopu_param", "setup_path", "clear_switch", "remark", "clear_dir",
      "clear_script", "youyun_switch", "save_switch", "save_dir", "put_mode", "is_new", "clear_time",
      "game_cost", "housekeeper_id", "housekeeper_switch", "privilio_switch", "privilio_game_id",
      "privilio_param")

  /**
   * Shared by every Int? property for both reading and writing; its result type is Int?, so a JSON
   * null read through it is stored as null rather than rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ID")

  /**
   * Shared by every String? property except the two privilio keys, which go through stringAdapter
   * instead.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "CreatedAt")

  /**
   * Used only for the GameTags key, reading and writing the value as a JSON array of GameTag
   * elements.
   */
  private val nullableListOfGameTagAdapter: JsonAdapter<List<GameTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GameTag::class.java), emptySet(),
      "gameTags")

  /**
   * Used only for vpn_switch and vpn_auto_switch, the two keys whose values are JSON booleans
   * rather than numbers or strings.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "vpnSwitch")

  /**
   * Used only for game_cost, the one key held as a Float.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "gameCost")

  /**
   * Non-null String adapter for privilio_game_id and privilio_param. The null check lives at the call
   * sites, where the result is tested with the elvis operator.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "priviLioGameID")

  /**
   * Caches the defaults constructor that fromJson finds by reflection; it starts null and is
   * filled on the first read that misses any key. Volatile makes a stored value visible to other
   * threads. If two threads race, both look the constructor up and store equivalent results, so
   * the race only costs a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Game>? = null

  /**
   * The capacity of 26 is the exact length of the result: 21 characters for the prefix up to its
   * opening parenthesis, 4 for Game and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Game").append(')') }

  /**
   * Reads one JSON object into locals, then builds Game by one of two routes depending on whether
   * all 103 keys appeared. An absent key leaves its bit set so Game's default applies, while a key
   * present with null clears the bit and passes null, which replaces the default. Example: the
   * input {"ID": 5} clears only mask0 bit 0, so the reflective route runs with ID = 5 and every
   * other property defaulted.
   */
  override fun fromJson(reader: JsonReader): Game {
    // Every local starts null, so a null here can mean the key was absent or that it carried an
    // explicit null; only the mask bits tell the two apart.
    var localId: Int? = null
    var localCreatedAt: String? = null
    var localUpdatedAt: String? = null
    var localDeletedAt: String? = null
    var localConfigId: Int? = null
    var localLogo: String? = null
    var localName: String? = null
    var localStatus: Int? = null
    var localChannel: String? = null
    var localTecentGameId: String? = null
    var localTecentSwitch: Int? = null
    var localConfigType: Int? = null
    var localGameIntroduction1: String? = null
    var localGameIntroduction2: String? = null
    var localGameArchivePaths: String? = null
    var localLogoDetail: String? = null
    var localLogoDetail2: String? = null
    var localLogoDetail3: String? = null
    var localKeyWord: String? = null
    var localGamePath: String? = null
    var localIndex: Int? = null
    var localKeyBoardId: Int? = null
    var localHandleId: Int? = null
    var localKeyKind: Int? = null
    var localGameTags: List<GameTag>? = null
    var localAndroidQqNumber: String? = null
    var localAndroidQqLink: String? = null
    var localHighConfigAreaFlag: Int? = null
    var localDisplayModel: Int? = null
    var localAndroidApkDownloadUrl: String? = null
    var localAndroidApkName: String? = null
    var localPlatformWin: Int? = null
    var localPlatformAndroid: Int? = null
    var localGamePlatformType: Int? = null
    var localVpnServerList: String? = null
    var localVpnSwitch: Boolean? = null
    var localVpnAutoSwitch: Boolean? = null
    var localCorrelateGameOne: Int? = null
    var localCorrelateGameTwo: Int? = null
    var localBounceSwitch: Int? = null
    var localBounceTitle: String? = null
    var localBounceText: String? = null
    var localScore: String? = null
    var localAssistantSwitch: Int? = null
    var localNoAccountSwitch: Int? = null
    var localAccountSwitch: Int? = null
    var localNoAccountPath: String? = null
    var localAccountPath: String? = null
    var localAssistantPath: String? = null
    var localNoAccountSort: Int? = null
    var localAccountSort: Int? = null
    var localAssistantSort: Int? = null
    var localIsObnoDex: Int? = null
    var localPicVertical: String? = null
    var localScreenWidth: Int? = null
    var localScreenHeight: Int? = null
    var localOpenAssistantArchive: Int? = null
    var localOpenAccountArchive: Int? = null
    var localOpenNoAccountArchive: Int? = null
    var localAwardsImageUrl: String? = null
    var localRecommandRate: String? = null
    var localScoreNum: Int? = null
    var localSvip: String? = null
    var localAppChannel: String? = null
    var localPusherName: String? = null
    var localPusherImage: String? = null
    var localNoRebootDev: Int? = null
    var localCloseGameShell: String? = null
    var localConfigUrl: String? = null
    var localPeration: String? = null
    var localHandleIdArr: String? = null
    var localStorage: Int? = null
    var localStoragEnter: Int? = null
    var localStorageUrl: String? = null
    var localEasyplayerGameId: String? = null
    var localEasyplayerSwitch: Int? = null
    var localBelongPlatform: String? = null
    var localSupportVirtual: Int? = null
    var localDelaySwitch: Int? = null
    var localDelayMin: Int? = null
    var localDelayMax: Int? = null
    var localKaoPuSwith: Int? = null
    var localKaoPuId: String? = null
    var localTxParam: String? = null
    var localYidianParam: String? = null
    var localKaopuParam: String? = null
    var localSetupPath: String? = null
    var localClearSwitch: Int? = null
    var localRemark: String? = null
    var localClearDir: String? = null
    var localClearScript: String? = null
    var localYouyunSwitch: Int? = null
    var localSaveSwitch: Int? = null
    var localSaveDir: String? = null
    var localPutMode: Int? = null
    var localIsNew: Int? = null
    var localClearTime: String? = null
    var localGameCost: Float? = null
    var localHousekeeperId: String? = null
    var localHousekeeperSwitch: Int? = null
    var localPriviLioSwitch: Int? = null
    var localPriviLioGameID: String? = null
    var localPriviLioParam: String? = null
    // One bit per constructor parameter; a cleared bit means the value was read from JSON
    var mask0 = -1
    // Four 32-bit words give 128 flags for 103 properties: mask0 holds indices 0 to 31, mask1 32
    // to 63, mask2 64 to 95, and mask3 96 to 102. Bits 7 to 31 of mask3 belong to no property and
    // stay set.
    var mask1 = -1
    var mask2 = -1
    var mask3 = -1
    // Fails with a JsonDataException if the next value is not an object, so a top-level JSON null
    // cannot be read through this adapter directly.
    reader.beginObject()
    // Loops until the object's closing brace. A repeated key is read again and its later value
    // wins, because the assignment overwrites the local and clearing a bit that is already clear
    // changes nothing.
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the key text matches none of the entries.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its whole value, nested arrays and objects
          // included, so extra keys in the input do not fail the read and do not touch any mask.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Each branch reads the value with the adapter for the property's type and then clears
          // that property's bit; here index 0 maps to mask0 bit 0.
          localId = nullableIntAdapter.fromJson(reader)
          // (1 shl 0).inv() is all ones except bit 0, so the and clears only this property's flag.
          // Starting from -1, mask0 becomes -2 after this key alone.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          localCreatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          localUpdatedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          localDeletedAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          localConfigId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          localLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          localName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          localStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          localChannel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          localTecentGameId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          localTecentSwitch = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          localConfigType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          localGameIntroduction1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          localGameIntroduction2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          localGameArchivePaths = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          localLogoDetail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          localLogoDetail2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          localLogoDetail3 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          localKeyWord = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          localGamePath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          localIndex = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          localKeyBoardId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          localHandleId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          localKeyKind = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          // The value must be a JSON array, or null, which is stored as a null list; each element
          // is decoded through the GameTag adapter that Moshi supplies.
          localGameTags = nullableListOfGameTagAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          localAndroidQqNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          localAndroidQqLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          localHighConfigAreaFlag = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          localDisplayModel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          localAndroidApkDownloadUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          localAndroidApkName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          localPlatformWin = nullableIntAdapter.fromJson(reader)
          // Index 31 uses 1 shl 31, the sign bit. So once all 32 keys of the first word have been
          // seen, mask0 goes from -1 to exactly 0, which the fast-path test relies on.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          localPlatformAndroid = nullableIntAdapter.fromJson(reader)
          // From index 32 the flags move to mask1 and restart at bit 0: index 32 is bit 0 and
          // index 63 is bit 31.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          localGamePlatformType = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          localVpnServerList = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          // The Boolean adapter accepts only true, false or null here; a numeric 0 or 1 in the
          // input fails the read instead of converting.
          localVpnSwitch = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          localVpnAutoSwitch = nullableBooleanAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          localCorrelateGameOne = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          localCorrelateGameTwo = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          localBounceSwitch = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          localBounceTitle = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          localBounceText = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          localScore = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          localAssistantSwitch = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          localNoAccountSwitch = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          localAccountSwitch = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          localNoAccountPath = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          localAccountPath = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          localAssistantPath = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          localNoAccountSort = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          localAccountSort = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 18).inv()
        }
        51 -> {
          localAssistantSort = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 19).inv()
        }
        52 -> {
          // The is_cloud_pc key is stored in the isObnoDex local and property; both directions use
          // this pairing, so renaming either side must keep the key text.
          localIsObnoDex = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 20).inv()
        }
        53 -> {
          localPicVertical = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 21).inv()
        }
        54 -> {
          localScreenWidth = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 22).inv()
        }
        55 -> {
          localScreenHeight = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 23).inv()
        }
        56 -> {
          localOpenAssistantArchive = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 24).inv()
        }
        57 -> {
          localOpenAccountArchive = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 25).inv()
        }
        58 -> {
          localOpenNoAccountArchive = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 26).inv()
        }
        59 -> {
          localAwardsImageUrl = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 27).inv()
        }
        60 -> {
          localRecommandRate = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 28).inv()
        }
        61 -> {
          localScoreNum = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 29).inv()
        }
        62 -> {
          localSvip = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 30).inv()
        }
        63 -> {
          localAppChannel = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 31).inv()
        }
        64 -> {
          localPusherName = nullableStringAdapter.fromJson(reader)
          // From index 64 the flags move to mask2, again starting at bit 0.
          mask2 = mask2 and (1 shl 0).inv()
        }
        65 -> {
          localPusherImage = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 1).inv()
        }
        66 -> {
          localNoRebootDev = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 2).inv()
        }
        67 -> {
          localCloseGameShell = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 3).inv()
        }
        68 -> {
          localConfigUrl = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 4).inv()
        }
        69 -> {
          localPeration = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 5).inv()
        }
        70 -> {
          localHandleIdArr = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 6).inv()
        }
        71 -> {
          localStorage = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 7).inv()
        }
        72 -> {
          localStoragEnter = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 8).inv()
        }
        73 -> {
          localStorageUrl = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 9).inv()
        }
        74 -> {
          localEasyplayerGameId = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 10).inv()
        }
        75 -> {
          localEasyplayerSwitch = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 11).inv()
        }
        76 -> {
          localBelongPlatform = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 12).inv()
        }
        77 -> {
          localSupportVirtual = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 13).inv()
        }
        78 -> {
          localDelaySwitch = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 14).inv()
        }
        79 -> {
          localDelayMin = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 15).inv()
        }
        80 -> {
          localDelayMax = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 16).inv()
        }
        81 -> {
          localKaoPuSwith = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 17).inv()
        }
        82 -> {
          localKaoPuId = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 18).inv()
        }
        83 -> {
          localTxParam = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 19).inv()
        }
        84 -> {
          localYidianParam = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 20).inv()
        }
        85 -> {
          localKaopuParam = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 21).inv()
        }
        86 -> {
          localSetupPath = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 22).inv()
        }
        87 -> {
          localClearSwitch = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 23).inv()
        }
        88 -> {
          localRemark = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 24).inv()
        }
        89 -> {
          localClearDir = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 25).inv()
        }
        90 -> {
          localClearScript = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 26).inv()
        }
        91 -> {
          localYouyunSwitch = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 27).inv()
        }
        92 -> {
          localSaveSwitch = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 28).inv()
        }
        93 -> {
          localSaveDir = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 29).inv()
        }
        94 -> {
          localPutMode = nullableIntAdapter.fromJson(reader)
          mask2 = mask2 and (1 shl 30).inv()
        }
        95 -> {
          localIsNew = nullableIntAdapter.fromJson(reader)
          // Index 95 is the last flag of mask2 and, like index 31, it clears the sign bit.
          mask2 = mask2 and (1 shl 31).inv()
        }
        96 -> {
          localClearTime = nullableStringAdapter.fromJson(reader)
          // From index 96 the flags move to mask3, of which only bits 0 to 6 are used, one per
          // remaining key.
          mask3 = mask3 and (1 shl 0).inv()
        }
        97 -> {
          // The one Float read; the number is parsed by Moshi's float adapter rather than kept as
          // text.
          localGameCost = nullableFloatAdapter.fromJson(reader)
          mask3 = mask3 and (1 shl 1).inv()
        }
        98 -> {
          localHousekeeperId = nullableStringAdapter.fromJson(reader)
          mask3 = mask3 and (1 shl 2).inv()
        }
        99 -> {
          localHousekeeperSwitch = nullableIntAdapter.fromJson(reader)
          mask3 = mask3 and (1 shl 3).inv()
        }
        100 -> {
          localPriviLioSwitch = nullableIntAdapter.fromJson(reader)
          mask3 = mask3 and (1 shl 4).inv()
        }
        101 -> {
          // Unlike every other key, an explicit null here throws a JsonDataException naming both
          // the property and the JSON key along with the reader's path, instead of storing null.
          // The throw aborts the whole read.
          localPriviLioGameID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "priviLioGameID", "privilio_game_id", reader)
          // The bit is cleared only after a non-null read has succeeded, so a present key always
          // leaves a non-null local behind.
          mask3 = mask3 and (1 shl 5).inv()
        }
        102 -> {
          // Same rule as privilio_game_id: an explicit null throws, and an absent key falls back to
          // the default through bit 6 of mask3.
          localPriviLioParam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "priviLioParam", "privilio_param", reader)
          mask3 = mask3 and (1 shl 6).inv()
        }
      }
    }
    // Consumes the closing brace; after this, the locals and masks are complete for this object.
    reader.endObject()
    // Every property was present (the last mask holds only seven flags), so no defaults are needed
    if (mask0 == 0 && mask1 == 0 && mask2 == 0 && mask3 == 0xffffff80.toInt()) {
      // Calls the constructor directly with every local, without reflection and without touching
      // constructorRef. The two casts at the end hold on this path because both privilio keys were
      // present, and their branches reject null. Input with every key, such as output written with
      // nulls kept, comes here.
      return Game(
          ID = localId,
          CreatedAt = localCreatedAt,
          UpdatedAt = localUpdatedAt,
          DeletedAt = localDeletedAt,
          configId = localConfigId,
          logo = localLogo,
          name = localName,
          status = localStatus,
          channel = localChannel,
          tecentGameId = localTecentGameId,
          tecentSwitch = localTecentSwitch,
          configType = localConfigType,
          gameIntroduction1 = localGameIntroduction1,
          gameIntroduction2 = localGameIntroduction2,
          gameArchivePaths = localGameArchivePaths,
          logoDetail = localLogoDetail,
          logoDetail2 = localLogoDetail2,
          logoDetail3 = localLogoDetail3,
          keyWord = localKeyWord,
          gamePath = localGamePath,
          index = localIndex,
          keyBoardId = localKeyBoardId,
          handleId = localHandleId,
          keyKind = localKeyKind,
          gameTags = localGameTags,
          androidQqNumber = localAndroidQqNumber,
          androidQqLink = localAndroidQqLink,
          highConfigAreaFlag = localHighConfigAreaFlag,
          displayModel = localDisplayModel,
          androidApkDownloadUrl = localAndroidApkDownloadUrl,
          androidApkName = localAndroidApkName,
          platformWin = localPlatformWin,
          platformAndroid = localPlatformAndroid,
          gamePlatformType = localGamePlatformType,
          vpnServerList = localVpnServerList,
          vpnSwitch = localVpnSwitch,
          vpnAutoSwitch = localVpnAutoSwitch,
          correlateGameOne = localCorrelateGameOne,
          correlateGameTwo = localCorrelateGameTwo,
          bounceSwitch = localBounceSwitch,
          bounceTitle = localBounceTitle,
          bounceText = localBounceText,
          score = localScore,
          assistantSwitch = localAssistantSwitch,
          noAccountSwitch = localNoAccountSwitch,
          accountSwitch = localAccountSwitch,
          noAccountPath = localNoAccountPath,
          accountPath = localAccountPath,
          assistantPath = localAssistantPath,
          noAccountSort = localNoAccountSort,
          accountSort = localAccountSort,
          assistantSort = localAssistantSort,
          isObnoDex = localIsObnoDex,
          picVertical = localPicVertical,
          screenWidth = localScreenWidth,
          screenHeight = localScreenHeight,
          openAssistantArchive = localOpenAssistantArchive,
          openAccountArchive = localOpenAccountArchive,
          openNoAccountArchive = localOpenNoAccountArchive,
          awardsImageUrl = localAwardsImageUrl,
          recommandRate = localRecommandRate,
          scoreNum = localScoreNum,
          svip = localSvip,
          appChannel = localAppChannel,
          pusherName = localPusherName,
          pusherImage = localPusherImage,
          noRebootDev = localNoRebootDev,
          closeGameShell = localCloseGameShell,
          configUrl = localConfigUrl,
          peration = localPeration,
          handleIdArr = localHandleIdArr,
          storage = localStorage,
          storagEnter = localStoragEnter,
          storageUrl = localStorageUrl,
          easyplayerGameId = localEasyplayerGameId,
          easyplayerSwitch = localEasyplayerSwitch,
          belongPlatform = localBelongPlatform,
          supportVirtual = localSupportVirtual,
          delaySwitch = localDelaySwitch,
          delayMin = localDelayMin,
          delayMax = localDelayMax,
          kaoPuSwith = localKaoPuSwith,
          kaoPuId = localKaoPuId,
          txParam = localTxParam,
          yidianParam = localYidianParam,
          kaopuParam = localKaopuParam,
          setupPath = localSetupPath,
          clearSwitch = localClearSwitch,
          remark = localRemark,
          clearDir = localClearDir,
          clearScript = localClearScript,
          youyunSwitch = localYouyunSwitch,
          saveSwitch = localSaveSwitch,
          saveDir = localSaveDir,
          putMode = localPutMode,
          isNew = localIsNew,
          clearTime = localClearTime,
          gameCost = localGameCost,
          housekeeperId = localHousekeeperId,
          housekeeperSwitch = localHousekeeperSwitch,
          priviLioSwitch = localPriviLioSwitch,
          priviLioGameID = localPriviLioGameID as String,
          priviLioParam = localPriviLioParam as String
      )
    } else {
      // Some properties are missing: go through the synthetic defaults constructor with the masks
      val localConstructorRef = this.constructorRef
          ?: Game::class.java.getDeclaredConstructor(
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, List::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, Float::class.javaObjectType, String::class.java,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
          // Runs only when the lookup just happened. The parameter type list must name boxed types
          // for the 103 properties, primitive int for the four masks and the marker class last,
          // all in constructor order; any mismatch makes getDeclaredConstructor throw
          // NoSuchMethodException.
          constructorRef = this
        }
      // Passes the 103 locals in constructor order, then the four masks, then null for the marker
      // parameter. For each set bit, the constructor ignores the value passed, which is null for
      // an absent key, and uses the property's default instead. An exception thrown inside Game's
      // constructor arrives wrapped in an InvocationTargetException from reflection.
      return localConstructorRef.newInstance(
          localId,
          localCreatedAt,
          localUpdatedAt,
          localDeletedAt,
          localConfigId,
          localLogo,
          localName,
          localStatus,
          localChannel,
          localTecentGameId,
          localTecentSwitch,
          localConfigType,
          localGameIntroduction1,
          localGameIntroduction2,
          localGameArchivePaths,
          localLogoDetail,
          localLogoDetail2,
          localLogoDetail3,
          localKeyWord,
          localGamePath,
          localIndex,
          localKeyBoardId,
          localHandleId,
          localKeyKind,
          localGameTags,
          localAndroidQqNumber,
          localAndroidQqLink,
          localHighConfigAreaFlag,
          localDisplayModel,
          localAndroidApkDownloadUrl,
          localAndroidApkName,
          localPlatformWin,
          localPlatformAndroid,
          localGamePlatformType,
          localVpnServerList,
          localVpnSwitch,
          localVpnAutoSwitch,
          localCorrelateGameOne,
          localCorrelateGameTwo,
          localBounceSwitch,
          localBounceTitle,
          localBounceText,
          localScore,
          localAssistantSwitch,
          localNoAccountSwitch,
          localAccountSwitch,
          localNoAccountPath,
          localAccountPath,
          localAssistantPath,
          localNoAccountSort,
          localAccountSort,
          localAssistantSort,
          localIsObnoDex,
          localPicVertical,
          localScreenWidth,
          localScreenHeight,
          localOpenAssistantArchive,
          localOpenAccountArchive,
          localOpenNoAccountArchive,
          localAwardsImageUrl,
          localRecommandRate,
          localScoreNum,
          localSvip,
          localAppChannel,
          localPusherName,
          localPusherImage,
          localNoRebootDev,
          localCloseGameShell,
          localConfigUrl,
          localPeration,
          localHandleIdArr,
          localStorage,
          localStoragEnter,
          localStorageUrl,
          localEasyplayerGameId,
          localEasyplayerSwitch,
          localBelongPlatform,
          localSupportVirtual,
          localDelaySwitch,
          localDelayMin,
          localDelayMax,
          localKaoPuSwith,
          localKaoPuId,
          localTxParam,
          localYidianParam,
          localKaopuParam,
          localSetupPath,
          localClearSwitch,
          localRemark,
          localClearDir,
          localClearScript,
          localYouyunSwitch,
          localSaveSwitch,
          localSaveDir,
          localPutMode,
          localIsNew,
          localClearTime,
          localGameCost,
          localHousekeeperId,
          localHousekeeperSwitch,
          localPriviLioSwitch,
          localPriviLioGameID,
          localPriviLioParam,
          mask0,
          mask1,
          mask2,
          mask3,
          null
      )
    }
  }

  /**
   * Writes all 103 keys in options order, each through the same adapter used for reading. Whether
   * a null property appears as a key with null or is left out is decided by the writer's
   * serializeNulls setting. When nulls are left out, reading the output back finds those keys
   * absent and takes the defaults route, so defaults replace the nulls.
   */
  override fun toJson(writer: JsonWriter, value_: Game?) {
    // Rejects a null Game; as the message says, callers writing nullable values wrap this adapter
    // with nullSafe() so null is handled before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object; every name call below must be followed by exactly one value write, so the
    // key and adapter lines stay paired.
    writer.beginObject()
    writer.name("ID")
    // ID and the three keys after it keep their capitalized names on output, matching the keys
    // fromJson accepts.
    nullableIntAdapter.toJson(writer, value_.ID)
    writer.name("CreatedAt")
    nullableStringAdapter.toJson(writer, value_.CreatedAt)
    writer.name("UpdatedAt")
    nullableStringAdapter.toJson(writer, value_.UpdatedAt)
    writer.name("DeletedAt")
    nullableStringAdapter.toJson(writer, value_.DeletedAt)
    writer.name("config_id")
    nullableIntAdapter.toJson(writer, value_.configId)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("tecent_game_id")
    nullableStringAdapter.toJson(writer, value_.tecentGameId)
    writer.name("tecent_switch")
    nullableIntAdapter.toJson(writer, value_.tecentSwitch)
    writer.name("config_type")
    nullableIntAdapter.toJson(writer, value_.configType)
    writer.name("game_introduction1")
    nullableStringAdapter.toJson(writer, value_.gameIntroduction1)
    writer.name("game_introduction2")
    nullableStringAdapter.toJson(writer, value_.gameIntroduction2)
    writer.name("game_archive_paths")
    nullableStringAdapter.toJson(writer, value_.gameArchivePaths)
    writer.name("logo_detail")
    nullableStringAdapter.toJson(writer, value_.logoDetail)
    writer.name("logo_detail2")
    nullableStringAdapter.toJson(writer, value_.logoDetail2)
    writer.name("logo_detail3")
    nullableStringAdapter.toJson(writer, value_.logoDetail3)
    writer.name("key_word")
    nullableStringAdapter.toJson(writer, value_.keyWord)
    writer.name("game_path")
    nullableStringAdapter.toJson(writer, value_.gamePath)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("key_board_id")
    nullableIntAdapter.toJson(writer, value_.keyBoardId)
    writer.name("handle_id")
    nullableIntAdapter.toJson(writer, value_.handleId)
    writer.name("key_kind")
    nullableIntAdapter.toJson(writer, value_.keyKind)
    writer.name("GameTags")
    // Written as a JSON array of GameTag objects, the form fromJson expects for this key.
    nullableListOfGameTagAdapter.toJson(writer, value_.gameTags)
    writer.name("android_qq_number")
    nullableStringAdapter.toJson(writer, value_.androidQqNumber)
    writer.name("android_qq_link")
    nullableStringAdapter.toJson(writer, value_.androidQqLink)
    writer.name("high_config_area_flag")
    nullableIntAdapter.toJson(writer, value_.highConfigAreaFlag)
    writer.name("display_model")
    nullableIntAdapter.toJson(writer, value_.displayModel)
    writer.name("android_apk_download_url")
    nullableStringAdapter.toJson(writer, value_.androidApkDownloadUrl)
    writer.name("android_apk_name")
    nullableStringAdapter.toJson(writer, value_.androidApkName)
    writer.name("platform_win")
    nullableIntAdapter.toJson(writer, value_.platformWin)
    writer.name("platform_android")
    nullableIntAdapter.toJson(writer, value_.platformAndroid)
    writer.name("game_platform_type")
    nullableIntAdapter.toJson(writer, value_.gamePlatformType)
    writer.name("vpn_server_list")
    nullableStringAdapter.toJson(writer, value_.vpnServerList)
    writer.name("vpn_switch")
    // vpn_switch and vpn_auto_switch go out as JSON booleans, the only values in the object
    // written that way.
    nullableBooleanAdapter.toJson(writer, value_.vpnSwitch)
    writer.name("vpn_auto_switch")
    nullableBooleanAdapter.toJson(writer, value_.vpnAutoSwitch)
    writer.name("correlate_game_one")
    nullableIntAdapter.toJson(writer, value_.correlateGameOne)
    writer.name("correlate_game_two")
    nullableIntAdapter.toJson(writer, value_.correlateGameTwo)
    writer.name("bounce_switch")
    nullableIntAdapter.toJson(writer, value_.bounceSwitch)
    writer.name("bounce_title")
    nullableStringAdapter.toJson(writer, value_.bounceTitle)
    writer.name("bounce_text")
    nullableStringAdapter.toJson(writer, value_.bounceText)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("assistant_switch")
    nullableIntAdapter.toJson(writer, value_.assistantSwitch)
    writer.name("no_account_switch")
    nullableIntAdapter.toJson(writer, value_.noAccountSwitch)
    writer.name("account_switch")
    nullableIntAdapter.toJson(writer, value_.accountSwitch)
    writer.name("no_account_path")
    nullableStringAdapter.toJson(writer, value_.noAccountPath)
    writer.name("account_path")
    nullableStringAdapter.toJson(writer, value_.accountPath)
    writer.name("assistant_path")
    nullableStringAdapter.toJson(writer, value_.assistantPath)
    writer.name("no_account_sort")
    nullableIntAdapter.toJson(writer, value_.noAccountSort)
    writer.name("account_sort")
    nullableIntAdapter.toJson(writer, value_.accountSort)
    writer.name("assistant_sort")
    nullableIntAdapter.toJson(writer, value_.assistantSort)
    writer.name("is_cloud_pc")
    // The isObnoDex property goes out under the key is_cloud_pc, the same key fromJson reads it
    // from.
    nullableIntAdapter.toJson(writer, value_.isObnoDex)
    writer.name("pic_vertical")
    nullableStringAdapter.toJson(writer, value_.picVertical)
    writer.name("screen_width")
    nullableIntAdapter.toJson(writer, value_.screenWidth)
    writer.name("screen_height")
    nullableIntAdapter.toJson(writer, value_.screenHeight)
    writer.name("open_assistant_archive")
    nullableIntAdapter.toJson(writer, value_.openAssistantArchive)
    writer.name("open_account_archive")
    nullableIntAdapter.toJson(writer, value_.openAccountArchive)
    writer.name("open_no_account_archive")
    nullableIntAdapter.toJson(writer, value_.openNoAccountArchive)
    writer.name("awards_image_url")
    nullableStringAdapter.toJson(writer, value_.awardsImageUrl)
    writer.name("recommand_rate")
    nullableStringAdapter.toJson(writer, value_.recommandRate)
    writer.name("score_num")
    nullableIntAdapter.toJson(writer, value_.scoreNum)
    writer.name("svip")
    nullableStringAdapter.toJson(writer, value_.svip)
    writer.name("app_channel")
    nullableStringAdapter.toJson(writer, value_.appChannel)
    writer.name("pusher_name")
    nullableStringAdapter.toJson(writer, value_.pusherName)
    writer.name("pusher_image")
    nullableStringAdapter.toJson(writer, value_.pusherImage)
    writer.name("no_reboot_dev")
    nullableIntAdapter.toJson(writer, value_.noRebootDev)
    writer.name("close_game_shell")
    nullableStringAdapter.toJson(writer, value_.closeGameShell)
    writer.name("config_url")
    nullableStringAdapter.toJson(writer, value_.configUrl)
    writer.name("peration")
    nullableStringAdapter.toJson(writer, value_.peration)
    writer.name("handle_id_arr")
    nullableStringAdapter.toJson(writer, value_.handleIdArr)
    writer.name("storage")
    nullableIntAdapter.toJson(writer, value_.storage)
    writer.name("storag_enter")
    nullableIntAdapter.toJson(writer, value_.storagEnter)
    writer.name("storage_url")
    nullableStringAdapter.toJson(writer, value_.storageUrl)
    writer.name("easyplayer_game_id")
    nullableStringAdapter.toJson(writer, value_.easyplayerGameId)
    writer.name("easyplayer_switch")
    nullableIntAdapter.toJson(writer, value_.easyplayerSwitch)
    writer.name("belong_platform")
    nullableStringAdapter.toJson(writer, value_.belongPlatform)
    writer.name("support_virtual")
    nullableIntAdapter.toJson(writer, value_.supportVirtual)
    writer.name("delay_switch")
    nullableIntAdapter.toJson(writer, value_.delaySwitch)
    writer.name("delay_min")
    nullableIntAdapter.toJson(writer, value_.delayMin)
    writer.name("delay_max")
    nullableIntAdapter.toJson(writer, value_.delayMax)
    writer.name("kao_pu_swith")
    nullableIntAdapter.toJson(writer, value_.kaoPuSwith)
    writer.name("kao_pu_id")
    nullableStringAdapter.toJson(writer, value_.kaoPuId)
    writer.name("tx_param")
    nullableStringAdapter.toJson(writer, value_.txParam)
    writer.name("yidian_param")
    nullableStringAdapter.toJson(writer, value_.yidianParam)
    writer.name("kaopu_param")
    nullableStringAdapter.toJson(writer, value_.kaopuParam)
    writer.name("setup_path")
    nullableStringAdapter.toJson(writer, value_.setupPath)
    writer.name("clear_switch")
    nullableIntAdapter.toJson(writer, value_.clearSwitch)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value_.remark)
    writer.name("clear_dir")
    nullableStringAdapter.toJson(writer, value_.clearDir)
    writer.name("clear_script")
    nullableStringAdapter.toJson(writer, value_.clearScript)
    writer.name("youyun_switch")
    nullableIntAdapter.toJson(writer, value_.youyunSwitch)
    writer.name("save_switch")
    nullableIntAdapter.toJson(writer, value_.saveSwitch)
    writer.name("save_dir")
    nullableStringAdapter.toJson(writer, value_.saveDir)
    writer.name("put_mode")
    nullableIntAdapter.toJson(writer, value_.putMode)
    writer.name("is_new")
    nullableIntAdapter.toJson(writer, value_.isNew)
    writer.name("clear_time")
    nullableStringAdapter.toJson(writer, value_.clearTime)
    writer.name("game_cost")
    // The one Float property, written as a JSON number by Moshi's float adapter.
    nullableFloatAdapter.toJson(writer, value_.gameCost)
    writer.name("housekeeper_id")
    nullableStringAdapter.toJson(writer, value_.housekeeperId)
    writer.name("housekeeper_switch")
    nullableIntAdapter.toJson(writer, value_.housekeeperSwitch)
    writer.name("privilio_switch")
    nullableIntAdapter.toJson(writer, value_.priviLioSwitch)
    writer.name("privilio_game_id")
    // The two privilio keys go through stringAdapter, the adapter whose read path refuses null, so
    // output for these keys has the same shape that fromJson demands.
    stringAdapter.toJson(writer, value_.priviLioGameID)
    writer.name("privilio_param")
    stringAdapter.toJson(writer, value_.priviLioParam)
    // Closes the object; an unbalanced begin or end on the writer would leave the output unusable
    // for further values.
    writer.endObject()
  }
}
