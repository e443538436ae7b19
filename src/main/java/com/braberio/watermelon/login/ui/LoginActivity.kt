/*
 * Drives a phone-number plus SMS-code login screen. initView sets up the status bar, the agreement
 * links, the click listeners and the LiveData observers. The get-code button checks the number and
 * asks LoginViewModel for a code; an "ok" reply on messageLiveData starts a one-second countdown
 * that keeps the button disabled. Two text watchers enable the login button, which then calls
 * loginByCode once the phone and agreement checks pass; its result arrives on navigationLiveData.
 * The countdown timer, its tick counter and the agreement flag are the state these paths share,
 * and a non-null timer means a countdown is running.
 */
package com.braberio.watermelon.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.bar.DpUtils
import app.bar.ScreenConfig
import app.bar.SystemBarUtils
import app.res.ColorRes
import app.res.StringRes
import app.resource2.DrawableRes
import app.router.H5Config
import app.router.openWebPage
import app.storage.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.RegexUtils
import com.bumptech.glide.Glide
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.login.databinding.ActivityLoginBinding
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.orhanobut.logger.Logger
import com.hjq.toast.Toaster

/**
 * Registered under this route path, so the router can open it as well as the start launcher.
 */
@Route(path = "/login/activity/login")
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    private val viewModel: LoginViewModel by viewModels()
    
    // 导航工具类
    companion object Launcher {
        /**
         * 启动登录页面
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Non-null only while a countdown runs; the navigation observer reads this to decide whether
     * to re-enable the get-code button.
     */
    private var countDownTimer: Timer? = null
    /**
     * Ticks elapsed in the current countdown, counted up to MAX_TIME.
     */
    private var countDownTime = 0
    /**
     * Length of the countdown in one-second ticks.
     */
    private var MAX_TIME = 60
    /**
     * Toggled by taps on the checkBox image; login is refused while it is false.
     */
    private var agreementChecked = false

    /**
     * Order matters: listeners and observers must be bound before any LiveData value arrives, and
     * the cached logo is drawn before the live one replaces it.
     */
    override fun initView(savedInstanceState: Bundle?) {

        SystemBarUtils.setLightStatusBar(this, false)
        SystemBarUtils.applyTopOffset(this, binding.toolBarLayout)

        setupAgreementText()
        bindListeners()
        // 获取并设置渠道名到邀请码输入框
        val channelName = ScreenConfig.getChannelName(this)
        // Prefills the invite-code field with the channel name, which onLoginClicked then sends as
        // codeInvite unless the user edits it.
        if (channelName.isNotEmpty()) {
            binding.etCodeInvite.setText(channelName)
            Logger.i("自动填充渠道名: $channelName")
        }
        // 设置协议复选框
        binding.checkBox.setImageResource(DrawableRes.ic_agreement_default)
        binding.checkBox.setOnClickListener {
            agreementChecked = !agreementChecked
            if (agreementChecked) {
                binding.checkBox.setImageResource(DrawableRes.ic_agreement_select)
            } else {
                binding.checkBox.setImageResource(DrawableRes.ic_agreement_default)
            }
        }
        // A "Success" value moves to the main screen; any other value is shown as a toast message.
        // The get-code button is re-enabled only if no countdown is running, so a failed login
        // cannot cut a countdown short.
        viewModel.navigationLiveData.observe(this) { it ->
            dismissLoading()
            if (it == "Success") {
                // 跳转到首页
                MainServiceProvider.mainService.toMain(this)
            } else {
                Toaster.show(it)
                if (countDownTimer == null) {
                    binding.idGetCode.isEnabled = true
                }
            }
        }
        val userViewModel = UserManager
        // Reloads the logo each time app info is emitted; null emissions leave the current image
        // in place.
        userViewModel.getAppInfoLiveData().observe(this) { appInfo ->
            Logger.d("wLogo: ${appInfo}")
            if (appInfo != null) {
                Glide.with(this)
                    .load(appInfo.wLogo)
                    .into(binding.idLoginLogo)
            }
        }
        // 初始化时加载缓存中的appInfo（如果存在）
        val cachedAppInfo = userViewModel.getAppInfo()
        // Shows the stored logo at once, before the LiveData delivers anything.
        if (cachedAppInfo != null) {
            Glide.with(this)
                .load(cachedAppInfo.wLogo)
                .into(binding.idLoginLogo)
        }
        
        setupViewWidths()
    }

    /**
     * Runs only on tablets. It gives the phone, code, invite and login views a fixed width,
     * converted from the dp value getMinHeight returns, and clears their side margins.
     */
    private fun setupViewWidths() {
        if (!ScreenConfig.isTablet(this)) return

        val maxHeight = ScreenConfig.getMinHeight(this)
        val widthPx = DpUtils.dpToPx(this, maxHeight)
        
        val viewsToWrap = arrayOf(
            binding.layoutPhone,
            binding.layoutCode,
            binding.etCodeInviteLl, 
            binding.btnLogin
        )
        
        viewsToWrap.forEach { view ->
            view.layoutParams?.let { params ->
                if (params is ConstraintLayout.LayoutParams) {
                    params.width = widthPx
                    params.marginStart = 0
                    params.marginEnd = 0
                }
                // Assigning the params back makes the view request a new layout with the changed
                // values.
                view.layoutParams = params
            }
        }
    }

    /**
     * Makes the privacy and user-agreement phrases inside the agreement sentence clickable, each
     * opening its own web page. Each phrase must appear in login_agreement, because indexOf
     * returns -1 otherwise and setSpan rejects that range. Only the first match of each phrase is
     * linked.
     */
    private fun setupAgreementText() {
        val agreementText = getString(StringRes.login_agreement)
        val textPaint = binding.cbAgreement
        textPaint.movementMethod = LinkMovementMethod.getInstance()
        val spannable = android.text.SpannableStringBuilder(agreementText)
        val privateText = getString(StringRes.login_privacy_agreement)
        val serviceText = getString(StringRes.login_user_agreement)
        spannable.setSpan(
            object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    openWebPage(H5Config.PageUrls.privacyPage, true, "隐私政策")
                }

                // Draws the link in color_747579 with no underline and no shadow, replacing the
                // default link look.
                override fun updateDrawState(p: android.text.TextPaint) {
                    super.updateDrawState(p)
                    p.color = ContextCompat.getColor(
                        this@LoginActivity, 
                        ColorRes.color_747579
                    )
                    p.isUnderlineText = false
                    p.clearShadowLayer()
                }
            },
            spannable.indexOf(privateText),
            spannable.indexOf(privateText) + privateText.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    openWebPage(H5Config.PageUrls.userAgreementPage, true, "用户协议")
                }

                override fun updateDrawState(p: android.text.TextPaint) {
                    super.updateDrawState(p)
                    p.color = ContextCompat.getColor(
                        this@LoginActivity, 
                        ColorRes.color_747579
                    )
                    p.isUnderlineText = false
                    p.clearShadowLayer()
                }
            },
            spannable.indexOf(serviceText),
            spannable.indexOf(serviceText) + serviceText.length,
            android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.cbAgreement.setText(spannable, android.widget.TextView.BufferType.SPANNABLE)
    }

    /**
     * A number that fails the simple mobile pattern only shows a toast. Otherwise the button stays
     * disabled until messageLiveData answers.
     */
    private fun onGetCodeClicked() {
        val phoneNum = binding.etPhone.text?.toString()?.trim() ?: ""
        if (!RegexUtils.isMobileSimple(phoneNum)) {
            Toaster.show(
                StringRes.error_phone_number
            )
            return
        }
        showDefaultLoading()
        // 禁用获取验证码按钮
        binding.idGetCode.isEnabled = false
        viewModel.requestVerificationCode(phoneNum)
    }

    /**
     * 绑定用户交互监听器
     */
    private fun bindListeners() {
        // Debounced, so rapid repeat taps do not send several login requests.
        ClickUtils.applyGlobalDebouncing(binding.btnLogin) {
            onLoginClicked()
        }
        binding.idGetCode.setOnClickListener {
            onGetCodeClicked()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // "ok" means the code was sent and starts the countdown. Any other value is an error
        // message, and the button is made usable again.
        viewModel.messageLiveData.observe(this) { value ->
            dismissLoading()
            if (value == "ok") {
                Logger.i("WX 发送验证码成功")
                startTimeTask()
            } else {
                // 发送验证码失败，恢复按钮状态
                binding.idGetCode.isEnabled = true
                Toaster.show(value)
            }
        }

        binding.etPhone.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                val phone = s?.length ?: 0
                val code = binding.etCode.length()
                // Login is enabled only when the phone field holds exactly 11 characters and the
                // code field holds at least 4, for example 11 and 6. Each watcher reads the other
                // field's current length, so editing either field re-checks both.
                binding.btnLogin.isEnabled = phone == 11 && code >= 4
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etCode.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
                val code = s?.length ?: 0
                val phone = binding.etPhone.length()
                binding.btnLogin.isEnabled = phone == 11 && code >= 4
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 启动验证码倒计时定时器
     */
    private fun startTimeTask() {
        // Cancels any earlier timer, so only one timer ever ticks.
        resetCountDown()

        // The timer fires on its own thread, first at once and then every second. Each tick is
        // posted to the main thread because it touches views, and lifecycleScope drops posts after
        // destroy.
        countDownTimer = timer(initialDelay = 0L, period = 1000L) {
            lifecycleScope.launch(Dispatchers.Main) {
                // With MAX_TIME 60, the first tick sets the count to 1 and shows 59, and tick 59
                // shows 1. Tick 60 fails the check, so the else branch clears the count and
                // restores the button.
                countDownTime++
                if (countDownTime < MAX_TIME) {
                    binding.idGetCode.text = getString(
                        StringRes.input_code_count_down1,
                        MAX_TIME - countDownTime
                    )
                    binding.idGetCode.isEnabled = false
                } else {
                    countDownTime = 0
                    resetCountDown()
                    binding.idGetCode.isEnabled = true
                    binding.idGetCode.text = getString(StringRes.get_code)
                }
            }
        }
    }

    /**
     * The code field is not checked here beyond the length rule that enables the button. The
     * invite code may be empty.
     */
    private fun onLoginClicked() {
        val phoneNum = binding.etPhone.text?.toString()?.trim() ?: ""
        val code = binding.etCode.text?.toString()?.trim() ?: ""
        val codeInvite = binding.etCodeInvite.text?.toString()?.trim() ?: ""

        if (!RegexUtils.isMobileSimple(phoneNum)) {
            Toaster.show(StringRes.error_phone_number)
            return
        }
        if (!agreementChecked) {
            Toaster.show(StringRes.tips_read_user_agreement)
            return
        }
        showDefaultLoading()
        // Locks the get-code button during the request; the navigation observer unlocks it on
        // failure unless a countdown holds it.
        binding.idGetCode.isEnabled = false
        viewModel.loginByCode(phoneNum, code, codeInvite)
    }

    /**
     * 重置验证码倒计时
     */
    private fun resetCountDown() {
        // Stops the timer and clears the field, so the navigation observer sees no countdown
        // running. countDownTime is left as it is.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.idGetCode.isEnabled = true
        binding.idGetCode.text = getString(StringRes.get_code)
    }

    /**
     * Cancels the timer so no more ticks are scheduled after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetCountDown()
    }
}
