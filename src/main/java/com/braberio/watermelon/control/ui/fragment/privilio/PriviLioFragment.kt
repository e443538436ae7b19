/*
 * Hosts the shared game video view held by PriviLioGameController and connects it to activity- and
 * fragment-scoped view models, EventBus events and player callbacks. Setup attaches the video
 * view, starts a one-second stats poll, and observes LiveData for the input config, settings
 * events and usage detail. Once both the keyboard and gamepad configs have emitted, the last input
 * choice saved in MMKV is restored. Usage detail drives either a remaining-time banner or a lock
 * screen, each with its own countdown; when either countdown finishes, a stop-game event is
 * posted. onDestroyView releases the view, cancels the timers and unregisters from EventBus.
 */
package com.braberio.watermelon.control.ui.fragment.privilio

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.SpanUtils
import com.braberio.watermelon.control.PriviLioActivity
import com.braberio.watermelon.control.DrawableIds
import com.braberio.watermelon.control.databinding.FragmentPrivilioBinding
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel
import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity
import com.braberio.watermelon.core.model.config.UseDetailData
import com.media.atkit.beans.VirtualOperateType
import com.media.atkit.enums.TouchMode
import com.media.atkit.listeners.PriviLioPlayerListener
import com.media.atkit.utils.StatusCallbackUtil
import com.tencent.mmkv.MMKV

import app.res.ColorRes
import app.bar.PriviLioGameController
import app.bar.CompletionCallback
import app.device.DeviceIdManager
import app.router.openRecharge
import app.storage.MouseSensitivitySetting
import event.EventType
import event.FloatValueHolder
import event.MouseTypeEvent
import event.ScreenSettingEvent

import coil.load

import java.text.DecimalFormat
import java.util.Timer
import kotlin.concurrent.timer

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CustomAdapt

import com.orhanobut.logger.Logger
import com.hjq.toast.Toaster

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import com.privilio.keyboard.sa.edit.OnKeyboardEditListener

/**
 * Implements CustomAdapt so AutoSize scales this screen by height, and PriviLioPlayerListener so
 * the video view reports errors and status JSON here once setupVideoView registers it.
 */
class PriviLioFragment : HiltViewBindingFragment<FragmentPrivilioBinding>(), CustomAdapt, PriviLioPlayerListener {

    private val activityViewModel: KaoPuYunActivityViewModel by activityViewModels()
    private val fragmentViewModel: KaoPuYunFragmentViewModel by viewModels()

    /**
     * The two countdowns double as "already running" flags: they are only created while null, and
     * the cancel helpers set them back to null.
     */
    private var getOffTimer: CountDownTimer? = null
    private var remainingDurationTimer: CountDownTimer? = null
    private var statsTimer: Timer? = null

    // 标记是否已恢复上次配置
    private var configRestored = false

    /**
     * With isBaseOnWidth false, 667 dp is matched to the screen height.
     */
    override fun getSizeInDp(): Float = 667f

    override fun isBaseOnWidth(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Applies the same 667 dp height-based density before inflating, so the layout is measured
        // with it.
        AutoSize.autoConvertDensity(activity, 667f, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSetupView(view: View, savedInstanceState: Bundle?) {
        // Must precede any posted event this fragment should receive.
        EventBus.getDefault().register(this)

        binding.apply {
            // Both overlays start hidden, and only checkRemainingDuration makes them visible.
            viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.GONE
            mobileirdcInsufficientBalanceLockView.insufficientBalanceLockView.visibility = View.GONE
        }

        setupVideoView()
        startStatsTimer()

        activityViewModel.selectedConfig.observe(viewLifecycleOwner) { config ->
            Logger.e("键盘测试 PriviLioFragment检测到键盘变化：${config}")
            // The literal "xbox" selects the built-in stick without a config string. Any other
            // value is passed to setVirtualDeviceType as a keyboard config.
            if (config == "xbox"){
                PriviLioGameController.instance.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX)
            }else{
                PriviLioGameController.instance.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD,config)
            }
        }

        activityViewModel.settingEvent.observe(viewLifecycleOwner) { event ->
            val gameView = PriviLioGameController.instance.videoView
            when (event) {
                // Settings events other than these three are ignored.
                EventType.EVENT_HIDE_GAME_PAD -> gameView?.setVirtualDeviceType(VirtualOperateType.NONE)
                EventType.EVENT_SHOW_GAME_PAD -> gameView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_STICK_XBOX)
                EventType.EVENT_SHOW_INPUT_FULL_KEYBOARD -> gameView?.setFullKeyboardState(true)
                else -> {}
            }
        }

        fragmentViewModel.useDetail.observe(viewLifecycleOwner) { detail ->
            checkRemainingDuration(detail)
        }

        // These calls only start loading. Their results arrive through the keyboardConfig and
        // gamepadConfig observers below.
        activityViewModel.fetchCustomKeyboardConfig()
        activityViewModel.fetchCustomGamepadConfig()

        // 标志：键盘和手柄配置是否都已加载
        var keyboardConfigLoaded = false
        // Both flags are locals captured by the two observers, so whichever observer fires second
        // triggers restoreLastConfig. Later emissions call it again, but configRestored stops any
        // second restore.
        var gamepadConfigLoaded = false

        // 监听键盘配置变化
        activityViewModel.keyboardConfig.observe(viewLifecycleOwner) {
            keyboardConfigLoaded = true
            if (gamepadConfigLoaded) {
                // 两个配置都加载完成，尝试恢复上次选择
                restoreLastConfig()
            }
        }

        // 监听手柄配置变化
        activityViewModel.gamepadConfig.observe(viewLifecycleOwner) {
            gamepadConfigLoaded = true
            if (keyboardConfigLoaded) {
                // 两个配置都加载完成，尝试恢复上次选择
                restoreLastConfig()
            }
        }

        // Each emission is a pair: component1 is the config handed to the editor, and component2
        // is a callback taking the saved JSON.
        activityViewModel.configDialog.observe(viewLifecycleOwner) { it ->
            val config = it.component1()
            val cb = it.component2()
         // On save, the new JSON is applied as the active virtual keyboard first and only then
         // passed to the pair's callback.
         PriviLioGameController.instance.videoView?.openKeyboardEditor(config,2,object :OnKeyboardEditListener {
                override fun onSaved(newJsonConfig: String, number: Int) {
                    // 配置已保存并应用
                    Logger.i("键盘编辑保存成功，配置长度: ${newJsonConfig.length}")
                    // 更新游戏中的虚拟键盘配置
                    PriviLioGameController.instance.videoView?.setVirtualDeviceType(VirtualOperateType.VIRTUAL_KEYBOARD,newJsonConfig)
                    cb.invoke(newJsonConfig)
                }
            })
        }

        binding.viewRemainingGameDurationArea.apply {
            remainingGameDurationRecharge.setOnClickListener(::onRechargeClick)
            remainingGameDurationClose.setOnClickListener(::onRemainingCloseClick)
        }
    }

    override fun onDestroyView() {
        // The shared video view is released and the stats timer and both countdowns stopped before
        // the view is destroyed, so no tick touches a released view. EventBus is unregistered last,
        // matching the register in onSetupView.
        PriviLioGameController.instance.releaseVideoView()
        statsTimer?.cancel()
        cancelRemainingTimer()
        cancelGetOffTimer()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun setupVideoView() {
        // If the controller has no video view, nothing is attached, no listener is set and
        // CompletionCallback is never invoked.
        val gameView = PriviLioGameController.instance.videoView ?: return

        gameView.setHmcpPlayerListener(this)
        gameView.setAttachContext(activity)

        // The video view fills the hmcpView container. An activity that implements
        // CompletionCallback is notified only after the view has been added.
        binding.hmcpView.addView(gameView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        (activity as? CompletionCallback)?.onComplete()
        // The stored sensitivity is divided by 10 here, e.g. a stored 15 becomes 1.5f.
        gameView.setMouseSensitivity(MouseSensitivitySetting.getMouseSensitivity() / 10f)
    }

    /**
     * Shows errorInfo only when it is non-empty, then finishes with result 996. If the fragment is
     * detached, nothing happens.
     */
    override fun onPlayerError(errorCode: Int, errorInfo: String) {
        Logger.e("PriviLioFragment onPlayerError: errorCode=$errorCode, errorInfo=$errorInfo")
        activity?.let {
            // 显示错误提示
            if (errorInfo.isNotEmpty()) {
                Toaster.show(errorInfo)
            }
            it.setResult(996)
            it.finish()
        }
    }

    override fun privilioPlayerStatusCallback(message: String?) {
        Logger.i("PriviLioFragment privilioPlayerStatusCallback callback: $message")

        // A null or empty message is dropped. Otherwise the message must be JSON carrying the
        // StatusCallbackUtil.STATUS key, because getInt requires it.
        if (TextUtils.isEmpty(message)) return
        val jsonObj = JSONObject(message)
        val code = jsonObj.getInt(StatusCallbackUtil.STATUS)
        // Status codes not listed below are ignored.
        when (code) {
            2 -> {
                (activity as? PriviLioActivity)?.showConnectingStatus()
            }
            // Ends the session with result 993.
            200021 -> {
                activity?.setResult(993)
                activity?.finish()
            }
            // The "data" string is forwarded only when the key exists, and only if the host is a
            // PriviLioActivity.
            105 -> {
                if (jsonObj.has("data")) {
                    val data = jsonObj.optString("data")
                    (activity as? PriviLioActivity)?.postDownloadProgress(data)
                }
            }
            13 -> {
                if (jsonObj.has("data")) {
                    val data = jsonObj.optString("data")
                    (activity as? PriviLioActivity)?.postQueueStatus(data)
                }
            }
            // On the first-frame callback, resolution level 3 is selected (the same level
            // onScreenSettingEvent uses for 1500) and audio is unmuted.
            102 -> {
                Log.e("PriviLioFragment", "第一帧回调")
                PriviLioGameController.instance.videoView?.onSwitchResolution(3)
                PriviLioGameController.instance.videoView?.setAudioMute(false)
            }
            // Shows the "data" text, or the built-in fallback text if "data" is absent, and
            // finishes without setting a result code.
            201102 -> {
                val message =
                    if (jsonObj.has("data"))
                        jsonObj.optString("data")
                    else
                        "未获取到相应游戏"
                activity?.let {
                    Toaster.show(message)
                    it.finish()
                }
            }
            201003 -> {
                val message =
                    if (jsonObj.has("data"))
                        jsonObj.optString("data")
                    else
                        "验签失败"
                activity?.let {
                    Toaster.show(message)
                    it.finish()
                }
            }
            // Ends the session with result 998.
            3 -> {
                activity?.setResult(998)
                activity?.finish()
            }
        }
    }

    private fun restoreLastConfig() {
        // 只在第一次加载且未选择配置时恢复
        if (configRestored || activityViewModel.inputType != -1) return
        configRestored = true

        val mmkv = MMKV.defaultMMKV()
        // A missing key decodes to -1, which falls into the else branch and loads the default
        // keyboard via switchInputType(0).
        val lastKeyKind = mmkv.decodeInt("last_key_kind", -1)
        val lastGamepadIndex = mmkv.decodeInt("last_gamepad_index", -1)

        Logger.i("恢复上次配置: lastKeyKind=$lastKeyKind, lastGamepadIndex=$lastGamepadIndex")

        when (lastKeyKind) {
            1 -> {
                // 上次使用的是官方手柄预设
                Logger.i("加载上次选择: 官方手柄")
                activityViewModel.switchInputType(1)
            }
            2 -> {
                // 上次使用的是自定义键鼠
                val keyboardConfig = activityViewModel.keyboardConfig.value

                // If the custom keyboard config has not been saved, or is empty, the code falls
                // back to switchInputType(0).
                if (!keyboardConfig.isNullOrEmpty()) {
                    // 有保存的键盘配置，使用上次的配置
                    Logger.i("加载上次选择: 自定义键鼠")
                    activityViewModel.selectConfig(keyboardConfig)
                } else {
                    // 没有保存的键盘配置，回退到官方键鼠
                    Logger.i("自定义键鼠配置不存在，回退到官方键鼠")
                    activityViewModel.switchInputType(0)
                }
            }
            3 -> {
                // 上次使用的是自定义手柄（包括云端手柄和自定义手柄）
                val gamepadConfig = activityViewModel.gamepadConfig.value
                val bean = PriviLioGameController.instance.getGameBean()
                val xbox = bean?.xbox

                // 检查是否是同一个手柄（通过 index 判断）
                val expectedIndex = if (xbox.isNullOrEmpty()) 1 else 2  // 有 xbox 就是 index=2，否则是 index=1

                if (lastGamepadIndex == expectedIndex && !gamepadConfig.isNullOrEmpty()) {
                    // 同一个手柄，加载保存的配置
                    Logger.i("加载上次选择: 自定义手柄")
                    // Sets inputType and archiveState directly and applies the config itself,
                    // instead of going through switchInputType.
                    activityViewModel.inputType = 3
                    activityViewModel.archiveState = lastGamepadIndex
                    PriviLioGameController.instance.videoView?.setVirtualDeviceType(
                        VirtualOperateType.VIRTUAL_STICK_XBOX, gamepadConfig
                    )
                } else if (lastGamepadIndex == 1 && !xbox.isNullOrEmpty()) {
                    // 之前是云端手柄，现在有 xbox，使用云端手柄
                    Logger.i("加载上次选择: 云端手柄")
                    activityViewModel.inputType = 3
                    activityViewModel.archiveState = 1
                    PriviLioGameController.instance.videoView?.setVirtualDeviceType(
                        VirtualOperateType.VIRTUAL_STICK_XBOX, xbox
                    )
                } else {
                    // 手柄配置不存在或不匹配，回退到官方手柄
                    Logger.i("手柄配置不存在，回退到官方手柄")
                    // Reached when no saved gamepad config matches and the xbox branch does not
                    // apply either.
                    activityViewModel.switchInputType(1)
                }
            }
            else -> {
                // 首次使用，使用官方键鼠作为默认
                Logger.i("没有上次记录，加载官方默认键鼠")
                activityViewModel.switchInputType(0)
            }
        }

    }

    private fun startStatsTimer() {
        // The kotlin.concurrent timer runs on its own non-daemon thread, first after 1 s and then
        // every 1 s. The block therefore runs off the main thread until statsTimer is cancelled.
        statsTimer = timer(name = null, daemon = false, initialDelay = 1000, period = 1000) {
            PriviLioGameController.instance.videoView
                ?.getClockDiffVideoLatencyInfo()
                ?.let { info ->
                    val netDelay = info.netDelay
                    val videoFps = info.videoFps
                    // The bitrate is multiplied by 1000 and widened to Long, e.g. 2500 becomes
                    // 2,500,000.
                    val bitrate = 1000 * info.bitrate.toLong()
                    (activity as? BaseControlActivity<*>)?.onTimedDeviceEvent(
                        videoFps.toString(),
                        netDelay.toString(),
                        bitrate
                    )
                }
        }
    }

    // 剩余时长不足时显示提示或锁定
    private fun checkRemainingDuration(detail: UseDetailData) {
        // Any positive cardStatus skips the whole check.
        if (detail.cardStatus > 0) return
        // Example: residueCoin 40 plus residueCyCoin 15 gives 55 × 12 = 660 s. That is 0 hours and
        // 11 minutes, so the banner shows with a 12-minute countdown. A total of 10 gives 120 s,
        // which is 2 minutes, so the lock appears. A total of 300 or more gives at least 3600 s,
        // so the method returns.
        val totalSeconds = (detail.residueCoin + detail.residueCyCoin) * 12
        val hours = totalSeconds / 3600
        if (hours > 0) return
        val minutes = totalSeconds % 3600 / 60

        // A negative total yields negative minutes, which fall in neither range, so nothing is
        // shown.
        when (minutes) {
            in 3..11 -> {
                showRemainingArea()
                // Adds one minute to the truncated minute count, so 660 s starts a 12:00
                // countdown.
                startRemainingTimer(minutes + 1)
            }
            in 0..2 -> showInsufficientBalanceLock()
        }
    }

    private fun showRemainingArea() {
        // The slide-in runs at most once per fragment because remainingAreaShown is never reset.
        if (!remainingAreaShown) {
            remainingAreaShown = true
            // Moves from one own-height above the view down to its place over one second.
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f
            ).apply {
                duration = 1000
                binding.viewRemainingGameDurationArea.remainingGameDurationArea.startAnimation(this)
            }
            binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.VISIBLE
        }
    }

    /**
     * Declared below its first use. Kotlin still initialises it when the fragment is constructed.
     */
    private var remainingAreaShown = false

    private fun startRemainingTimer(minutes: Int) {
        // Repeated usage details in range do not restart the countdown, so the first computed
        // duration stays in effect.
        if (remainingDurationTimer == null) {
            object : CountDownTimer((minutes.toLong() * 60 * 1000), 1000) {
                override fun onFinish() {
                    cancelRemainingTimer()
                    // Finishing the banner countdown posts the same stop and fullscreen events as
                    // the lock countdown and the get-off button.
                    activityViewModel.postStopGameEvent("stop_game_get_off")
                    activityViewModel.postFullscreenVisible(true)
                }
                override fun onTick(millisUntilFinished: Long) {
                    // Example: 125,000 ms becomes 125 s, which is formatted as "02:05". The "#00"
                    // pattern pads single digits.
                    val totalSeconds = millisUntilFinished / 1000
                    val formatter = DecimalFormat("#00")
                    val minutes = formatter.format(totalSeconds / 60)
                    val seconds = formatter.format(totalSeconds % 60)

                    binding.viewRemainingGameDurationArea.remainingGameDuration.text = "$minutes:$seconds"
                }
            }.start().also { remainingDurationTimer = it }
        }
    }

    private fun showInsufficientBalanceLock() {
        // The lock view is made visible and its listeners are reassigned on every call. Only the
        // timer setup below is guarded.
        binding.mobileirdcInsufficientBalanceLockView.apply {
            btnPay.setOnClickListener(::onLockPayClick)
            btnGetOff.setOnClickListener(::onGetOffClick)
            insufficientBalanceLockView.visibility = View.VISIBLE
        }

        if (getOffTimer == null) {
            // 加载背景图
            val game = activityViewModel.game.value ?: return
            binding.mobileirdcInsufficientBalanceLockView.imageViewBackground.load(game.logoDetail) {
                placeholder(DrawableIds.webrtc_loading)
            }
            // 启动倒计时计时器
            val totalDuration = 2 * 60 * 1000L
            getOffTimer = object : CountDownTimer(totalDuration, 1000) {
                override fun onFinish() {
                    cancelGetOffTimer()
                    activityViewModel.postStopGameEvent("stop_game_get_off")
                    activityViewModel.postFullscreenVisible(true)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // 仅在前台时刷新倒计时文本
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val formatter = DecimalFormat("#00")
                        val totalSeconds = millisUntilFinished / 1000
                        val minutes = formatter.format(totalSeconds / 60)
                        val seconds = formatter.format(totalSeconds % 60)
                        // Builds the label in 80% white, then a small gap, then the mm:ss time in
                        // white.
                        SpanUtils.with(binding.mobileirdcInsufficientBalanceLockView.textViewCenterCountDown)
                            .append("存档保留时间:")
                            .setForegroundColor(getColor(requireContext(), ColorRes.color_80_white))
                            .appendSpace(dpToPx(3F))
                            .append("$minutes:$seconds")
                            .setForegroundColor(getColor(requireContext(), ColorRes.white))
                            .create()
                    }
                }
            }.also { it.start() }
        }
    }

    /**
     * Setting the field back to null lets startRemainingTimer create a fresh countdown later.
     */
    private fun cancelRemainingTimer() {
        remainingDurationTimer?.cancel()
        remainingDurationTimer = null
    }

    /**
     * Setting the field back to null lets showInsufficientBalanceLock start the countdown again.
     */
    private fun cancelGetOffTimer() {
        getOffTimer?.cancel()
        getOffTimer = null
    }

    private fun onRemainingCloseClick(view: View) {
        // Slides up by twice the banner's own height over one second. The banner is set to GONE
        // only when the animation ends.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -2f
        ).apply { duration = 1000 }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // 动画结束后隐藏剩余时长区域
                binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        binding.viewRemainingGameDurationArea.remainingGameDurationArea.startAnimation(animation)
        // The countdown stops right away instead of waiting for the animation to end.
        cancelRemainingTimer()
    }

    /**
     * Same behaviour as onLockPayClick: posts "event_pay", opens recharge and finishes.
     */
    private fun onRechargeClick(view: View) {
        activityViewModel.postStopGameEvent("event_pay")
        exitWithResult()
    }

    /**
     * Posts the stop event and shows fullscreen but does not finish the activity here, unlike the
     * pay buttons.
     */
    private fun onGetOffClick(view: View) {
        activityViewModel.postStopGameEvent("stop_game_get_off")
        activityViewModel.postFullscreenVisible(true)
    }

    private fun onLockPayClick(view: View) {
        activityViewModel.postStopGameEvent("event_pay")
        exitWithResult()
    }

    private fun exitWithResult() {
        // Opens recharge with the OAID support flag and argument 1, then finishes with result
        // 1000.
        openRecharge(DeviceIdManager.getInstance().isOaidSupported, 1)
        activity?.setResult(1000)
        activity?.finish()
    }

    /**
     * Runs on the main thread. The value is passed straight through, without the division by 10
     * used in setupVideoView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseSensitivityEvent(value: FloatValueHolder) {
        PriviLioGameController.instance.videoView?.setMouseSensitivity(value.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseTypeEvent(value: MouseTypeEvent) {
        PriviLioGameController.instance.videoView?.run {
            // Other mouse types leave the touch mode unchanged.
            when (value.mouseTypeEvent) {
                MouseTypeEvent.MouseType.TOUCH_CLICK -> setTouchMode(TouchMode.TOUCH_MODE_SCREEN)
                MouseTypeEvent.MouseType.MOUSE_CLICK -> setTouchMode(TouchMode.TOUCH_MODE_MOUSE)
                MouseTypeEvent.MouseType.TOUCH_MODE_SCREEN_SLIDE -> setTouchMode(TouchMode.TOUCH_MODE_SCREEN_SLIDE)
                else -> {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenSettingEvent(event: ScreenSettingEvent) {
        // Only CLARITY events are handled. The mapping is 8000 to level 1, 3000 to 2, 1500 to 3
        // and 500 to 4, and any other value is ignored.
        if (event.event == ScreenSettingEvent.ScreenOption.CLARITY) {
            when (event.eventMessage) {
                8000 -> PriviLioGameController.instance.videoView?.onSwitchResolution(1)
                3000 -> PriviLioGameController.instance.videoView?.onSwitchResolution(2)
                1500 -> PriviLioGameController.instance.videoView?.onSwitchResolution(3)
                500 -> PriviLioGameController.instance.videoView?.onSwitchResolution(4)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle.
         */
        fun newInstance() = PriviLioFragment()
    }
}
