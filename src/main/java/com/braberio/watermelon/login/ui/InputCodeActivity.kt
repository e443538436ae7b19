/*
 * Screen for entering the SMS verification code for a phone number passed in through the starting
 * Intent, then logging in with it. initView starts a 60-step countdown on the resend label, masks
 * the phone number in the prompt and wires the listeners. A full code calls loginByCode, and
 * tapping the label after the countdown has stopped restarts it and requests a new code. Two
 * LiveData streams from LoginViewModel report results back: message results show toasts and cancel
 * the countdown on failure, and navigation results open the main screen on "Success". onDestroy
 * cancels the countdown job.
 */
package com.braberio.watermelon.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bar.SystemBarUtils
import app.res.StringRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.braberio.watermelon.core.base.ext.countDownCoroutines
import com.braberio.watermelon.core.base.ui.view.VerificationCodeView
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.login.databinding.ActivityInputCodeBinding
import kotlinx.coroutines.Job
import com.hjq.toast.Toaster

//登陆|注册
@Route(path = "/login/activity/register")
class InputCodeActivity : Hilt_InputCodeActivity<ActivityInputCodeBinding>() {

    companion object {
        /**
         * The phone is stored under the "phone" key, which the lazy phone property reads back.
         */
        fun start(context: Context, phone: String) {
            val intent = Intent(context, InputCodeActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    private var countDownJob: Job? = null
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * Falls back to an empty string when the extra is missing, so the masking below is skipped.
     */
    private val phone by lazy {
        intent.getStringExtra("phone") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.setLightStatusBar(this, true)
        SystemBarUtils.applyTopOffset(this, binding.toolBarLayout)
        setupListeners()
        observeData()
        // The length check keeps replaceRange(3, 7) in bounds, for example 13812345678 becomes
        // 138****5678.
        if (phone.isNotEmpty() && phone.length >= 11) {
            val formattedPhone = phone.replaceRange(3, 7, "****")
            binding.tvMessage.text = "验证码发送至 $formattedPhone"
        }
    }

    /**
     * 设置视图监听器
     */
    private fun setupListeners() {
        startCountDown()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvCodeTime.setOnClickListener {
            // isCompleted also turns true once a cancelled job finishes, so a resend is still
            // possible after a failure message has cancelled the countdown.
            if(countDownJob?.isCompleted==true){//倒计时结束后重新倒计时
                startCountDown()
                viewModel.requestVerificationCode(phone)
            }
        }
        binding.verificationCodeInput.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onCodeChanged(view: View?, content: String?) {}
            override fun onCodeFinish(view: View, content: String?) {
                if (!content.isNullOrEmpty()) {
                    // Either observer dismisses this loading indicator.
                    showDefaultLoading()
                    viewModel.loginByCode(phone, content, "")
                }
            }
        })
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(){
        countDownJob = 60.countDownCoroutines(lifecycleScope,
            onTick = { second ->
                binding.tvCodeTime.text = getString(StringRes.input_code_count_down, second)
            },
            onFinish = {
                binding.tvCodeTime.text = "点击重试"
            }
        )
    }

    /**
     * 观察对应的liveData
     */
    private fun observeData() {
        // 消息LiveData
        viewModel.messageLiveData.observe(this) { message ->
            dismissLoading()
            // Only "ok" counts as a successful send; any other text is shown as an error, and the
            // countdown stops so the label can be tapped again.
            if(message=="ok"){
                Toaster.show("短信发送成功")
            }else{
                countDownJob?.cancel()
                Toaster.show(message)
            }
        }

        // 导航LiveData
        viewModel.navigationLiveData.observe(this) { message ->
            dismissLoading()
            if(message == "Success"){
                MainServiceProvider.mainService.toMain(this)
            }else{
                Toaster.show(message)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the binding after the activity is destroyed.
        countDownJob?.cancel()
        countDownJob = null
    }
}
