/*
 * Drives the idle countdown for TooLongNotControlLandscapeDialog by advancing the counters stored
 * on that dialog, so both context and dialog must be set before the timer first fires.
 */
package com.braberio.watermelon.control.ui.dialog

import android.content.Context

import androidx.core.content.ContextCompat

import app.res.ColorRes

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils

import java.util.TimerTask

// Counts elapsed seconds and refreshes the message on the main thread until the time runs out.
internal class CountdownTask : TimerTask() {

    internal lateinit var context: Context

    internal lateinit var dialog: TooLongNotControlLandscapeDialog

    private fun updateCountdownText(dialog: TooLongNotControlLandscapeDialog, context: Context) {
        // Remaining seconds: with durationSeconds 60 and elapsedSeconds 1 it shows 59.
        val second = dialog.durationSeconds - dialog.elapsedSeconds
        SpanUtils.with(dialog.messageTextView)
            .appendLine("系统检测您长时间没有操作")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.white))
            .append("$second")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.color_f9dd4a))
            .append("秒后自动为您下机")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.white))
            .create()
    }

    override fun run() {
        dialog.elapsedSeconds += 1
        // The count is raised before the check, so a duration of 3 shows 2, then 1, and the third
        // run times out.
        if (dialog.elapsedSeconds < dialog.durationSeconds) {
            ThreadUtils.getMainHandler().post { updateCountdownText(dialog, context) }
        } else {
            // These two calls run on the timer thread and are not posted to the main thread.
            dialog.timer.cancel()
            dialog.onTimeout()
        }
    }
}
