/*
 * Landscape idle-warning popup that counts down and then hands off to caller-supplied callbacks.
 * onShow schedules a CountdownTask on a Timer that ticks every second, the task updates
 * messageTextView and calls onTimeout when time runs out, and onDismiss cancels both task and
 * timer. Pressing the sure button dismisses first and runs onConfirm afterwards. durationSeconds,
 * onConfirm and onTimeout must be set before the popup shows.
 */
package com.braberio.watermelon.control.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.braberio.watermelon.control.LayoutIds
import com.braberio.watermelon.control.ViewIds
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

import java.util.Timer

class TooLongNotControlLandscapeDialog protected constructor(activityContext: Context) : CenterPopupView(activityContext) {

    companion object

    /**
     * Created lazily because java.util.Timer starts its background thread when constructed.
     */
    private val timerLazy = lazy { Timer() }

    private val timeTaskLazy = lazy {
        CountdownTask().apply {
            dialog = this@TooLongNotControlLandscapeDialog
            context = this@TooLongNotControlLandscapeDialog.context
        }
    }

    internal lateinit var onConfirm: () -> Unit

    internal lateinit var messageTextView: TextView

    internal val timer: Timer
        get() = timerLazy.value

    private val timeTask: CountdownTask
        get() = timeTaskLazy.value

    private fun onSureClicked(dialog: TooLongNotControlLandscapeDialog, view: View) =
        dialog.dismissWith {
            confirm(dialog)
        }

    private fun confirm(dialog: TooLongNotControlLandscapeDialog) {

        dialog.onConfirm()
    }

    internal var durationSeconds: Int = 0

    internal var elapsedSeconds: Int = 0

    internal lateinit var onTimeout: () -> Unit

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling both the task and the timer stops further ticks once the popup closes.
        timeTask.cancel()
        timer.cancel()
    }

    override fun onCreate() {
        messageTextView = findViewById<TextView>(ViewIds.tv_content)
        findViewById<TextView>(ViewIds.btn_sure).setOnClickListener {
            onSureClicked(this@TooLongNotControlLandscapeDialog, it)
        }
    }

    override fun onShow() {
        super.onShow()
        // A delay of 0 runs the first tick at once, then one every 1000 ms.
        timer.schedule(timeTask, 0, 1000L);
    }


    override fun getImplLayoutId(): Int {
        return LayoutIds.dialog_too_long_not_control
    }

    override fun getMaxWidth(): Int {
        // This is 45% of the XPopupUtils.getAppWidth value, so 2000 gives 900.
        return (XPopupUtils.getAppWidth(context) * 0.45).toInt()
    }
}
