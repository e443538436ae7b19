/*
 * Shows the screen where the user types an SMS code sent to the phone number passed in the intent,
 * together with social-login ids read from the same intent. A 60-second countdown starts as soon
 * as listeners are bound and decides when the resend label can fire a new code request.
 * LoginViewModel results arrive through two LiveData observers: one restarts or cancels the
 * countdown, and the other opens the main screen.
 */
package com.braberio.watermelon.login.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.SystemBarUtils
import app.res.StringRes
import com.hjq.toast.Toaster
import com.blankj.utilcode.util.ClickUtils
import com.braberio.watermelon.core.base.ext.countDownCoroutines
import com.braberio.watermelon.core.base.ui.activity.BaseActivity
import com.braberio.watermelon.core.base.ui.view.VerificationCodeView
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.login.databinding.ActivityInputCodeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job

@AndroidEntryPoint
class BindInputCodeActivity : Hilt_BindInputCodeActivity<ActivityInputCodeBinding>() {
    private val loginViewModel: LoginViewModel by viewModels()

    private var countdownJob: Job? = null
    /**
     * A missing extra becomes an empty string, so the masking check in initView skips the message
     * instead of failing.
     */
    private val phone: String by lazy {
        intent.getStringExtra("phone") ?: ""
    }
    private val wxOpenId: String by lazy {
        intent.getStringExtra("wx_open_id") ?: ""
    }
    private val wxUnionId: String by lazy {
        intent.getStringExtra("wx_union_id") ?: ""
    }
    private val qqOpenId: String by lazy {
        intent.getStringExtra("qq_open_id") ?: ""
    }

    private fun bindListeners() {
        startCountdown()
        binding.ivBack.setOnClickListener { finish() }
        ClickUtils.applySingleDebouncing(binding.tvCodeTime) {
            // Resend works only when no countdown is running; the != true test also lets it
            // through when the job is null.
            if (countdownJob?.isActive != true) {
                startCountdown()
                loginViewModel.requestVerificationCode(phone)
            }
        }
        binding.verificationCodeInput.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onTextChange(v: View?, tv: String?) {}

            // A null or empty code is ignored; the loading shown here is dismissed by either
            // observer.
            override fun onComplete(v: View?, tv: String?) {
                if (!tv.isNullOrEmpty()) {
                    showDefaultLoading()
                    verifyCode(phone, tv)
                }
            }
        })
    }

    private fun startCountdown() {
        // Each call replaces the stored job, and onTick writes the remaining seconds into the
        // formatted label.
        countdownJob = 60.countDownCoroutines(
            lifecycleScope,
            onTick = {
                binding.tvCodeTime.text = getString(StringRes.input_code_count_down, it)
            },
            onFinish = {
                binding.tvCodeTime.text = "点击重试"
            }
        )
    }

    private fun observeViewModel() {
        loginViewModel.messageLiveData.observe(this) {
            dismissLoading()
            // A "Success" message restarts the countdown; any other text cancels it, so the next
            // resend tap passes the isActive check.
            if (it == "Success") {
                startCountdown()
                Toaster.show("短信发送成功")
            } else {
                countdownJob?.cancel()
                Toaster.show(it)
            }
        }

        loginViewModel.navigationLiveData.observe(this) {
            dismissLoading()
            if (it == "Success") {
                MainServiceProvider.mainService.toMain(this)

            } else {
                Toaster.show("账号登录异常")
            }
        }
    }

    private fun verifyCode(phone: String, tv: String) {}

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks from writing to the binding after the activity is
        // gone.
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.setLightStatusBar(this, false)
        SystemBarUtils.applyTopOffset(this, binding.toolBarLayout)
        bindListeners()
        observeViewModel()
        // Given "12345678901", replaceRange(3, 7) swaps indices 3 to 6 and shows "123****8901".
        if (phone.isNotEmpty() && phone.length >= 11) {
            // Mask the middle digits of the phone number
            binding.tvMessage.text = "验证码发送至 ${phone.replaceRange(3, 7, "****")}"
        }
    }

    companion object
}
