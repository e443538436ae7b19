/*
 * Pairs one of the four ScreenOption kinds with an Int eventMessage value in one immutable event.
 */
package event

data class ScreenSettingEvent(
    val event: ScreenOption,
    val eventMessage: Int
) {
    enum class ScreenOption { CLARITY, FPS, RESOLUTION, PICTURE_SIZE }
}
