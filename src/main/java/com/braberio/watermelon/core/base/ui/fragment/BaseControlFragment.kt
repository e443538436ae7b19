/*
 * Turns touch gestures into mouse input for a game area, tracking one cursor position in view
 * pixels and clamping it to a rectangle that subclasses keep up to date. GestureCallbacks receives
 * the gesture events and, depending on controlMode, either moves the cursor by relative deltas or
 * jumps it to the touched point. Those paths end in subclass hooks that get button state and
 * positions as fractions of the rectangle. Timed press-and-release pairs run as coroutines on
 * lifecycleScope, and a single-thread scheduler calls onScheduledTick once a minute while the view
 * exists. onBindingReady must run first, because it creates gameRect and mouseMoveEvent.
 */
package com.braberio.watermelon.core.base.ui.fragment

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.GameRect
import app.ui.MouseMoveEvent
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gesture.RemoteInput
import gesture.TouchGestureDetector
import gesture.TouchGestureListener
import motion.MotionEventPoint
import kotlin.math.sign

abstract class BaseControlFragment<DB : ViewBinding> : BaseBindingFragment<DB>() {

    /**
     * Cursor position in the same pixel space as gameRect and MotionEvent x/y, not a fraction; the
     * press paths and centerCursor convert it.
     */
    var offsetX = 0f
    var offsetY = 0f
    /**
     * A single instance is reused and changed in place on every main-thread move, so onMouseMove
     * always receives the same object.
     */
    lateinit var mouseMoveEvent: MouseMoveEvent
    /**
     * Created with the fragment; stopScheduler sets it to null, and after that startScheduler does
     * nothing.
     */
    private var scheduler: ScheduledExecutorService? = Executors.newScheduledThreadPool(1)

    lateinit var gameRect: GameRect

    // 256: relative cursor mode, 257: direct touch mode
    var controlMode: Int = 256
    /**
     * Multiplies relative deltas only; in cursorMovePosition, 2f turns dx = 5 into a 10-pixel
     * move.
     */
    var sensitivity: Float = 1f

    abstract fun moveMouseAt(isDown: Boolean, x: Float, y: Float)
    abstract fun sendMouseRightAt(isDown: Boolean, x: Float, y: Float)
    abstract fun sendMouseButton(button: Int, isDown: Boolean)
    open fun onMouseMove(mouseMoveEvent: MouseMoveEvent, button: Int, isDown: Boolean) {}

    open fun onPositionChanged() {
    }

    open fun onLongPressed() {
    }

    open fun onCursorDrag(x: Float, y: Float, button: Int, isDown: Boolean) {
    }

    open fun onCursorOffsetChanged(percentX: Float, percentY: Float) {
    }

    /**
     * Adds scaled deltas to the cursor and clamps it to gameRect. Example: sensitivity 2, offsetX
     * 995, dx 5 in a 0..1000 rect gives 1005, which is clamped to 1000, so xPercent is 1.0 in mode
     * 256.
     */
    fun cursorMovePosition(dx: Float, dy: Float, button: Int = 0, isDown: Boolean = false) {
        val dxSens = dx * this.sensitivity
        val dySens = dy * this.sensitivity
        offsetX += dxSens
        offsetY += dySens

        val currentLeft: Int = gameRect.left
        val currentTop: Int = gameRect.top
        val currentRight: Int = gameRect.right
        val currentBottom: Int = gameRect.bottom

        // keep the cursor inside the game area
        offsetX = currentLeft.toFloat().coerceAtLeast(offsetX).coerceAtMost(currentRight.toFloat())
        offsetY = currentTop.toFloat().coerceAtLeast(offsetY).coerceAtMost(currentBottom.toFloat())

        val currentWidth: Int = currentRight - currentLeft
        val currentHeight: Int = currentBottom - currentTop

        // The event fields are written only on the main thread. Off it, onMouseMove is posted to
        // the UI thread in mode 256 only, with whatever the event last held, while the offsets
        // were already changed above.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mouseMoveEvent.absoluteX = offsetX
            mouseMoveEvent.absoluteY = offsetY
            mouseMoveEvent.deltaX = dxSens
            mouseMoveEvent.deltaY = dySens

            if(controlMode == 256){
                mouseMoveEvent.xPercent = (offsetX - currentLeft) / currentWidth
                mouseMoveEvent.yPercent = (offsetY - currentTop) / currentHeight
            } else if (controlMode == 257) {
                mouseMoveEvent.xPercent = 0F
                mouseMoveEvent.yPercent = 0F
                mouseMoveEvent.deltaX = 0F
                mouseMoveEvent.deltaY = 0F
            }

            onMouseMove(mouseMoveEvent, button, isDown)
        } else {
            activity?.runOnUiThread {
                if(controlMode == 256){
                    onMouseMove(mouseMoveEvent, button, isDown)
                }
            }
        }

        // Runs on every call, in either thread branch and either mode.
        onPositionChanged()
    }

    abstract fun onScheduledTick()

    private fun startScheduler() {
        if (scheduler != null) {
            // The first tick starts at once, then repeats every minute on the scheduler's single
            // background thread, not on the UI thread.
            scheduler!!.scheduleAtFixedRate({ onScheduledTick() }, 0, 1, TimeUnit.MINUTES)
        }
    }

    private fun stopScheduler() {
        if (scheduler != null) {
            // shutdownNow interrupts a tick that is running and drops future runs.
            scheduler!!.shutdownNow()

            scheduler = null
        }
    }

    override fun onBindingReady() {
        // An all-zero rect gives zero width and height until updateGameRect sets real bounds.
        gameRect = GameRect(0, 0, 0, 0)
        startScheduler()
        mouseMoveEvent = MouseMoveEvent(0f,0f,0f,0f,0f,0f)
    }

    /**
     * With no event it presses at the stored cursor. With an event it presses at the touch point,
     * but only inside gameRect (edges included); touches outside send nothing. Example: rect x
     * 100..500 and event.x 300 give 0.5.
     */
    fun sendMouseLeft(isDown: Boolean, event: MotionEvent? = null) {
        val currentLeft: Int = gameRect.left
        val currentTop: Int = gameRect.top
        val currentRight: Int = gameRect.right
        val currentBottom: Int = gameRect.bottom
        if (event == null) {
            moveMouseAt(
                isDown,
                (offsetX - currentLeft) / (currentRight - currentLeft),
                (offsetY - currentTop) / (currentBottom - currentTop)
            )
        } else if (event.x >= currentLeft && event.x <= currentRight && event.y >= currentTop && event.y <= currentBottom) {
            moveMouseAt(
                isDown,
                (event.x - currentLeft) / (currentRight - currentLeft),
                (event.y - currentTop) / (currentBottom - currentTop)
            )
        }
    }

    /**
     * Same bounds check and conversion as sendMouseLeft, but the result goes to sendMouseRightAt.
     */
    fun sendMouseAt(isDown: Boolean, event: MotionEvent?) {
        val currentLeft: Int = gameRect.left
        val currentTop: Int = gameRect.top
        val currentRight: Int = gameRect.right
        val currentBottom: Int = gameRect.bottom

        if (event == null) {
            sendMouseRightAt(
                isDown,
                (offsetX - currentLeft) / (currentRight - currentLeft),
                (offsetY - currentTop) / (currentBottom - currentTop)
            )
        } else if (event.x >= currentLeft && event.x <= currentRight && event.y >= currentTop && event.y <= currentBottom) {
            sendMouseRightAt(
                isDown,
                (event.x - currentLeft) / (currentRight - currentLeft),
                (event.y - currentTop) / (currentBottom - currentTop)
            )
        }
    }

    /**
     * For a 0,0,1920,1080 rect this sets 960,540 and reports 0.5,0.5; onMouseMove is not called.
     */
    fun centerCursor() {
        offsetX = gameRect.left + (gameRect.right - gameRect.left) / 2.0f
        offsetY = gameRect.top + (gameRect.bottom - gameRect.top) / 2.0f
        onCursorOffsetChanged(0.5F, 0.5F)
    }

    fun attachGestureDetector(viewTouch: View) {
        // Ties the view's touches to the shared callback object; this class keeps no reference to
        // the detector.
        TouchGestureDetector(viewTouch, gestureCallbacks)
    }

    open fun updateGameRect(left: Int, top: Int, right: Int, bottom: Int) {
        // Unchanged bounds return early, so repeated layout passes don't pull the cursor back to
        // the centre.
        if (this.gameRect.left == left && this.gameRect.top == top && this.gameRect.right == right && this.gameRect.bottom == bottom) {
            return
        }

        this.gameRect.update(left, top, right, bottom)
        centerCursor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks when the view goes, even though the fragment may live on.
        stopScheduler()
    }

    private val gestureCallbacks = GestureCallbacks()

    /**
     * Each handler reads controlMode when the event arrives, and coroutine handlers read the
     * offsets again after each delay.
     */
    inner class GestureCallbacks : TouchGestureListener() {
        override fun onDoubleTapUp(e: MotionEvent) {
            // Two single taps 20 ms apart; onPositionChanged below runs without waiting for the
            // second one.
            this@BaseControlFragment.lifecycleScope.launch {
                onSingleTapUp(e)
                delay(20L)
                onSingleTapUp(e)
            }
            onPositionChanged()
        }

        override fun onMouseLeftKeyDown(startX: Int, startY: Int) {

            if (controlMode == 256) {
                // A zero move sends the current cursor position with button 1 down, without moving
                // it.
                cursorMovePosition(0F, 0F, 1, true)
            } else if (controlMode == 257) {
                offsetX = startX.toFloat()
                offsetY = startY.toFloat()

                // Mode 257 moves the cursor to the touch start and sends button 1 with isDown
                // false, then true 10 ms later.
                this@BaseControlFragment.lifecycleScope.launch {
                    onCursorDrag(offsetX, offsetY, 1, false)
                    delay(10L)
                    onCursorDrag(offsetX, offsetY, 1, true)
                }

            }

        }

        override fun onMouseMove(
            startX: Int,
            startY: Int,
            x: Int,
            y: Int,
            isEnd: Boolean
        ) {
            // Capture follows isEnd before the move is sent.
            RemoteInput.instance.session().setCaptured(isEnd)
            if (controlMode == 256) {
                // In mode 256, x and y are used as deltas, not positions.
                cursorMovePosition(x.toFloat(), y.toFloat(), 1, isEnd)
            } else if (controlMode == 257) {
                // Mode 257 places the cursor at the gesture start, not at x and y.
                offsetX = startX.toFloat()
                offsetY = startY.toFloat()

                onCursorDrag(offsetX, offsetY, 1, isEnd)

            }
        }

        override fun onMouseRelease(startX: Int, startY: Int, x: Int, y: Int) {
            if (controlMode == 256) {
                // Uses the default button 0 and isDown false, so the last delta is applied as a
                // plain move.
                cursorMovePosition(x.toFloat(), y.toFloat())
            }
        }

        override fun onScroll(distanceX: Int, distanceY: Int) {
            // Only the sign counts: positive distanceY taps button 2, negative taps button 1, and
            // zero sends nothing.
            if (distanceY.sign > 0) {
                this@BaseControlFragment.lifecycleScope.launch {
                    sendMouseButton(2, true)
                    delay(10L)
                    sendMouseButton(2, false)
                }
            } else if (distanceY.sign < 0) {
                this@BaseControlFragment.lifecycleScope.launch {
                    sendMouseButton(1, true)
                    delay(10L)
                    sendMouseButton(1, false)
                }
            }
        }

        override fun onPoint2Click(point1: MotionEventPoint, point2: MotionEventPoint) {
            val currentLeft: Int = gameRect.left
            val currentTop: Int = gameRect.top
            val currentRight: Int = gameRect.right
            val currentBottom: Int = gameRect.bottom

            // Midpoint of the two fingers as a fraction of the rect. Points (100,200) and
            // (300,400) in a 400x600 rect give 0.5,0.5. Unlike sendMouseLeft, this has no bounds
            // check.
            var percentX: Float = (point1.x() + point2.x()) / 2
            var percentY: Float = (point1.y() + point2.y()) / 2
            percentX = (percentX - currentLeft) / (currentRight - currentLeft)
            percentY = (percentY - currentTop) / (currentBottom - currentTop)
            // Copied into vals so the launched coroutine captures fixed values.
            val mPercentX = percentX
            val mPercentY = percentY

            this@BaseControlFragment.lifecycleScope.launch {
                sendMouseRightAt(true, mPercentX, mPercentY)
                delay(10L)
                sendMouseRightAt(false, mPercentX, mPercentY)
            }
        }

        override fun onLongPress() {
            this@BaseControlFragment.onLongPressed()
        }

        override fun onSingleTapUp(e: MotionEvent) {
            if (controlMode == 256) {
                this@BaseControlFragment.lifecycleScope.launch {
                    sendMouseLeft(true)
                    delay(10L)
                    sendMouseLeft(false)
                }
            } else if (controlMode == 257) {
                this@BaseControlFragment.lifecycleScope.launch {
                    // Moves the cursor to the tap, reports its fraction, then sends press and
                    // release 10 ms apart. sendMouseLeft(e) then skips taps outside gameRect.
                    offsetX = e.x
                    offsetY = e.y

                    onCursorOffsetChanged(
                        (offsetX - gameRect.left) / (gameRect.right - gameRect.left),
                        (offsetY - gameRect.top) / (gameRect.bottom - gameRect.top)
                    )
                    delay(10L)
                    sendMouseLeft(true, e)
                    delay(10L)
                    sendMouseLeft(false, e)
                }
            }
            onPositionChanged()
        }


    }
}
