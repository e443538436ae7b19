/*
 * Centered popup with reconnect and cancel-connect buttons, looked up by id rather than through
 * view binding. onCreate wires both buttons, and cancel dismisses the popup.
 */
package com.braberio.watermelon.detail.ui.dialog

import android.view.View
import com.braberio.watermelon.detail.IdRes
import com.braberio.watermelon.detail.LayoutRes
import com.lxj.xpopup.core.CenterPopupView

/**
 * 远程重连弹窗
 */
class RemoteReconnectDialog protected constructor() : CenterPopupView(null) {

    companion object { }

    /** 获取监听器 */
    fun getDialogListener(): RemoteReconnectListener? = null

    interface RemoteReconnectListener {
    }



    /**
     * Views are found here because XPopup has inflated the getImplLayoutId layout by the time
     * onCreate runs.
     */
    override fun onCreate() {
        // 重连按钮
        findViewById<View>(IdRes.btn_reconnect).setOnClickListener { onReconnectClick(it) }

        // 取消连接按钮
        findViewById<View>(IdRes.btn_cancel_connect).setOnClickListener { onCancelClick(it) }
    }

    override fun getImplLayoutId(): Int = LayoutRes.dialog_remote_reconnect

    private fun onReconnectClick(view: View) {
        // 没有可通知的监听器
        throw NullPointerException()
    }



    private fun onCancelClick(view: View) {
        dismiss()
    }
}
