/*
 * Centered popup offering reconnect or disconnect, bound to the get-off layout. Disconnect
 * dismisses straight away. Reconnect dismisses first and only then runs onReconnectAction, after
 * the popup has closed.
 */
package com.braberio.watermelon.detail.ui.dialog

import android.view.View
import com.braberio.watermelon.detail.LayoutRes
import com.braberio.watermelon.detail.databinding.DialogZennoRioGetOffBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 云游戏断线重连弹窗
 */
internal class ZennoRioLogoutDialog protected constructor() : CenterPopupView(null) {

    companion object

    private lateinit var binding: DialogZennoRioGetOffBinding


    // 传入的监听器不会被保存
    fun setListener(listener: LogoutListener) {
    }

    override fun onCreate() {
        // Bound in onCreate since popupImplView exists only once XPopup has inflated the layout.
        binding = DialogZennoRioGetOffBinding.bind(popupImplView)

        // Reconnect button; its action is deferred until dismissal completes.
        binding.btnReconnectZennoRio.setOnClickListener { onReconnectClick(it) }
        // 关闭按钮
        binding.btnDisconnectZennoRio.setOnClickListener { onDisconnectClick(it) }

    }

    override fun getImplLayoutId(): Int = LayoutRes.dialog_cloud_game_get_off

    private fun onDisconnectClick(view: View) {
        dismiss()
    }

    private fun onReconnectAction() {
    }

    private fun onReconnectClick(view: View) {
        dismissWith {
            onReconnectAction()
        }
    }


    interface LogoutListener


}
