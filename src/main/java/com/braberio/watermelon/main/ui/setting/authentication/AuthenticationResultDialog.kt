/*
 * Shows a centred popup with no shadow that reports a successful identity verification, and tells
 * the caller when it closes. The companion show builds the popup with outside taps disabled, so a
 * click on the card view is the intended way out. That click calls dismiss, which in turn fires
 * the caller's onDismiss. onCreate binds the layout named by getImplLayoutId and fills in a fixed
 * success image and text.
 */
package com.braberio.watermelon.main.ui.setting.authentication

import android.content.Context
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.MipmapRes
import com.braberio.watermelon.main.databinding.DialogAuthenticationResultBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import app.popup.listener.PopupListenerAdapter

class AuthenticationResultDialog(context: Context) : CenterPopupView(context) {

    companion object {
        fun show(context: Context, onDismiss: () -> Unit) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .setPopupCallback(object : PopupListenerAdapter() {
                    // The popup library calls this once the popup has been dismissed, so the
                    // caller's follow-up runs only after the user has closed the dialog.
                    override fun onDismiss(popupView: BasePopupView?) {
                        onDismiss()
                    }
                })
                .asCustom(AuthenticationResultDialog(context))
                .show()
        }
    }

    /**
     * This is lateinit, so reading it before onCreate runs throws.
     */
    private lateinit var binding: DialogAuthenticationResultBinding

    // Binds the popup content and fills in the result
    override fun onCreate() {
        // popupImplView is the content inflated from getImplLayoutId, so binding happens in
        // onCreate, when that view is available.
        binding = DialogAuthenticationResultBinding.bind(popupImplView)
        binding.dialogAuthenticationResultIv.setImageResource(MipmapRes.img_authentication_success)
        binding.dialogAuthenticationResultTv.text = "身份信息已通过实名认证"
        binding.dialogAuthenticationResultCd.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return LayoutRes.dialog_authentication_result
    }
}
