/*
 * Asks the user whether to switch to gameName while another game is running, offering back or
 * reconnect, switch and close. show() builds a modal XPopup instance, and the caller then sets a
 * ReconnectListener. Back and switch close the popup first and call the listener afterwards, while
 * close only dismisses.
 */
package com.braberio.watermelon.detail.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.braberio.watermelon.detail.LayoutRes
import com.braberio.watermelon.detail.databinding.DialogZennoRioReconnectBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.orhanobut.logger.Logger
import com.lxj.xpopup.XPopup

/**
 * 云游戏切换提示弹窗
 * @param context 上下文
 * @param gameName 要切换到的游戏名称
 */
@SuppressLint("ViewConstructor")
internal class ZennoRioReconnectDialog(
    context: Context,
    var gameName: String  // 游戏名称
) : CenterPopupView(context) {
    /** 视图绑定 */
    private lateinit var binding: DialogZennoRioReconnectBinding

    /** 监听器 */
    private var listener: ReconnectListener? = null

    companion object {

        /**
         * Outside touches and back presses are ignored, so one of the three buttons must close it.
         * The returned instance is the one to call setListener on.
         */
        fun show(context: Context, gameName: String): ZennoRioReconnectDialog {

            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(ZennoRioReconnectDialog(context, gameName))
                .show() as ZennoRioReconnectDialog

        }

    }


    override fun onCreate() {
        binding = DialogZennoRioReconnectBinding.bind(popupImplView)

        // gameName is read once here, so changing it after creation leaves the shown text
        // unchanged.
        binding.ivDialogMessage.text =
            "检测到你有其他游戏正在进行，是否切换到$gameName?"

        // 返回等待/重连按钮
        binding.btnBackReconnect.setOnClickListener { onBackClick(it) }

        // 切换按钮
        binding.btnSwitch.setOnClickListener { onSwitchClick(it) }

        // 关闭按钮
        binding.ivDialogClose.setOnClickListener { onCloseClick(it) }
    }

    override fun getImplLayoutId(): Int = LayoutRes.dialog_cloud_game_reconnect

    /** 设置监听器 */
    fun setListener(listener: ReconnectListener) {
        this.listener = listener
    }

    /**
     * 返回等待/重连点击处理
     */
    private fun onBackClick(view: View) {
        dismissWith {
            onBackAction()
        }
    }

    private fun onBackAction() {
        listener?.onBack()
        // Cleared after the call so the listener fires at most once and the popup holds no
        // reference to it.
        listener = null
    }

    /**
     * 切换点击处理
     */
    private fun onSwitchClick(view: View) {
        dismissWith {
            onSwitchAction()
        }
    }

    private fun onSwitchAction() {
        listener?.onSwitch()
        listener = null
    }

    /**
     * 关闭点击处理
     */
    private fun onCloseClick(view: View) {
        // Closes without notifying the listener, so neither onBack nor onSwitch runs.
        dismiss()
    }

    override fun onDismiss() {
        Logger.d("onDismiss")
    }


    /**
     * 断线重连监听器接口
     */
    interface ReconnectListener {
        /** 返回等待/重连 */
        fun onBack()

        /** 切换游戏 */
        fun onSwitch()
    }
}
