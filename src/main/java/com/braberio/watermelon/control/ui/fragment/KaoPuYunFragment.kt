/*
 * Runs the in-game screen of a streamed game session: it passes the touch view to
 * attachGestureDetector, collects channel ids from the fragment view model to connect, and turns
 * input, usage-detail and EventBus events into view-model calls. Usage detail drives two
 * countdowns: a remaining-time banner timer and a two-minute lock-screen timer, either of which
 * ends the game through the activity view model when it finishes. The timers, the cursor-hide
 * handler and the EventBus registration are all torn down together in onDestroyView, which also
 * releases GameSessionManager. Flags such as mouseReady and remainingTimeShown keep repeated
 * events from repeating UI actions.
 */
package com.braberio.watermelon.control.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coil.load
import com.blankj.utilcode.util.SpanUtils
import com.braberio.watermelon.control.R
import com.braberio.watermelon.control.GameSessionManager
import com.braberio.watermelon.control.databinding.FragmentKaopuyunBinding
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.control.viewmodel.KaoPuYunFragmentViewModel
import app.ui.MouseMoveEvent
import com.braberio.watermelon.core.model.Game
import com.braberio.watermelon.core.model.config.UseDetailData
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize
import controlevent.InputEvent
import controlevent.KeyTransparencyEvent
import controlevent.MouseSensitivityEvent
import controlevent.MouseTypeEvent
import controlevent.ScreenSettingEvent
import keymapping.KeyCodeMapping
import keytable.KeyTable
import keytable.keyCodeConverter
import kpyevent.KpyIrdcEvent
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@AndroidEntryPoint
class KaoPuYunFragment : Hilt_KaoPuYunFragment<FragmentKaopuyunBinding>() {

    /**
     * Remaining-time countdown; null means none is running, which startGameDurationTimer checks so
     * that only one exists at a time.
     */
    private var gameDurationTimer: CountDownTimer? = null
    /**
     * Cancels and clears the reference so a later startGameDurationTimer can create a new timer;
     * does nothing to the timer when none exists.
     */
    private fun cancelGameDurationTimer() {
        gameDurationTimer?.cancel()
        gameDurationTimer = null
    }
    /**
     * Lock-screen countdown, null when not running; showInsufficientBalanceLock checks it so
     * repeated calls keep the first two-minute window instead of restarting it.
     */
    private var archiveCountDownTimer: CountDownTimer? = null
    private fun cancelArchiveCountDown() {
        archiveCountDownTimer?.cancel()
        archiveCountDownTimer = null
    }

    /**
     * Counts down timeLength minutes in one-second ticks and writes mm:ss into the banner; for
     * example timeLength 7 gives 420000 ms, so the first tick shows about 07:00. Calls made while
     * a timer exists are ignored.
     */
    private fun startGameDurationTimer(timeLength: Int) {
        if (gameDurationTimer==null) {
            gameDurationTimer = object : CountDownTimer(60000L * timeLength, (1000).toLong()) {
                override fun onTick(l: Long) {
                    val time = l / 1000
                    // "#00" pads to at least two digits, so 5 seconds shows as 05 while minute
                    // counts above 99 keep all their digits.
                    val myFormat: NumberFormat = DecimalFormat("#00")
                    val minute = myFormat.format(time / 60)
                    val seconds = myFormat.format(time % 60)
                    binding.viewRemainingGameDurationArea.remainingGameDuration.text = "$minute:$seconds"
                }

                // The reference is cleared before the game is finished, so nothing tries to cancel
                // this timer again afterwards.
                override fun onFinish() {
                    cancelGameDurationTimer()
                    activityViewModelLazy.trackEvent("stop_game_get_off")
                    activityViewModelLazy.finishGame(true)
                }
            }.also { gameDurationTimer = it }.start()
        }
    }

    private val logTag = KaoPuYunFragment::class.simpleName

    companion object {

        fun newInstance(): KaoPuYunFragment {
            return KaoPuYunFragment()
        }
    }

    /**
     * Scoped to this fragment; it owns the channel, key sending, polling and stream settings.
     */
    private val fragmentViewModelLazy : KaoPuYunFragmentViewModel by viewModels()

    /**
     * Shared with the host activity; it owns game info, play state, event tracking and finishing
     * the game.
     */
    private val activityViewModelLazy : KaoPuYunActivityViewModel by activityViewModels()


    private var pendingUrl: String = ""

    /**
     * Toggling is ignored until the game pad has been reported shown through setMouseReady;
     * refreshGamePad runs before the flag changes.
     */
    private fun setGamePadShown(shown: Boolean) {
        if (!mouseReady) return
        fragmentViewModelLazy.refreshGamePad()
        gamePadShown = shown;
    }

    private fun setFullKeyboardShown(shown: Boolean) {
        fullKeyboardShown = shown
    }

    private fun setMouseReady(ready: Boolean) {
        mouseReady = ready
    }

    private fun onKeyboardInput(text: String) {
    }

    /**
     * Forwards only the new bounds to updateGameRect; the old bounds are ignored.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        updateGameRect(left, top, right, bottom)
    }

    private var mouseReady = false
    private var fullKeyboardShown = false

    /**
     * Runs once for each value the channel id flow emits, clearing through resetChannel before
     * calling connect.
     */
    private fun applyChannelId(payload: String) {

        fragmentViewModelLazy.resetChannel()

        fragmentViewModelLazy.connect()

    }

    override fun onBindingReady() {
        super.onBindingReady()
        val touchView = binding.viewTouch
        attachGestureDetector(touchView)

        // Collected in lifecycleScope, so collection stops when the fragment is destroyed; on
        // error the game is finished with a failure event instead of connecting.
        lifecycleScope.launch {
            fragmentViewModelLazy.channelIdFlow { errorInfo ->
                Logger.d("getKaoPuYunChannelId error: $errorInfo")
                activityViewModelLazy.trackEvent("event_sdk_init_failed")
                activityViewModelLazy.finishGame(true)
            }.collect { channelId ->
                applyChannelId(channelId)
            }
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView; the @Subscribe methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this)

        // Both overlays start hidden; only updateRemainingTime makes them visible.
        binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.GONE
        binding.mobileirdcInsufficientBalanceLockView.insufficientBalanceLockView.visibility = View.GONE
        
        activityViewModelLazy.keyboardInput.observe(viewLifecycleOwner) { keyboard ->
            onKeyboardInput(keyboard)
        }

        // Hide and show pad events only set mouseReady, while the keyboard events flip their
        // current flag, so two identical events cancel each other.
        activityViewModelLazy.inputEvent.observe(viewLifecycleOwner) {
            when (it) {
                InputEvent.EVENT_HIDE_GAME_PAD -> setMouseReady(false)
                InputEvent.EVENT_SHOW_GAME_PAD -> setMouseReady(true)
                InputEvent.EVENT_SHOW_INPUT_FULL_KEYBOARD -> setFullKeyboardShown(!fullKeyboardShown)
                InputEvent.EVENT_KEYBOARD_EDIT -> setGamePadShown(!gamePadShown)
                else -> {}
            }
        }


        fragmentViewModelLazy.useDetail.observe(viewLifecycleOwner) { useDetailData ->
            updateRemainingTime(useDetailData)
        }
        binding.viewRemainingGameDurationArea.remainingGameDurationRecharge.setOnClickListener {
            activityViewModelLazy.trackEvent("event_pay")
            requestPay()
        }

        // Slides the banner up by twice its own height over one second and hides it at the end,
        // but stops the countdown at once; remainingTimeShown stays true, so the banner is not
        // shown again.
        binding.viewRemainingGameDurationArea.remainingGameDurationClose.setOnClickListener {
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -2.0f
            )

            animation.duration = 1000
            animation.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }


            })
            binding.viewRemainingGameDurationArea.remainingGameDurationArea.startAnimation(animation)
            cancelGameDurationTimer()
        }
    }


    /**
     * Does nothing while remaining is above zero. Otherwise second = (baseHours + bonusHours) *
     * 12, and a value of an hour or more shows nothing. Example: a sum of 30 gives 360, minute 6,
     * so the banner appears with a 7-minute timer; a sum of 10 gives 120, minute 2, so the lock
     * appears. Minutes 12 to 59 and negative values show nothing.
     */
    private fun updateRemainingTime(useDetail: UseDetailData) {

        val residue = useDetail.remaining
        if (residue>0)
            return

        val hours = useDetail.baseHours + useDetail.bonusHours
        val second = hours * 12
        val hour = second/3600
        if (hour>0)
            return

        val minute = (second % 3600 / 60)

        if (minute in 3..11) {   // 显示剩余游戏时长
            showRemainingTimeArea()
            // One minute is added so the countdown also covers the partial minute cut off by the
            // integer division.
            startGameDurationTimer(minute+1)

        } else if (minute >= 0 && minute < 3) {  // 显示锁屏
            showInsufficientBalanceLock()
        }


    }

    /**
     * Set to true only in showRemainingTimeArea and never reset here, so the banner animates in at
     * most once per fragment instance.
     */
    private var remainingTimeShown = false
    private fun showRemainingTimeArea() {
        if (remainingTimeShown) return
        remainingTimeShown = true

        // Slides in from one own-height above into place; visibility is set right after the
        // animation starts so the view is drawn during it.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f
        )

        animation.duration = 1000
        binding.viewRemainingGameDurationArea.remainingGameDurationArea.startAnimation(animation)

        binding.viewRemainingGameDurationArea.remainingGameDurationArea.visibility = View.VISIBLE
    }

    /**
     * Click listeners are set and the overlay is shown on every call. The background image and the
     * timer are set up only while no timer exists, and a missing gameInfo returns before either,
     * so a later call can retry.
     */
    private fun showInsufficientBalanceLock() {

        binding.mobileirdcInsufficientBalanceLockView.btnPay.setOnClickListener {
            activityViewModelLazy.trackEvent("event_pay")
            requestPay()
        }

        binding.mobileirdcInsufficientBalanceLockView.btnGetOff.setOnClickListener {
            activityViewModelLazy.trackEvent("stop_game_get_off")
            activityViewModelLazy.finishGame(true)
        }
        binding.mobileirdcInsufficientBalanceLockView.insufficientBalanceLockView.visibility = View.VISIBLE
        if (archiveCountDownTimer==null) {
            val game: Game = activityViewModelLazy.gameInfo.value ?: return
            binding.mobileirdcInsufficientBalanceLockView.imageViewBackground.load(
                game.imageUrl(),
            ) {
                placeholder(R.drawable.webrtc_loading)
            }
            archiveCountDownTimer = object : CountDownTimer((2 * 60 * 1000).toLong(), (1000).toLong()) {
                override fun onTick(l: Long) {
                    // While the fragment is not resumed the text is left as it was, but the timer
                    // keeps running and still finishes the game.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val time = l / 1000
                        val myFormat: NumberFormat = DecimalFormat("#00")
                        val minute = myFormat.format(time / 60)
                        val seconds = myFormat.format(time % 60)

                        // The label and the time use different colors and are separated by a 3 dp
                        // space.
                        SpanUtils.with(binding.mobileirdcInsufficientBalanceLockView.textViewCenterCountDown)
                            .append("存档保留时间:")
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.braberio.watermelon.core.res.R.color.color_80_white
                                )
                            )
                            .appendSpace(dpToPx(3f))
                            .append("$minute:$seconds")
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    com.braberio.watermelon.core.res.R.color.white
                                )
                            )
                            .create()
                    }
                }

                override fun onFinish() {
                    cancelArchiveCountDown()
                    activityViewModelLazy.trackEvent("stop_game_get_off")
                    activityViewModelLazy.finishGame(true)
                }
            }.also { archiveCountDownTimer = it }.start()
        }


    }


    private fun requestPay() {
        fragmentViewModelLazy.payForTime(300)
    }


    /**
     * Parses inputValue as JSON; a missing field or malformed text makes JSONObject throw. Mouse
     * buttons 1 and 2 forward isDown, 4 and 5 send buttons 1 and 2 with pressed false, 6 moves the
     * cursor by moveX and moveY, and other values are ignored.
     */
    fun onInputEvent(inputEvent: String, inputValue: String) {
        if (inputEvent == "devices_mouse") {
            val json = JSONObject(inputValue)
            val button = json.getInt("mouseButton")
            val isDown = json.getBoolean("isDown")
            when (button) {
                1 -> sendMouseLeft(isDown, null)
                2 -> sendMouseAt(isDown, null)
                4 -> sendMouseButton(1, false)
                5 -> sendMouseButton(2, false)
                6 -> cursorMovePosition(json.getDouble("moveX").toFloat(), json.getDouble("moveY").toFloat())
            }
        } else if (inputEvent == "devices_button") {
            val json = JSONObject(inputValue)
            val keyCode = json.getInt("keyCode")
            val isDown = json.getBoolean("keyIsDown")
            // Key codes without an entry in the mapping are dropped; mapped ones are converted to
            // a key symbol before sending.
            val mappedKeyCode = KeyCodeMapping.map()[keyCode]
            if (mappedKeyCode != null) {
                val keySymbol = KeyTable.keyCodeConverter().toKeyCode(mappedKeyCode.toString())
                fragmentViewModelLazy.sendKeyEvent(keySymbol, isDown)
            }
        }
    }

    override fun sendMouseRightAt(pressed: Boolean, x: Float, y: Float) {
    }

    override fun sendMouseButton(button: Int, pressed: Boolean) {
    }

    override fun moveMouseAt(relative: Boolean, x: Float, y: Float) {
    }

    override fun updateGameRect(left: Int, top: Int, right: Int, bottom: Int) {
        super.updateGameRect(left, top, right, bottom)
    }

    override fun onCursorOffsetChanged(offsetTop: Float, offsetLeft: Float) {
    }

    override fun onLongPressed() {
        setFullKeyboardShown(!fullKeyboardShown)
    }

    override fun onCursorDrag(deltaX: Float, deltaY: Float, pointerId: Int, pressed: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        // Density is adjusted before super inflates the view, so the layout is measured with the
        // converted density.
        AutoSize.autoConvertDensity(activity, 667f, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * Each scheduled tick asks the fragment view model to poll the session status.
     */
    override fun onScheduledTick() {
        fragmentViewModelLazy.pollStatus()
    }

    private val hideDelayMillis = 3000L
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hideMouseRunnable = Runnable {
        binding.ivMouse.visibility = View.GONE
    }
    /**
     * Every position change shows the cursor image and cancels any pending hide; a new hide three
     * seconds later is scheduled only when playState is 1, otherwise the cursor stays visible.
     */
    override fun onPositionChanged() {
        val playState = activityViewModelLazy.playState
        if (binding.ivMouse.visibility == View.GONE) {
            binding.ivMouse.visibility = View.VISIBLE
        }
        mainHandler.removeCallbacks(hideMouseRunnable)
        if (playState==1) {
            mainHandler.postDelayed(hideMouseRunnable, hideDelayMillis)
        }
    }

    private var gamePadShown: Boolean = false

    override fun onMouseMove(mouseMoveEvent: MouseMoveEvent, pointerId: Int, isDragEvent: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the pending hideMouseRunnable so it cannot touch binding after the view is gone;
        // both timers are cancelled for the same reason.
        mainHandler.removeCallbacksAndMessages(null)
        cancelGameDurationTimer()
        cancelArchiveCountDown()
        EventBus.getDefault().unregister(this)
        GameSessionManager.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyTransparencyEvent(keyTransparencyEvent: KeyTransparencyEvent) {
        // Marks the event consumed as soon as it arrives on the main thread.
        keyTransparencyEvent.consume()
    }

    /**
     * Only change_bitrate and hangup messages are parsed as JSON, and getString throws when the
     * named key is absent; every other type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKpyIrdcEvent(kpyIrdcEvent: KpyIrdcEvent) {
        val type = kpyIrdcEvent.type
        val message: String = kpyIrdcEvent.message
        Logger.d("eventMessage: $message")
        if (type == "change_bitrate") {
            val jsonObj = JSONObject(message)
            val levelConfig: String = jsonObj.getString("level_config")
        } else if (type == "hangup") {
             // 解析msg内部的JSON格式
                val msgJsonObj = JSONObject(message)
                val hangupConfig = msgJsonObj.getString("hangup_config")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseSensitivityEvent(mouseSensitivityEvent: MouseSensitivityEvent) {
        setSensitivity(mouseSensitivityEvent.sensitivity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseTypeEvent(mouseTypeEvent: MouseTypeEvent) {
        // TOUCH_CLICK and MOUSE_CLICK select different control modes; any other mouse type leaves
        // the mode unchanged.
        when (mouseTypeEvent.type) {
            MouseTypeEvent.MouseType.TOUCH_CLICK -> {
                setControlMode(257)
            }
            MouseTypeEvent.MouseType.MOUSE_CLICK -> {
                setControlMode(256)
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenSettingEvent(screenSettingEvent: ScreenSettingEvent) {
        // Only FPS and RESOLUTION are forwarded with the event value; other setting types are
        // ignored.
        when (screenSettingEvent.type) {
            ScreenSettingEvent.SettingType.FPS -> fragmentViewModelLazy.setFps(screenSettingEvent.value)
            ScreenSettingEvent.SettingType.RESOLUTION -> fragmentViewModelLazy.setResolution(screenSettingEvent.value)
            else -> {}
        }
    }


}
