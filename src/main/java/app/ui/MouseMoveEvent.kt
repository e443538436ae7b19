package app.ui

/**
 * Holds one pointer position in three coordinate spaces: local, screen, and percent.
 */
data class MouseMoveEvent(
    /**
     * 游戏画面内的本地坐标
     */
    val localMousePointX: Float,
    val localMousePointY: Float,
    /**
     * 屏幕原始坐标
     */
    val absoluteX: Float,
    val absoluteY: Float,
    /**
     * 相对游戏画面百分比坐标
     */
    val xPercent: Float,
    val yPercent: Float
)
