/*
 * Shows the screen after an account cancellation has been submitted. It shows the user's stored
 * phone number and makes part of a help line into a tappable link to customer service. It also
 * offers two buttons: one simply closes the screen, and the other withdraws the request through
 * AccountCancelViewModel. The withdraw button shows a loading state until the view model's flow
 * emits a result.
 */
package com.braberio.watermelon.main.ui.setting.logout

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.SystemBarUtils
import app.res.StringRes
import navigation.CustomerServiceNavigator
import app.storage.UserManager
import com.braberio.watermelon.main.databinding.ActivityAccountCancelResultBinding
import com.braberio.watermelon.main.ui.setting.AccountCancelViewModel
import kotlinx.coroutines.launch
import com.hjq.toast.Toaster

class AccountCancelResultActivity : Hilt_AccountCancelResultActivity<ActivityAccountCancelResultBinding>() {
    private val viewModel by viewModels<AccountCancelViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, true)
        binding.toolbarBack.setOnClickListener { finish() }

        val spannableStringBuilder =  SpannableStringBuilder()
        val text1 = "如需帮助？ 请联系客服"
        spannableStringBuilder.append(text1)
        // The span covers indices 9 and 10, the last two characters of text1, so editing text1
        // means recomputing start1.
        val start1 = 9
        val end1 = start1 + 2
        val clickableSpan = CustomerServiceSpan()
        spannableStringBuilder.setSpan(clickableSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#5079F5")), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(UnderlineSpan(), start1, end1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView does not route taps to CustomerServiceSpan.
        binding.cancelAccountSubmittedTipsSecond.movementMethod = LinkMovementMethod.getInstance()
        binding.cancelAccountSubmittedTipsSecond.text = spannableStringBuilder

        val userInfo = UserManager.instance.getUserInfo()
        // The phone is null when UserManager has no stored user info.
        val phone = userInfo?.phone
        binding.apply {
            cancelAccountSubmittedTipsFirst.text = getString(StringRes.cancel_account_submitted_tips_first, phone)
            gotIt.setOnClickListener { finish() }
            withdrawalOfApplication.setOnClickListener {
                showDefaultLoading()
                lifecycleScope.launch {
                    // Every emitted value dismisses the loading state. True closes the screen, and
                    // false shows a failure toast and leaves the screen open.
                    viewModel.observeLoginStatus().collect { success ->
                        dismissLoading()
                        if (success) finish() else Toaster.show(getString(StringRes.withdraw_cancellation_application_failed))
                    }
                }
            }
        }
    }

    inner class CustomerServiceSpan : ClickableSpan() {
        override fun onClick(widget: android.view.View) {
            CustomerServiceNavigator.open()
        }

        /**
         * Skipping super leaves out ClickableSpan's default link color and underline, so the
         * ForegroundColorSpan color shows.
         */
        override fun updateDrawState(ds: android.text.TextPaint) {
            ds.isUnderlineText = false
        }
    }
}
