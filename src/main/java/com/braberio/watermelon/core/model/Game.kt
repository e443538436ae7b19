/*
 * Describes one game as the server sends it, with a property for each server key, and carries it
 * between screens as a Parcelable. Every server field is optional with a null default, except the
 * two priviLio strings, which default to an empty string. The class body adds read-only aliases
 * over those fields, plus three control settings held only in memory. SpareadRecords nests a Game,
 * so a game is also parcelled inside those records.
 */
package com.braberio.watermelon.core.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so the aliases add nothing to a parcel and the
 * three mutable modes below are dropped. equals, hashCode and copy() also use only those
 * properties. A missing JSON key takes the default. For the two non-null priviLio strings, Moshi
 * rejects a JSON null instead of turning it into an empty string.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "ID") val ID: Int? = null,
    @Json(name = "CreatedAt") val CreatedAt: String? = null,
    @Json(name = "UpdatedAt") val UpdatedAt: String? = null,
    @Json(name = "DeletedAt") val DeletedAt: String? = null,
    @Json(name = "config_id") val configId: Int? = null,
    @Json(name = "logo") val logo: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "channel") val channel: String? = null,
    @Json(name = "tecent_game_id") val tecentGameId: String? = null,
    @Json(name = "tecent_switch") val tecentSwitch: Int? = null,
    @Json(name = "config_type") val configType: Int? = null,
    @Json(name = "game_introduction1") val gameIntroduction1: String? = null,
    @Json(name = "game_introduction2") val gameIntroduction2: String? = null,
    @Json(name = "game_archive_paths") val gameArchivePaths: String? = null,
    @Json(name = "logo_detail") val logoDetail: String? = null,
    @Json(name = "logo_detail2") val logoDetail2: String? = null,
    @Json(name = "logo_detail3") val logoDetail3: String? = null,
    @Json(name = "key_word") val keyWord: String? = null,
    @Json(name = "game_path") val gamePath: String? = null,
    @Json(name = "index") val index: Int? = null,
    @Json(name = "key_board_id") val keyBoardId: Int? = null,
    @Json(name = "handle_id") val handleId: Int? = null,
    @Json(name = "key_kind") val keyKind: Int? = null,
    @Json(name = "GameTags") val gameTags: List<GameTag>? = null,
    @Json(name = "android_qq_number") val androidQqNumber: String? = null,
    @Json(name = "android_qq_link") val androidQqLink: String? = null,
    @Json(name = "high_config_area_flag") val highConfigAreaFlag: Int? = null,
    @Json(name = "display_model") val displayModel: Int? = null,
    @Json(name = "android_apk_download_url") val androidApkDownloadUrl: String? = null,
    @Json(name = "android_apk_name") val androidApkName: String? = null,
    @Json(name = "platform_win") val platformWin: Int? = null,
    @Json(name = "platform_android") val platformAndroid: Int? = null,
    @Json(name = "game_platform_type") val gamePlatformType: Int? = null,
    @Json(name = "vpn_server_list") val vpnServerList: String? = null,
    @Json(name = "vpn_switch") val vpnSwitch: Boolean? = null,
    @Json(name = "vpn_auto_switch") val vpnAutoSwitch: Boolean? = null,
    @Json(name = "correlate_game_one") val correlateGameOne: Int? = null,
    @Json(name = "correlate_game_two") val correlateGameTwo: Int? = null,
    @Json(name = "bounce_switch") val bounceSwitch: Int? = null,
    @Json(name = "bounce_title") val bounceTitle: String? = null,
    @Json(name = "bounce_text") val bounceText: String? = null,
    @Json(name = "score") val score: String? = null,
    @Json(name = "assistant_switch") val assistantSwitch: Int? = null,
    @Json(name = "no_account_switch") val noAccountSwitch: Int? = null,
    @Json(name = "account_switch") val accountSwitch: Int? = null,
    @Json(name = "no_account_path") val noAccountPath: String? = null,
    @Json(name = "account_path") val accountPath: String? = null,
    @Json(name = "assistant_path") val assistantPath: String? = null,
    @Json(name = "no_account_sort") val noAccountSort: Int? = null,
    @Json(name = "account_sort") val accountSort: Int? = null,
    @Json(name = "assistant_sort") val assistantSort: Int? = null,
    @Json(name = "is_cloud_pc") val isObnoDex: Int? = null,
    @Json(name = "pic_vertical") val picVertical: String? = null,
    @Json(name = "screen_width") val screenWidth: Int? = null,
    @Json(name = "screen_height") val screenHeight: Int? = null,
    @Json(name = "open_assistant_archive") val openAssistantArchive: Int? = null,
    @Json(name = "open_account_archive") val openAccountArchive: Int? = null,
    @Json(name = "open_no_account_archive") val openNoAccountArchive: Int? = null,
    @Json(name = "awards_image_url") val awardsImageUrl: String? = null,
    @Json(name = "recommand_rate") val recommandRate: String? = null,
    @Json(name = "score_num") val scoreNum: Int? = null,
    @Json(name = "svip") val svip: String? = null,
    @Json(name = "app_channel") val appChannel: String? = null,
    @Json(name = "pusher_name") val pusherName: String? = null,
    @Json(name = "pusher_image") val pusherImage: String? = null,
    @Json(name = "no_reboot_dev") val noRebootDev: Int? = null,
    @Json(name = "close_game_shell") val closeGameShell: String? = null,
    @Json(name = "config_url") val configUrl: String? = null,
    @Json(name = "peration") val peration: String? = null,
    @Json(name = "handle_id_arr") val handleIdArr: String? = null,
    @Json(name = "storage") val storage: Int? = null,
    @Json(name = "storag_enter") val storagEnter: Int? = null,
    @Json(name = "storage_url") val storageUrl: String? = null,
    @Json(name = "easyplayer_game_id") val easyplayerGameId: String? = null,
    @Json(name = "easyplayer_switch") val easyplayerSwitch: Int? = null,
    @Json(name = "belong_platform") val belongPlatform: String? = null,
    @Json(name = "support_virtual") val supportVirtual: Int? = null,
    @Json(name = "delay_switch") val delaySwitch: Int? = null,
    @Json(name = "delay_min") val delayMin: Int? = null,
    @Json(name = "delay_max") val delayMax: Int? = null,
    @Json(name = "kao_pu_swith") val kaoPuSwith: Int? = null,
    @Json(name = "kao_pu_id") val kaoPuId: String? = null,
    @Json(name = "tx_param") val txParam: String? = null,
    @Json(name = "yidian_param") val yidianParam: String? = null,
    @Json(name = "kaopu_param") val kaopuParam: String? = null,
    @Json(name = "setup_path") val setupPath: String? = null,
    @Json(name = "clear_switch") val clearSwitch: Int? = null,
    @Json(name = "remark") val remark: String? = null,
    @Json(name = "clear_dir") val clearDir: String? = null,
    @Json(name = "clear_script") val clearScript: String? = null,
    @Json(name = "youyun_switch") val youyunSwitch: Int? = null,
    @Json(name = "save_switch") val saveSwitch: Int? = null,
    @Json(name = "save_dir") val saveDir: String? = null,
    @Json(name = "put_mode") val putMode: Int? = null,
    @Json(name = "is_new") val isNew: Int? = null,
    @Json(name = "clear_time") val clearTime: String? = null,
    @Json(name = "game_cost") val gameCost: Float? = null,
    @Json(name = "housekeeper_id") val housekeeperId: String? = null,
    @Json(name = "housekeeper_switch") val housekeeperSwitch: Int? = null,
    @Json(name = "privilio_switch") val priviLioSwitch: Int? = null,
    @Json(name = "privilio_game_id") val priviLioGameID: String = "",
    @Json(name = "privilio_param") val priviLioParam: String = "",
) : Parcelable {
    // Names the list, banner and detail views read; each is one of the JSON fields above.
    val id get() = ID
    // Unlike id, never null: a game without ID reads 0 here while id stays null.
    val gameId get() = ID ?: 0
    // Same value as name, including null.
    val gameName get() = name
    // gameIcon, iconUrl and icon are three names for logo and always agree.
    val gameIcon get() = logo
    val iconUrl get() = logo
    val icon get() = logo
    // desc, description and introduction all read gameIntroduction1.
    val desc get() = gameIntroduction1
    val description get() = gameIntroduction1
    val introduction get() = gameIntroduction1
    // The parsed GameTags list, null when the key is missing.
    val tags get() = gameTags
    // Reads only logoDetail, with no fallback, unlike imageUrl below.
    val bigImageUrl get() = logoDetail

    // Falls back only on null. A logoDetail of "" stays "", a null logoDetail with picVertical
    // "v.png" gives "v.png", and both null gives null.
    val imageUrl get() = logoDetail ?: picVertical

    // Method form for callers that write imageUrl(). It returns the same value as the property.
    fun imageUrl() = imageUrl

    // Control settings chosen on the device, not sent by the server.
    @IgnoredOnParcel
    var touchMode: Int? = null
    // Not a constructor property, so copy(), equals and parcelling ignore it. A copied or
    // parcelled Game starts with null again.
    @IgnoredOnParcel
    var mouseMode: Int? = null
    // Like the two modes above, it is not carried by copy() or a parcel, so it comes back as 0.
    @IgnoredOnParcel
    var controlMode: Int = 0
}
