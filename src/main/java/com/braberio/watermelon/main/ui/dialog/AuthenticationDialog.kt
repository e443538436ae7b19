/*
 * Shows a real-name authentication prompt that cannot be closed by back press or outside touch,
 * with text that embeds the privacy URL from H5Config. Creating the view records today's date in
 * MMKV. The left button only closes the prompt; the right one closes it and then opens
 * AuthenticationActivity. The caller's onDismiss runs in both cases through the popup callback.
 */
package com.braberio.watermelon.main.ui.dialog

import android.content.Context
import app.popup.listener.PopupListenerAdapter
import app.res.StringRes
import app.router.H5Config
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.DialogAuthenticationBinding
import com.braberio.watermelon.main.ui.setting.authentication.AuthenticationActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.XPopup

class AuthenticationDialog(context: Context) : CenterPopupView(context) {

    companion object {
        /**
         * isDestroyOnDismiss(true) releases the popup after it closes, so each call builds a fresh
         * instance and runs onCreate again.
         */
        fun show(context: Context, onDismiss: () -> Unit) {
            XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(object : PopupListenerAdapter() {
                    override fun onDismiss(popupView: BasePopupView) {
                        onDismiss()
                    }
                })
                .isDestroyOnDismiss(true)
                .asCustom(AuthenticationDialog(context))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_authentication
    }

    private lateinit var binding: DialogAuthenticationBinding

    override fun onCreate() {
        binding = DialogAuthenticationBinding.bind(popupImplView)

        val h5Config = H5Config.instance
        binding.dialogAuthenticationContentTv.text = context.getString(StringRes.authentication_content_text, h5Config.privacyUrl)
        // The date string, in yyyy-MM-dd form, is written under "auth_dialog_show" each time the
        // dialog is created, overwriting any earlier value for that key.
        val authDialogTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        MMKV.defaultMMKV().encode("auth_dialog_show", authDialogTime)
        // The 500 ms single debounce ignores a repeated tap on the same button within that window.
        ClickUtils.applySingleDebouncing(binding.dialogAuthenticationLeftCd, 500L) { dismiss() }
        ClickUtils.applySingleDebouncing(binding.dialogAuthenticationRightCd, 500L) {
            // dismissWith runs this block once the popup is dismissed, so the activity starts as
            // the dialog closes.
            dismissWith {
                AuthenticationActivity.start(context) // 启动实名认证
            }
        }
    }

}
