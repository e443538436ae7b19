/*
 * Runs the WeChat sign-in screen. initView sets up the agreement text, creates the WeChat API
 * object, prefills the invite code and wires the buttons. It also observes the view model's
 * navigation result and the app logo. A WeChat login tap is allowed only when the agreed flag is
 * set; it then sends an authorization request. The outcome comes back as a WXLoginEvent handled on
 * the main thread, whose code goes to the view model. The view model's navigationLiveData then
 * decides where the user goes. api lives from initView until onDestroy detaches it.
 */
package com.braberio.watermelon.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.bar.ScreenConfig
import app.bar.SystemBarUtils
import org.greenrobot.eventbus.Subscribe
import app.event.WXLoginEvent
import app.res.ColorRes
import app.res.StringRes
import app.resource2.DrawableRes
import app.router.LegalUrls
import app.router.H5Config.PageUrls
import app.router.openWebPage
import app.storage.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.braberio.watermelon.core.base.ui.activity.BaseBindingActivity
import com.braberio.watermelon.core.common.provider.MainServiceProvider
import com.braberio.watermelon.login.databinding.ActivityLoginWxBinding
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/login/activity/loginWx")
@AndroidEntryPoint
class WxLoginActivity : Hilt_WxLoginActivity<ActivityLoginWxBinding>() {

    companion object {
        /**
         * Launches the screen with no extras, so every launch starts with the agreement unchecked.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WxLoginActivity::class.java))
        }
    }

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Stays null until initView runs; each use goes through a safe call, so a call made before
     * then is skipped.
     */
    private var api: IWXAPI? = null
    /**
     * Only the checkBox image toggles this flag; the cbAgreement text view holds the links and
     * does not affect it.
     */
    private var agreed = false

    /**
     * 设置协议文字点击事件
     */
    private fun setupAgreementText() {
        // The agreement string must contain both link strings. indexOf returns -1 for a missing
        // one, and setSpan rejects a negative start. Only the first occurrence of each string
        // becomes clickable.
        val agreementText = getString(StringRes.login_agreement)
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan
        // objects.
        binding.cbAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.cbAgreement.setText(
            SpannableStringBuilder(agreementText).apply {
                val privacyString = getString(StringRes.login_privacy_agreement)
                val userAgrp = getString(StringRes.login_user_agreement)
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openWebPage(PageUrls.privacyPage, true, "隐私政策")
                        }

                        // Overrides the default link styling so the clickable part keeps the gray
                        // color with no underline or shadow.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(this@WxLoginActivity, ColorRes.color_747579);
                            ds.isUnderlineText = false // 去掉下划线
                            ds.clearShadowLayer() // 清除阴影层
                        }
                    },
                    indexOf(privacyString),
                    indexOf(privacyString) + privacyString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            openWebPage(PageUrls.userAgreementPage, true, "用户协议")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(this@WxLoginActivity, ColorRes.color_747579);
                            ds.isUnderlineText = false // 去掉下划线
                            ds.clearShadowLayer() // 清除阴影层
                        }
                    },
                    indexOf(userAgrp),
                    indexOf(userAgrp) + userAgrp.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            },
            TextView.BufferType.SPANNABLE
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Flips the flag and swaps the icon to match. initView sets the default icon first, so the
     * icon starts in step with false.
     */
    private fun onAgreementCheckClick(view: View) {
        agreed = !agreed
        if (agreed) {
            binding.checkBox.setImageResource(DrawableRes.ic_agreement_select)
        } else {
            binding.checkBox.setImageResource(DrawableRes.ic_agreement_default)
        }
    }

    /**
     * Builds a SendAuth request asking for the user-info scope and sends it through api. The
     * result arrives later as a WXLoginEvent, not as a return value.
     */
    private fun sendWxLoginRequest() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // The package name goes in the state field, which is echoed back with the authorization
        // response.
        req.state = packageName
        api?.sendReq(req)
        Logger.i("WX:发起微信登录" + req.state)
    }

    private fun onPhoneLoginClick(view: View) {
        LoginActivity.start(this)
    }

    private fun onWxLoginClick(view: View) {
        // Without agreement no request is sent; the user only sees the reminder toast.
        if (!agreed) {
            Toaster.show(StringRes.tips_read_user_agreement)
            return
        }
        sendWxLoginRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        api?.detach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXLoginSuccessEvent(event: WXLoginEvent) {
        Logger.i("WX:微信登录结果：$event")
        // Clears any loading indicator before branching, so both success and failure paths leave
        // it hidden.
        dismissLoading()
        if (event.isSuccess) {
            // 登录成功 -- 进行后续操作
            Logger.i("WX:微信登录成功,邀请码：${binding.etCode.text}")
            // Sends the WeChat authorization code together with the current invite code text.
            // Errors reported by the callback are shown as a toast.
            viewModel.loginByWechat(
                event.wxResultCode,
                binding.etCode.text.toString()
            ) { _, msg -> Toaster.show(msg) }
        } else {
            // 登录失败
            when (event.errorCode) {
                -7 -> {
                    Toaster.show(StringRes.weixin_login_failed)
                }

                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    // 拒绝授权
                    Toaster.show(StringRes.auth_cancel)
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 手动取消
                    Toaster.show(StringRes.auth_cancel)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarUtils.setLightStatusBar(this, false)
        SystemBarUtils.applyTopOffset(this, binding.toolBarLayout)
        setupAgreementText();
        // The third argument turns off the SDK's signature check. registerApp must run before
        // sendReq can reach WeChat.
        api = WXAPIFactory.createWXAPI(this, LegalUrls.WX_APP_ID, false)
        api?.registerApp(LegalUrls.WX_APP_ID)
        // A non-empty channel name prefills the invite code, which the user can still edit before
        // logging in.
        val channelName = ScreenConfig.getChannelName(this)
        if (channelName.isNotEmpty()) {
            binding.etCode.setText(channelName)
            Logger.i("自动填充渠道名: $channelName")
        }
        binding.checkBox.setImageResource(DrawableRes.ic_agreement_default)
        binding.checkBox.setOnClickListener(this::onAgreementCheckClick);
        binding.btnWxLogin.setOnClickListener(this::onWxLoginClick)
        binding.btnPhoneLogin.setOnClickListener(this::onPhoneLoginClick);
        viewModel.navigationLiveData
            .observe(this) {
                dismissLoading()
                // "Success" opens the main screen but does not finish this activity. "BindPhone"
                // opens phone binding and finishes it. Any other value shows a failure toast.
                if (it == "Success") {
                    MainServiceProvider.mainService.toMain(this);
                } else if (it == "BindPhone") {
                    BindPhoneActivity.start(this, true)
                    finish()
                } else {
                    Toaster.show("登录失败，请使用其他方式登录")
                }
            }
        binding.ivBack.setOnClickListener(this::onBackClick)
        // Updates the logo whenever app info changes; null values are ignored.
        UserManager.getAppInfoLiveData().observe(this) { appInfo ->
            Logger.d("wLogo: $appInfo")
            appInfo?.let {
                Glide.with(this).load(it.wLogo).into(binding.idLoginLogo)
            }
        }
        // Loads the logo right away from app info that is already stored, in case the observer has
        // nothing to deliver yet.
        UserManager.getAppInfo()?.let {
            Glide.with(this).load(it.wLogo).into(binding.idLoginLogo)
        }
    }
}
