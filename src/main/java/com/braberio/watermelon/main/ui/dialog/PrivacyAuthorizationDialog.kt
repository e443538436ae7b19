/*
 * Shows a centered privacy consent popup with a title, a styled message containing tappable
 * agreement links, and two buttons. show() builds it with no animation and with outside taps and
 * back press disabled, so the user must pick a button. onCreate() binds the layout, fills the
 * texts and spans, and wires the agree button; the cancel button is wired inside
 * setDefaultViewInfo. Both buttons run their callback only after the popup has finished closing,
 * through dismissWith.
 */
package com.braberio.watermelon.main.ui.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.DialogPrivacyAuthorizationBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import app.res.ColorRes
import app.res.StringRes
import app.router.H5Config
import app.router.openWebPage

class PrivacyAuthorizationDialog(
    context: Context,
    private val exitApp: () -> Unit,
    private val agreePrivacyAuthorization: () -> Unit,
) : CenterPopupView(context) {
    companion object {
        fun show(
            context: Context,
            exitApp: () -> Unit,
            agreePrivacyAuthorization: () -> Unit,
        ) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(PrivacyAuthorizationDialog(context, exitApp, agreePrivacyAuthorization))
                .show()
        }
    }

    /**
     * Bound to popupImplView in onCreate; reading it before then throws.
     */
    lateinit var binding: DialogPrivacyAuthorizationBinding

    override fun onCreate() {
        binding = DialogPrivacyAuthorizationBinding.bind(popupImplView)
        // Must run after binding is assigned, since every step in it writes through binding.
        setDefaultViewInfo()
        binding.btnSure.setOnClickListener {
            // dismissWith holds agreePrivacyAuthorization back until the dismiss completes.
            dismissWith {
                agreePrivacyAuthorization()
            }
        }
    }

    private fun setDefaultViewInfo() {
        // The title format string receives H5Config.appName as its argument.
        val appName = context.getString(StringRes.privacy_authorization_title, H5Config.appName)
        binding.tvTitle.text = appName

        binding.btnCancel.text = "暂不使用"
        binding.btnSure.text = "同意"

        // SpanUtils applies each color or click setter to the most recent append, so every setter
        // must directly follow the text it styles; create() writes the finished text into
        // tvMessage.
        SpanUtils.with(binding.tvMessage)
            .append("为保障您的使用权益，在您使用前请充分阅读并了解")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.color_64))
            .append("《用户协议》")
            .setClickSpan(ContextCompat.getColor(context, ColorRes.color_f7b500), false) { // 设置链接颜色
                // Link text uses color_f7b500 without underline (the false argument); tapping
                // opens the given page through openWebPage.
                openWebPage(H5Config.PageUrls.userAgreementPage, true, "用户协议")
            }
            .append("和")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.color_64))
            .append("《隐私政策》")
            .setClickSpan(ContextCompat.getColor(context, ColorRes.color_f7b500), false) { // 设置链接颜色
                openWebPage(H5Config.PageUrls.privacyPage, true, "隐私政策")
            }.appendLine("的全部内容；")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.color_64))
            .appendLine()
            .append("如果您未满14周岁，您还需要通知您的监护人共同阅读")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.color_64))
            .append("《儿童隐私保护指引》")
            .setClickSpan(ContextCompat.getColor(context, ColorRes.color_f7b500), false) { // 设置链接颜色
                openWebPage(H5Config.PageUrls.privacyPage, true, "隐私政策")
            }.appendLine("；")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.color_64))
            .appendLine()
            .append("点击“同意”即表示您或您的监护人已阅读并同意全部条款。")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes.color_64))
            .create()


        // The cancel handler closes the popup first and only then calls exitApp.
        binding.btnCancel.setOnClickListener {
            dismissWith {
                exitApp()
            }
        }
    }

    override fun getImplLayoutId(): Int = LayoutRes.dialog_privacy_authorization
}
