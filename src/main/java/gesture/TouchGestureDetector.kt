/*
 * Each touch goes first to a platform GestureDetector and then to onTouch. The detector reports
 * confirmed single taps, a double tap's second down and long presses; onTouch tracks moves, drags
 * and two-finger gestures from the raw events. The two paths share state. onDoubleTap only sets
 * secondTap, and onTouch later decides on move or lift whether that second touch became a drag or
 * a double tap. A first finger's down resets every flag except secondTap, which only lift or
 * cancel clears, so it lasts through the second touch.
 */
package gesture

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import motion.MotionEventPoint
import kotlin.math.abs

/**
 * Turns touches on [view] into touchpad gestures for [listener]: tap, double tap, long press,
 * one-finger move (no button), double-tap-and-drag (left button held), two-finger scroll and
 * two-finger tap. It installs itself as the view's touch listener.
 */
@SuppressLint("ClickableViewAccessibility")
class TouchGestureDetector(view: View, private val listener: TouchGestureListener) {

    /**
     * The platform's minimum travel in pixels. It serves both as the jitter allowed before a touch
     * counts as moving and as the size of a scroll step.
     */
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false
    private var secondTap = false
    private var dragging = false
    private var twoFinger = false
    private var scrolled = false
    private var scrollY = 0f
    /**
     * Finger positions taken when the second finger lands, not when it lifts; they are what a
     * two-finger tap reports.
     */
    private var point1: MotionEventPoint? = null
    private var point2: MotionEventPoint? = null

    private val gestureDetector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Fires only once the detector rules out a double tap; a tap made during a two-finger
            // gesture is dropped.
            if (!twoFinger) listener.onSingleTapUp(e)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Decided on lift: a drag holds the left button, a plain lift is a double tap.
            secondTap = true
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            // moved is only set after leaving the slop, so small jitter does not cancel a long
            // press.
            if (!twoFinger && !moved) listener.onLongPress()
        }
    })

    init {
        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Runs after the detector, so on a double tap's second down secondTap is already set
            // when this down is handled.
            onTouch(event)
            // Consuming every event keeps the whole gesture coming to this listener.
            true
        }
    }

    private fun onTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                lastX = event.x
                lastY = event.y
                moved = false
                dragging = false
                twoFinger = false
                scrolled = false
                scrollY = 0f
            }

            // Only the second finger starts a two-finger gesture; a third finger changes nothing.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                twoFinger = true
                point1 = MotionEventPoint(event.getX(0), event.getY(0))
                point2 = MotionEventPoint(event.getX(1), event.getY(1))
                // lastY becomes the two fingers' midpoint, so scroll deltas are measured from
                // there rather than from the first finger.
                lastY = (event.getY(0) + event.getY(1)) / 2
            }

            MotionEvent.ACTION_MOVE -> if (twoFinger) {
                // After one of the two fingers lifts, one-pointer moves are ignored rather than
                // treated as a cursor move.
                if (event.pointerCount < 2) return
                val y = (event.getY(0) + event.getY(1)) / 2
                scrollY += y - lastY
                lastY = y
                // Scrolling accumulates until it reaches the slop. With a slop of 8 and midpoint
                // moves of 3, 3 and 3.6, the sum reaches 9.6 and onScroll(0, 9) is sent. The sum
                // then restarts at 0, so the 0.6 is dropped.
                if (abs(scrollY) >= touchSlop) {
                    scrolled = true
                    listener.onScroll(0, scrollY.toInt())
                    scrollY = 0f
                }
            } else {
                // Until the finger first leaves the slop square around the start point, moves are
                // ignored so a shaky tap stays a tap; after that every move counts.
                if (!moved && abs(event.x - startX) < touchSlop && abs(event.y - startY) < touchSlop) return
                // The first real move after a double tap's second down turns the gesture into a
                // left-button drag anchored at the start point.
                if (!moved && secondTap) {
                    dragging = true
                    listener.onMouseLeftKeyDown(startX.toInt(), startY.toInt())
                }
                moved = true
                // Deltas are measured from the previous move, not from the start, and truncated to
                // whole pixels.
                val dx = (event.x - lastX).toInt()
                val dy = (event.y - lastY).toInt()
                lastX = event.x
                lastY = event.y
                if (dragging) {
                    listener.onMouseMove(startX.toInt(), startY.toInt(), dx, dy, false)
                } else {
                    listener.onMouseRelease(startX.toInt(), startY.toInt(), dx, dy)
                }
            }

            // A two-finger tap is reported when one of the two fingers lifts before any scroll
            // step was sent. Setting scrolled makes the same gesture report at most one.
            MotionEvent.ACTION_POINTER_UP -> if (twoFinger && !scrolled && event.pointerCount == 2) {
                val p1 = point1
                val p2 = point2
                if (p1 != null && p2 != null) listener.onPoint2Click(p1, p2)
                scrolled = true
            }

            MotionEvent.ACTION_UP -> {
                // A drag ends with a zero-length step flagged isEnd.
                if (dragging) {
                    listener.onMouseMove(startX.toInt(), startY.toInt(), 0, 0, true)
                } else if (secondTap && !twoFinger) {
                    listener.onDoubleTapUp(event)
                }
                dragging = false
                secondTap = false
            }

            // Cancel drops drag and double-tap state without calling the listener, so a cancelled
            // drag gets no isEnd step.
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                secondTap = false
            }
        }
    }
}
