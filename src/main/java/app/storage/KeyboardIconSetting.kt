/*
 * Persists the in-game keyboard icon flag in default MMKV; reads return false until it is first
 * written.
 */
package app.storage

import com.tencent.mmkv.MMKV

object KeyboardIconSetting {
    var isShowKeyboardIcon: Boolean
        get() = MMKV.defaultMMKV().decodeBool("show_keyboard_icon_in_game", false)
        set(value) {
            MMKV.defaultMMKV().encode("show_keyboard_icon_in_game", value)
        }
}
