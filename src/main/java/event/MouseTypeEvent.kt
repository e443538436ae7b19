/*
 * Event wrapping one MouseType value, chosen from the three modes of the nested enum.
 */
package event

data class MouseTypeEvent(val mouseTypeEvent: MouseType) {
    enum class MouseType {     //  鼠标模式
        TOUCH_CLICK,
        MOUSE_CLICK,
        TOUCH_MODE_SCREEN_SLIDE,
    }
}
