/*
 * Closed set of four event kinds, whose ordinals follow the declaration order.
 */
package event

enum class EventType {
    EVENT_HIDE_GAME_PAD,
    EVENT_SHOW_GAME_PAD,
    EVENT_KEYBOARD_EDIT,
    EVENT_SHOW_INPUT_FULL_KEYBOARD,
}
