package bean

/**
 * One row of the screen-setting list; text is the label the row shows.
 */
data class ScreenSetting(
    val text: String,
)
