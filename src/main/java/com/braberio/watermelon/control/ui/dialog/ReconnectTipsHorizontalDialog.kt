package com.braberio.watermelon.control.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.braberio.watermelon.control.LayoutIds
import com.braberio.watermelon.control.ViewIds
import com.lxj.xpopup.core.CenterPopupView

/**
 * This view has no standard inflation constructors and is only built in code, so lint's
 * ViewConstructor check is suppressed.
 */
@SuppressLint("ViewConstructor")
class ReconnectTipsHorizontalDialog protected constructor() : CenterPopupView(null) {

    companion object

    private var tipsText: String = ""

    private var showRestartButton: Boolean = false

    private fun onCancelClick(dialog: ReconnectTipsHorizontalDialog, view: View) = dialog.dismissWith {
        cancelAction(dialog)
    }

    // No handler is attached to this button, so this always throws.
    private fun cancelAction(dialog: ReconnectTipsHorizontalDialog) {
        throw NullPointerException()
    }

    private fun onReconnectClick(dialog: ReconnectTipsHorizontalDialog, view: View) = dialog.dismissWith {
        reconnectAction(dialog)
    }

    // No handler is attached to this button, so this always throws.
    private fun reconnectAction(dialog: ReconnectTipsHorizontalDialog) {
        throw NullPointerException()
    }

    private fun onRestartGameClick(dialog: ReconnectTipsHorizontalDialog, view: View) = dialog.dismissWith {
        restartGameAction(dialog)
    }

    // No handler is attached to this button, so this always throws.
    private fun restartGameAction(dialog: ReconnectTipsHorizontalDialog) {
        throw NullPointerException()
    }

    override fun onCreate() {
        super.onCreate()
        // tipsText is read only here, so it must be set before this runs. Later changes do not
        // reach the view.
        findViewById<TextView>(ViewIds.tv_tips).text = tipsText
        // Every click passes through dismissWith before its action runs.
        findViewById<View>(ViewIds.btn_cancel).setOnClickListener {
            onCancelClick(this, it)
        }

        findViewById<View>(ViewIds.btn_reconnect).setOnClickListener {
            onReconnectClick(this, it)
        }

        // The listener is attached even when the button stays hidden.
        findViewById<View>(ViewIds.btn_restart_game).setOnClickListener {
            onRestartGameClick(this, it)
        }

        // This only turns the button on and never hides it, so otherwise the layout decides its
        // visibility.
        if (showRestartButton) {
            findViewById<View>(ViewIds.btn_restart_game).visibility = View.VISIBLE
        }
    }

    override fun getImplLayoutId(): Int = LayoutIds.dialog_reconnect_tips_horizontal

}
