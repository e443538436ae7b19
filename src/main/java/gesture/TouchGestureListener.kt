/*
 * Move callbacks carry the gesture's start point plus a step measured from the previous move, not
 * an absolute position. A left-button drag is bracketed by onMouseLeftKeyDown and a final
 * onMouseMove with isEnd true and a zero step. onScroll's distanceX is always 0 from
 * TouchGestureDetector.
 */
package gesture

import android.view.MotionEvent
import motion.MotionEventPoint

/**
 * Touch gestures reported by [TouchGestureDetector]; positions and distances are in pixels.
 * Every callback does nothing by default.
 */
open class TouchGestureListener {
    open fun onSingleTapUp(e: MotionEvent) {}
    open fun onDoubleTapUp(e: MotionEvent) {}
    open fun onLongPress() {}

    /** A drag that holds the left button starts at (startX, startY). */
    open fun onMouseLeftKeyDown(startX: Int, startY: Int) {}

    /** One step (x, y) of a drag that holds the left button; isEnd on the last step. */
    open fun onMouseMove(startX: Int, startY: Int, x: Int, y: Int, isEnd: Boolean) {}

    /** One step (x, y) of a one-finger move with no button held. */
    open fun onMouseRelease(startX: Int, startY: Int, x: Int, y: Int) {}

    /** One step of a two-finger scroll. */
    open fun onScroll(distanceX: Int, distanceY: Int) {}

    /** A tap with two fingers. */
    open fun onPoint2Click(point1: MotionEventPoint, point2: MotionEventPoint) {}
}
