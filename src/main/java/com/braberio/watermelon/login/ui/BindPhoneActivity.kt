/*
 * Screen for binding a phone number with an SMS-style verification code. Tapping the get-code
 * button validates the number, disables the button and asks the view model for a code. The result
 * comes back through messageLiveData, and "ok" starts a 60-step countdown on a Timer whose ticks
 * hop to the main thread. The bind button only enables at 11 characters; on tap it validates the
 * input and calls the view model. Success arrives through navigationLiveData and opens the main
 * screen, while failures are shown as toasts.
 */
package com.braberio.watermelon.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.SystemBarUtils
import app.res.StringRes
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.login.databinding.ActivityBindPhoneBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import com.hjq.toast.Toaster
import java.util.Timer
import java.util.TimerTask

class BindPhoneActivity : Hilt_BindPhoneActivity<ActivityBindPhoneBinding>() {
    /**
     * Cancelled by resetGetCodeButton, which startTimer and onDestroy both call, so a second
     * countdown does not run alongside an older one.
     */
    private var timer: Timer? = null
    /**
     * Seconds elapsed in the current countdown. It is only changed inside main-thread coroutines,
     * so Timer ticks never race on it.
     */
    private var countDownTime: Int = 0
    private val viewModel: LoginViewModel by viewModels()
    private val maxCountDown = 60

    // 第三方登录参数
    private val wxOpenId by lazy { intent.getStringExtra("wx_open_id") ?: "" }
    /**
     * The lazy read is needed because the intent is not attached yet when these properties are
     * constructed.
     */
    private val wxUnionId by lazy { intent.getStringExtra("wx_union_id") ?: "" }
    private val qqOpenId by lazy { intent.getStringExtra("qq_open_id") ?: "" }
    private val showSkip by lazy { intent.getBooleanExtra("show_skip", false) }

    override fun onDestroy() {
        super.onDestroy()
        resetGetCodeButton()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 系统栏适配
        SystemBarUtils.setLightStatusBar(this, false)
        SystemBarUtils.applyTopOffset(this, binding.toolBarLayout)

        binding.idGetCode.setOnClickListener { requestCode() }
        binding.ivBack.setOnClickListener { finish() }

        // 跳过按钮
        if (showSkip) {
            binding.btnSkip.visibility = View.VISIBLE
            binding.btnSkip.setOnClickListener { finish() }
        } else {
            binding.btnSkip.visibility = View.GONE
        }

        // Back presses are intercepted and simply finish, the same as the back arrow and the skip
        // button; none of them bind anything.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        // 手机号满11位才可绑定
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // The length must be exactly 11: 10 or 12 characters leave the button disabled.
                // The click handler still runs the regex check.
                binding.btnBind.isEnabled = length == 11
            }
        })

        // 绑定按钮点击
        ClickUtils.applySingleDebouncing(binding.btnBind) {
            val phone = binding.etPhone.text.toString()
            if (!RegexUtils.isMobileSimple(phone)) {
                Toaster.show(StringRes.error_phone_number)
                return@applySingleDebouncing
            }

            val code = binding.etCode.text?.toString()?.trim() ?: ""
            if (code.isEmpty()) {
                // An empty code is rejected after trimming, so a code made only of spaces counts
                // as empty.
                Toaster.show("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801")
                return@applySingleDebouncing
            }

            // The loading started here is dismissed by the navigationLiveData observer or by the
            // error callback in bindPhone.
            showDefaultLoading()
            bindPhone(phone, code)
        }

        // 发送验证码结果观察
        viewModel.messageLiveData.observe(this) { result ->
            dismissLoading()
            if (result == "ok") {
                Logger.i("WX \u53d1\u9001\u9a8c\u8bc1\u7801\u6210\u529f")
                startTimer()
            } else {
                // On any result other than "ok", the button is re-enabled so the user can retry.
                // The result text itself is shown as the toast.
                binding.idGetCode.isEnabled = true
                Toaster.show(result)
            }
        }

        // 绑定结果观察
        viewModel.navigationLiveData.observe(this) { result ->
            dismissLoading()
            // Only this exact string counts as success; any other value shows the fixed failure
            // toast and keeps the screen open.
            if (result == "BindPhoneSuccess") {
                Toaster.show("\u7ed1\u5b9a\u6210\u529f")
                MainServiceProvider.toMain(this)
                finish()
            } else {
                Toaster.show("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u4f7f\u7528\u5176\u4ed6\u65b9\u5f0f\u767b\u5f55")
            }
        }
    }

    // 重置验证码按钮
    private fun resetGetCodeButton() {
        timer?.cancel()
        binding.idGetCode.isEnabled = true
        binding.idGetCode.text = getString(StringRes.get_code)
    }

    // 请求验证码
    private fun requestCode() {
        val phone = binding.etPhone.text?.trim()?.toString() ?: ""
        if (!RegexUtils.isMobileSimple(phone)) {
            Toaster.show(StringRes.error_phone_number)
            return
        }
        showDefaultLoading()
        // The button stays disabled until the messageLiveData observer either starts the countdown
        // or re-enables it on failure.
        binding.idGetCode.isEnabled = false
        viewModel.requestVerificationCode(phone)
    }

    // 绑定手机号，失败时在主线程提示错误
    private fun bindPhone(phone: String, code: String) {
        viewModel.bindPhone(phone, code) { error ->
            lifecycleScope.launch(Dispatchers.Main) {
                dismissLoading()
                Toaster.show(error)
            }
        }
    }

    // 每秒刷新一次验证码倒计时
    private fun startTimer() {
        resetGetCodeButton()
        timer = Timer(false).apply {
            val task = object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's own thread, so each tick is posted to
                    // Main. lifecycleScope is cancelled on destroy, so ticks after that do not
                    // touch the views.
                    lifecycleScope.launch(Dispatchers.Main) {
                        countDownTime += 1
                        // Trace: the first tick runs at 0 ms with countDownTime 1, showing 59.
                        // Tick 59 shows 1. Tick 60 fails the check, resets the count to 0 and
                        // cancels the timer.
                        if (countDownTime < maxCountDown) {
                            val btnText = this@BindPhoneActivity.getString(StringRes.input_code_count_down1, maxCountDown - countDownTime)
                            binding.idGetCode.text = btnText
                            binding.idGetCode.isEnabled = false
                        } else {
                            countDownTime = 0
                            resetGetCodeButton()
                            binding.idGetCode.isEnabled = true
                            binding.idGetCode.text = this@BindPhoneActivity.getString(StringRes.get_code)
                        }
                    }
                }
            }
            // A delay of 0 makes the first label update immediate, and each following tick comes
            // 1000 ms later.
            schedule(task, 0, 1000L)
        }
    }

    companion object {
        fun start(context: Context, showSkip: Boolean) {
            val intent = Intent(context, BindPhoneActivity::class.java).apply {
                // Only the skip flag is passed, so the open-id extras read above are absent when
                // the screen is started this way.
                putExtra("show_skip", showSkip)
            }
            context.startActivity(intent)
        }
    }
}
