package bean

/**
 * One row of the resolution list; text is the label the row shows.
 */
data class Resolution(
    val text: String,
)
