/*
 * Verifies the signed-in user's phone by SMS code. The stored phone is shown masked. The "get
 * code" button sends a code through AuthenticationViewModel and runs a 60-second countdown while
 * it stays disabled. A non-empty code enables the next button, which submits the code and moves on
 * to AuthenticationActivity. The countdown job is kept as a field so onDestroy can cancel it.
 */
package com.braberio.watermelon.main.ui.setting.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.core.base.ext.countDownCoroutines
import com.braberio.watermelon.main.databinding.ActivityAuthenticationPhoneBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.braberio.watermelon.core.res.R as ResR
import app.storage.UserManager
import app.bar.SystemBarUtils
import com.hjq.toast.Toaster

@AndroidEntryPoint
class AuthenticationPhoneActivity : Hilt_AuthenticationPhoneActivity<ActivityAuthenticationPhoneBinding>() {
    private var countdownJob: Job? = null

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.applyTopOffset(this, binding.toolbar)
        SystemBarUtils.setLightStatusBar(this, false)

        binding.toolbarBack.setOnClickListener { onBackClick() }

        val phone = UserManager.getUserInfo()?.phone ?: ""
        if (phone.isNotEmpty()) {
            // Hide the middle digits of the phone number
            val masked = phone.replaceRange(3, 7, "****")
            // For example, 13812345678 becomes 138****5678; with an empty stored phone the label
            // keeps its layout text.
            binding.authenticationUpdatePhoneTv.text = masked
        }

        binding.authenticationUpdateNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // The next button is enabled only while the code field holds at least one character.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isContentNotNull = !s.isNullOrEmpty()
                binding.authenticationPhoneNextTv.isEnabled = isContentNotNull
            }
        })

        // Global debouncing ignores rapid repeat taps on the button.
        ClickUtils.applyGlobalDebouncing(binding.authenticationPhoneGetTv) {
            onGetCodeClick()
        }

        ClickUtils.applyGlobalDebouncing(binding.authenticationPhoneNextTv) {
            onNextClick()
        }
    }

    /**
     * Sends the code to the phone stored in UserManager, not to anything typed. A response code of
     * 0 shows the success toast; any other response shows its message.
     */
    private fun requestVerificationCode() {
        lifecycleScope.launch {
            val phone = UserManager.getUserInfo()?.phone ?: ""
            // The handler blocks its calling thread until the toast has been shown on the main
            // dispatcher.
            val globalErrorHandler: (String) -> Unit = { error ->
                runBlocking(Dispatchers.Main) {
                    Toaster.show(error)
                }
            }
            viewModel.sendSmsCode(phone, globalErrorHandler).collect { response ->
                if (response?.code == 0) {
                    Toaster.show(ResR.string.sms_send_success)
                } else {
                    Toaster.show(response?.message)
                }
            }
        }
    }

    /**
     * The request is launched first and the countdown starts at once, without waiting for the
     * response. onFinish re-enables the button that onGetCodeClick disabled.
     */
    private fun startCountdown() {
        requestVerificationCode()

        countdownJob =
            countDownCoroutines(
                totalTimeInSecond = 60,
                coroutineScope = lifecycleScope,
                onTick = { time ->
                    val text = getString(ResR.string.input_code_count_down1, time)
                    binding.authenticationPhoneGetTv.text = text
                },
                onFinish = {
                    binding.authenticationPhoneGetTv.isEnabled = true
                    binding.authenticationPhoneGetTv.text = "点击重试"
                },
            )
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * The loading indicator is dismissed either by the error handler or by the first collected
     * emission.
     */
    private fun onNextClick() {
        showDefaultLoading()
        lifecycleScope.launch {
            val code = binding.authenticationUpdateNameEt.text.toString()
            val phone = UserManager.getUserInfo()?.phone ?: ""
            val globalErrorHandler: (String) -> Unit = { error ->
                runBlocking(Dispatchers.Main) {
                    dismissLoading()
                    Toaster.show(error)
                }
            }
            // Each emission dismisses loading, opens AuthenticationActivity and finishes this
            // screen.
            viewModel.loginWithSms(phone, code, globalErrorHandler).collect { _ ->
                dismissLoading()
                AuthenticationActivity.start(this@AuthenticationPhoneActivity)
                finish()
            }
        }
    }

    private fun onGetCodeClick() {
        // The button is disabled before the countdown starts, so it cannot be tapped again until
        // onFinish runs.
        binding.authenticationPhoneGetTv.isEnabled = false
        startCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared after cancelling, so the destroyed activity does not hold the
        // job.
        countdownJob?.cancel()
        countdownJob = null
    }

    private val viewModel: AuthenticationViewModel by viewModels()

    /**
     * The intent carries no extras, because the activity reads the phone from UserManager.
     */
    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, AuthenticationPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }
}
