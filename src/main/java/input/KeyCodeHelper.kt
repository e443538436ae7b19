/*
 * Classifies a key code with checks taken in order, where the first match wins. Gamepad buttons
 * come first, then several contiguous key-code ranges counted as keyboard keys, and anything else
 * gives 0. For example, KEYCODE_A (29) lies in A..AT and returns 2.
 */
package input

import android.view.KeyEvent

/**
 * Sorts Android key codes into the kinds a cloud game receives: 0 is not a game key and stays with
 * the system (volume, media, home…), 1 a gamepad button, 2 a keyboard key.
 */
object KeyCodeHelper {

    fun getKeyType(keyCode: Int): Int = when {
        KeyEvent.isGamepadButton(keyCode) -> 1
        keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> 2
        keyCode in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_CENTER -> 2
        // letters, punctuation, alt, shift, tab, space, enter, delete
        keyCode in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_AT -> 2
        // PLUS, PAGE_UP and PAGE_DOWN are checked singly because they fall between A..AT and
        // ESCAPE..INSERT.
        keyCode == KeyEvent.KEYCODE_PLUS || keyCode == KeyEvent.KEYCODE_PAGE_UP || keyCode == KeyEvent.KEYCODE_PAGE_DOWN -> 2
        // escape, forward delete, ctrl, caps lock, scroll lock, meta, function, sysrq, break, home, end, insert
        keyCode in KeyEvent.KEYCODE_ESCAPE..KeyEvent.KEYCODE_INSERT -> 2
        // F1–F12, num lock, numpad
        keyCode in KeyEvent.KEYCODE_F1..KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN -> 2
        else -> 0
    }
}
