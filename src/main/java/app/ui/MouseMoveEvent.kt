/*
 * Pointer state: the local point is fixed at construction, while screen, percent and delta values
 * change in place.
 */
package app.ui

data class MouseMoveEvent(
    /**
     * 游戏画面内的本地坐标
     */
    val localMousePointX: Float,
    val localMousePointY: Float,
    /**
     * 屏幕原始坐标
     */
    var absoluteX: Float,
    var absoluteY: Float,
    /**
     * 相对游戏画面百分比坐标
     */
    var xPercent: Float,
    var yPercent: Float
) {
    /**
     * 本次移动的距离（已乘灵敏度）
     */
    var deltaX: Float = 0f
    var deltaY: Float = 0f
}
