/*
 * Holds one dispatch machine record as parsed from JSON by Moshi, and turns it back into JSON when
 * printed. Each property is bound to its wire key through @Json, so the Kotlin names can differ
 * from the keys. The toString override reuses that same mapping, which makes the printed text a
 * JSON object rather than Kotlin's usual data class format.
 */
package com.braberio.watermelon.core.model.dispatch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Moshi's generated adapter reads these non-null properties, none of which has a default. A key
 * that is missing or null in the input makes parsing fail with a JsonDataException instead of
 * producing an object with empty values.
 */
@JsonClass(generateAdapter = true)
data class DispatchMachineInfo(
	@Json(name = "android") val android: Int,
	@Json(name = "app_speed_addr") val appSpeedAddr: String,
	@Json(name = "app_speed_bak_addr") val appSpeedBakAddr: String,
	@Json(name = "belonging_area") val belongingArea: String,
	@Json(name = "Busy") val busy: Int,
	@Json(name = "chinamobile_bandwidth") val chinamobileBandwidth: Int,
	@Json(name = "chinatelecom_bandwidth") val chinatelecomBandwidth: Int,
	@Json(name = "chinaunicom_bandwidth") val chinaunicomBandwidth: Int,
	@Json(name = "config_id") val configId: Int,
	@Json(name = "coturn") val coturn: String,
	@Json(name = "dispatch_addr") val dispatchAddr: String,
	@Json(name = "easyplayer_game_switch") val easyplayerGameSwitch: Int,
	@Json(name = "id") val id: Int,
	@Json(name = "ios") val ios: Int,
	@Json(name = "isp_bandwidth_switch") val ispBandwidthSwitch: Int,
	@Json(name = "kaopuyun_switch") val kaopuyunSwitch: Int,
	@Json(name = "mac") val mac: Int,
	@Json(name = "machine_configuration") val machineConfiguration: Int,
	@Json(name = "machine_pattern") val machinePattern: Int,
	@Json(name = "mobile_game_switch") val mobileGameSwitch: Int,
	@Json(name = "name") val name: String,
	@Json(name = "other_bandwidth") val otherBandwidth: Int,
	@Json(name = "ott") val ott: Int,
	@Json(name = "ping_check") val pingCheck: String,
	@Json(name = "ping_host") val pingHost: String,
	@Json(name = "status") val status: Int,
	@Json(name = "supplier") val supplier: String,
	@Json(name = "support_isp") val supportIsp: List<String>,
	@Json(name = "support_region") val supportRegion: List<String>,
	@Json(name = "tecent_switch") val tecentSwitch: Int,
	@Json(name = "web") val web: Int,
	@Json(name = "webrtc_addr") val webrtcAddr: String,
	@Json(name = "webrtc_bak_addr") val webrtcBakAddr: String,
	@Json(name = "webrtcss_addr") val webrtcssAddr: String,
	@Json(name = "webrtcss_bak_addr") val webrtcssBakAddr: String,
	@Json(name = "windows") val windows: Int,
	@Json(name = "ws_addr") val wsAddr: String,
	@Json(name = "ws_bak_addr") val wsBakAddr: String,
	@Json(name = "wss_addr") val wssAddr: String,
	@Json(name = "wss_bak_addr") val wssBakAddr: String
) {
	// Each call builds a new Moshi instance and looks up the generated adapter for this class. The
	// output uses the @Json key names, such as "Busy" and "ws_addr".
	override fun toString(): String = Moshi.Builder()
		.build()
		.adapter(DispatchMachineInfo::class.java)
		.toJson(this)
}
