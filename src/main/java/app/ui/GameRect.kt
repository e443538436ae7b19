package app.ui

/**
 * BaseGameFragment sets this to all zeros in onBindingReady, giving zero width and height.
 */
data class GameRect(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
