/*
 * Keeps a per-game on/off keyboard flag as one JSON object string in the default MMKV store. Every
 * query and every update reads and parses that whole map again.
 */
package app.grid

import com.tencent.mmkv.MMKV

import org.json.JSONObject

object KeyboardStateStore {

    private val mmkv = MMKV.defaultMMKV()

    private fun loadStates(): Map<String, Boolean> {
        val json = mmkv.decodeString("keyboard_state_map", "{}")
        val gameJsonObject = JSONObject(json)
        val map = mutableMapOf<String, Boolean>()
        gameJsonObject.keys().forEach { key ->
            map[key] = gameJsonObject.optBoolean(key, false)
        }
        return map
    }

    fun isEnabled(gameId: String): Boolean = loadStates()[gameId] ?: false

    fun setEnabled(gameId: String, enabled: Boolean) {
        val map = loadStates().toMutableMap()
        map[gameId] = enabled

        // Writes the full merged map back, so the flags of other games survive. Example: with
        // {"g1":true} stored, setEnabled("g2", false) stores {"g1":true,"g2":false}.
        mmkv.encode("keyboard_state_map", JSONObject(map).toString())
    }
}
