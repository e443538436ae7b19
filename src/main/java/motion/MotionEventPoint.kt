/*
 * Immutable pair of coordinates, exposed through accessor functions rather than properties.
 */
package motion

/**
 * One touch point of a MotionEvent, in view coordinates.
 */
class MotionEventPoint(private val x: Float, private val y: Float) {
    fun x(): Float = x
    fun y(): Float = y
}
