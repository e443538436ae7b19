/*
 * Hosts a cloud-play video view and overlays a virtual game pad and a full keyboard, turning local
 * input into HMInputOpData operation lists that are sent through the shared video view's
 * sendCustomKeycode. initView wires everything up: it registers for EventBus events, attaches the
 * video view held by VideoViewHolder, builds the GameController, starts a one-second stats timer,
 * and then observes the activity-scoped view model for controller configuration and show or hide
 * commands. Player status callbacks drive queueing, playback and closing the activity, while
 * EventBus events switch resolution, touch or mouse mode, and mouse sensitivity. The video view is
 * fetched from VideoViewHolder at each use, so each sender does nothing when the holder has no
 * view. onDestroyView undoes the setup by releasing the holder, cancelling the timer and
 * unregistering from EventBus.
 */
package com.braberio.watermelon.control.ui.fragment.hmcp

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.privilio.keyboard.DLKeyboardView
import com.privilio.keyboard.sa.GameController
import com.privilio.keyboard.sa.constants.AppVirtualOperateType
import com.privilio.keyboard.sa.model.ControllerInfo
import com.privilio.keyboard.sa.utils.AssetHelper
import com.privilio.keyboard.textkeyboard.DLKeyboardViewListener
import com.blankj.utilcode.util.ToastUtils
import com.braberio.watermelon.control.databinding.FragmentHmcpBinding
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import com.braberio.watermelon.core.base.ui.activity.BaseControlActivity
import com.braberio.watermelon.core.base.ui.fragment.BaseFragment
import com.privilio.keyboard.sa.constants.HMInputOpData
import com.privilin.hmcp.enums.CloudPlayerKeyboardStatus
import com.privilin.hmcp.enums.ErrorType
import com.privilin.hmcp.enums.NetWorkState
import com.privilin.hmcp.enums.TouchMode
import com.privilin.hmcp.listeners.HmcpPlayerListener
import com.privilin.hmcp.utils.StatusCallbackUtil
import com.privilin.hmcp.widgets.beans.VirtualOperateType
import com.media.atkit.key.HmToVirtualKey
import com.media.atkit.listeners.CmdToCloudListener
import com.media.atkit.listeners.OnKeyEventListenerImp
import com.media.atkit.listeners.OnRockerOperationListenerImp
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.internal.CustomAdapt
import event.EventType
import event.MouseTypeEvent
import event.FloatValueHolder
import event.ScreenSettingEvent
import video.VideoHost
import video.VideoViewHolder
import com.orhanobut.logger.Logger
import app.storage.MouseSensitivitySetting
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.Timer

@AndroidEntryPoint
class HmcpFragment : BaseFragment<FragmentHmcpBinding>(), HmcpPlayerListener, CmdToCloudListener,
    CustomAdapt {
    /**
     * Created lazily by the first showKeyboard call and then only hidden or shown, never removed,
     * so later calls reuse the same instance.
     */
    private var keyboardView: DLKeyboardView? = null

    /**
     * Shared with the host activity, so keyboard config, setting events and input mode are seen by
     * both.
     */
    private val viewModel: KaoPuYunActivityViewModel by activityViewModels<KaoPuYunActivityViewModel>()

    /**
     * Set by startDelayMonitor and cancelled in onDestroyView; if the timer were left running, its
     * thread would keep polling after the view is gone.
     */
    private var timer: Timer? = null

    /**
     * getInt throws if the status key is missing or not an integer. Only the status values 7, 1
     * and 3 are acted on; any other status is ignored.
     */
    override fun HmcpPlayerStatusCallback(callback: String) {
        val jsonObject = JSONObject(callback)
        when (jsonObject.getInt(StatusCallbackUtil.STATUS)) {
            7 -> {
                VideoViewHolder.instance.videoView()?.entryQueue()
            }

            1 -> {
                VideoViewHolder.instance.videoView()?.play()
            }

            3 -> {
                activity?.let {
                    // 设置结果码
                    it.setResult(998)
                    // 关闭 Activity
                    it.finish()
                }
            }
        }
    }

    /**
     * 退出队列
     */
    override fun onExitQueue() {
        // This and the following player callbacks only log their arguments or are empty; none of
        // them change the fragment's state.
        Logger.d("onExitQueue")
    }

    override fun onInterceptIntent(intentData: String) {
        Logger.d("onInterceptIntent: $intentData")
    }

    override fun onMessage(message: String?) {
        Logger.d("onMessage message: $message")
    }

    override fun onQueueStart() {
    }

    override fun onSuccess() {
        Logger.d("HmcpPlayerListener onSuccess")
    }


    override fun onPlayStatus(status: Int, value: Long, data: String) {
        Logger.d("onPlayStatus status: $status value: $value data: $data")

    }

    override fun onPlayerError(errorCode: String?, errorMsg: String?) {
        Logger.d("onPlayerError: $errorCode errorMsg: $errorMsg")
    }

    override fun onError(errorType: ErrorType, errorInfo: String) {
        Logger.d("onError errorType: $errorType errorInfo: $errorInfo")
    }

    /**
     * 网络状态回调
     */
    override fun onNetworkChanged(networkState: NetWorkState?) {
        Logger.d("onNetworkChanged networkState: $networkState")
    }

    override fun onSceneChanged(sceneMessage: String?) {
        Logger.d("onSceneChanged sceneMessage: $sceneMessage")
    }

    override fun onCloudPlayerKeyboardStatusChanged(status: CloudPlayerKeyboardStatus?) {
        Logger.d("onCloudPlayerKeyboardStatusChanged: $status")
    }

    override fun onCloudDeviceStatus(message: String) {
        Logger.d("onCloudDeviceStatus: $message")
    }

    override fun onInputDevice(deviceId: Int, action: Int) {
    }

    override fun onMiscResponse(miscMsg: String?) {
    }

    override fun onPermissionNotGranted(denyList: String?) {
    }

    /**
     * Must run after initVideoView has attached the view, because the game pad forwards its
     * touches to the video view taken from VideoViewHolder.
     */
    private fun initGameController() {
        gameController = GameController(requireContext())
            .apply {
                setGamePadTouchDelegate { v, event -> dispatchGamePadTouch(v, event) }
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                this.layoutParams = layoutParams
                // Inserted at index 0 so it sits beneath anything added to layoutKeyboard later,
                // such as the full keyboard view, which is appended on top.
                binding.layoutKeyboard.addView(this, 0)
                setKeyEventListener(OnKeyEventListenerImp(this@HmcpFragment))
                setOnRockerListener(OnRockerOperationListenerImp(this@HmcpFragment))
            }
    }

    /**
     * Stays null until initGameController runs; the settings and config handlers use safe calls,
     * so events that arrive earlier are dropped.
     */
    private var gameController: GameController? = null
    /**
     * Always returns true, so the game pad treats every touch as consumed even when there is no
     * video view to receive it.
     */
    private fun dispatchGamePadTouch(v: View, event: MotionEvent): Boolean {
        VideoViewHolder.instance.videoView()?.dispatchTouchEvent(event)
        return true
    }

    private fun initVideoView() {
        // Without a video view, nothing else here runs: the player listener is not set and
        // VideoHost is not told that the video started.
        val videoView = VideoViewHolder.instance.videoView() ?: return
        videoView.setHmcpPlayerListener(this)

        val layoutParams = ViewGroup.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.hmcpView.addView(videoView, layoutParams)

        // Mouse touch mode is paired with input mode 1 and with the default mouseAction of 256,
        // the same combination that onMouseTypeEvent sets for MOUSE_CLICK.
        videoView.setTouchMode(TouchMode.TOUCH_MODE_MOUSE)
        viewModel.setInputMode(1)
        videoView.onRestart(1000)
        // The listener resets virtualDeviceType to NONE on a layout pass and removes itself only
        // after it has done so. While the type is already NONE, it stays registered and keeps
        // checking on later layouts.
        videoView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (videoView.virtualDeviceType != VirtualOperateType.NONE) {
                    videoView.virtualDeviceType = VirtualOperateType.NONE
                    videoView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        (activity as? VideoHost)?.onVideoStarted()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Registration comes first so that subscriber events raised while the views are being set
        // up are delivered; it is paired with unregister in onDestroyView.
        EventBus.getDefault().register(this)

        initVideoView()
        initGameController()
        startDelayMonitor()

        // LiveData can deliver a stored value as soon as observe is called, so the observers are
        // attached only after gameController exists; otherwise handleControllerConfig would find
        // it null. A null config is skipped.
        viewModel.keyboardConfig.observe(viewLifecycleOwner) { keyboard ->
            handleControllerConfig(keyboard ?: return@observe)
        }
        viewModel.settingEvent.observe(viewLifecycleOwner) {
            when (it) {
                EventType.EVENT_SHOW_GAME_PAD -> {
                    gameController?.visibility =
                        View.VISIBLE
                }

                EventType.EVENT_HIDE_GAME_PAD -> {
                    gameController?.visibility =
                        View.GONE
                }

                EventType.EVENT_SHOW_INPUT_FULL_KEYBOARD -> {
                    showKeyboard()
                }

                else -> {}
            }
        }
    }

    /**
     * AutoSize adapts this screen to a 667 dp design size measured on the height, because
     * isBaseOnWidth returns false.
     */
    override fun getSizeInDp(): Float {
        return 667f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * The literal "xbox" selects the bundled hand.json layout with type 1 and the XBOX stick type.
     * Any other string is parsed as a keyboard layout with type 2. An empty parse shows a toast
     * and returns before the pad is made visible.
     */
    private fun handleControllerConfig(configjson: String) {
        val privilioControllerInfo = ControllerInfo()
        if (configjson == "xbox") {
            gameController?.let {
                privilioControllerInfo.keyboard = it.parseJsonCfg(
                    AssetHelper.loadTextFromAssets(
                        requireContext(), "hand.json"
                    )
                )
                privilioControllerInfo.type = 1
                it.controllerType = AppVirtualOperateType.APP_STICK_XBOX
                it.setControllerData(privilioControllerInfo)
            }
        } else {
            gameController?.let {
                val keyInfos = it.parseJsonCfg(configjson)
                if (keyInfos.isEmpty()) {
                    ToastUtils.showShort("键盘配置异常")
                    return
                }
                privilioControllerInfo.keyboard = keyInfos
                privilioControllerInfo.type = 2
                it.controllerType = AppVirtualOperateType.APP_KEYBOARD
                it.setControllerData(privilioControllerInfo)
            }
        }
        // Reached after either branch has succeeded; the pad is made visible even if an earlier
        // EVENT_HIDE_GAME_PAD hid it.
        if (gameController?.visibility != View.VISIBLE) {
            gameController?.visibility = View.VISIBLE
        }
    }

    /**
     * The first call builds the keyboard, wires its listener and appends it to layoutKeyboard;
     * later calls only make the same view visible again.
     */
    private fun showKeyboard() {
        if (keyboardView == null) {
            val keyboardView = DLKeyboardView(requireContext())
            keyboardView.setDLKeyboardListener(object : DLKeyboardViewListener {
                override fun onKeyDown(keyCode: Int) {
                    // -11111 为隐藏键盘的按键
                    if (keyCode == -11111) {
                        // Hiding rather than removing keeps the view in keyboardView, so the next
                        // showKeyboard takes the else branch.
                        this@HmcpFragment.keyboardView?.visibility = View.GONE
                    } else {
                        // Key codes are converted with HmToVirtualKey before sending; a key-down
                        // and its key-up go through the same mapping, so they produce matching
                        // operations.
                        val mappedValue = HmToVirtualKey.priviLioToHmcp(keyCode)
                        sendKeyOp(mappedValue, true)
                    }
                }

                override fun onKeyUp(keyCode: Int) {
                    val mappedValue = HmToVirtualKey.priviLioToHmcp(keyCode)
                    sendKeyOp(mappedValue, false)
                }
            })
            keyboardView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            this.keyboardView = keyboardView
            binding.layoutKeyboard.addView(keyboardView)
        } else {
            keyboardView?.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up the InputOP constant whose value equals keyCode. If none matches, inputOp is left
     * unassigned and the operation is still sent with only its down or up state.
     */
    private fun sendKeyOp(keyCode: Int, isDown: Boolean) {
        val opValues = HMInputOpData.HMOneInputOPData_InputOP.values()
        val inputOPData = opValues.find { it.value == keyCode }
        val hmInputOpData = HMInputOpData()
        val opData = HMInputOpData.HMOneInputOPData()
        inputOPData?.let {
            opData.inputOp = inputOPData
        }
        if (isDown) {
            opData.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
        } else {
            opData.inputState = HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
        }
        hmInputOpData.opListArray.add(opData)
        VideoViewHolder.instance.videoView()?.sendCustomKeycode(hmInputOpData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenSettingEvent(screenSettingEvent: ScreenSettingEvent) {
        // Only CLARITY is handled; every other screen option is ignored.
        when (screenSettingEvent.event) {
            ScreenSettingEvent.ScreenOption.CLARITY -> {
                val value = screenSettingEvent.eventMessage
                val videoView = VideoViewHolder.instance.videoView()
                val resolutionList = videoView?.resolutionList ?: emptyList()
                // Each bitrate value is paired with one resolution name, for example 1500 selects
                // the entry named "标清". A value outside 500, 1500, 3000 and 8000, or a list
                // without the matching name, switches nothing. If several entries share a name,
                // the switch is called once for each of them.
                for (resolution in resolutionList) {
                    val name = resolution.name
                    when {
                        value == 500 && name == "流畅" -> {
                            Logger.d("流畅")
                            VideoViewHolder.instance.videoView()
                                ?.onSwitchResolution(0, resolution, 0)
                        }

                        value == 1500 && name == "标清" -> {
                            Logger.d("标清")
                            VideoViewHolder.instance.videoView()
                                ?.onSwitchResolution(0, resolution, 0)
                        }

                        value == 3000 && name == "高清" -> {
                            Logger.d("高清")
                            VideoViewHolder.instance.videoView()
                                ?.onSwitchResolution(0, resolution, 0)
                        }

                        value == 8000 && name == "超清" -> {
                            Logger.d("超清")
                            VideoViewHolder.instance.videoView()
                                ?.onSwitchResolution(0, resolution, 0)
                        }
                    }
                }

            }

            else -> {}
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseTypeEvent(mouseTypeEvent: MouseTypeEvent) {
        // Switching to TOUCH_CLICK records 257, sets view-model input mode 0 and uses screen touch
        // mode; MOUSE_CLICK records 256, sets input mode 1 and uses mouse touch mode.
        when (mouseTypeEvent.mouseTypeEvent) {
            MouseTypeEvent.MouseType.TOUCH_CLICK -> {
                sendMouseAction(257)
                viewModel.setInputMode(0)
                VideoViewHolder.instance.videoView()
                    ?.setTouchMode(TouchMode.TOUCH_MODE_SCREEN)
            }

            MouseTypeEvent.MouseType.MOUSE_CLICK -> {
                sendMouseAction(256)
                viewModel.setInputMode(1)
                VideoViewHolder.instance.videoView()
                    ?.setTouchMode(TouchMode.TOUCH_MODE_MOUSE)
            }

            else -> {}
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMouseSensitivityEvent(mouseSensitivityEvent: FloatValueHolder) {
        // Clamps the value to 0 to 2 before applying it, then stores ten times the value truncated
        // to an integer. For example, 1.37 is stored as 13, 2.5 is clamped to 2 and stored as 20,
        // and -1 is stored as 0.
        var value = mouseSensitivityEvent.value
        if (value < 0f) value = 0f
        if (value > 2f) value = 2f

        VideoViewHolder.instance.videoView()?.setMouseSensitivity(value)

        MouseSensitivitySetting.setMouseSensitivity((value * 10).toInt())
    }

    // 鼠标点击
    override fun onMouseLeftButton(buttonDown: Boolean, widthRate: Float, heightRate: Float) {

        // Sends a single left-button operation whose state follows buttonDown; onMouseRightButton
        // builds the same single-operation message for the right button.
        val hmInputOpData = HMInputOpData()
        val onInputOPData = HMInputOpData.HMOneInputOPData()
        onInputOPData.inputOp =
            HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonLeft
        if (buttonDown) {
            onInputOPData.inputState =
                HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
        } else {
            onInputOPData.inputState =
                HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
        }
        hmInputOpData.opListArray.add(onInputOPData)
        VideoViewHolder.instance.videoView()?.sendCustomKeycode(hmInputOpData)
    }

    override fun onMouseRightButton(buttonDown: Boolean, widthRate: Float, heightRate: Float) {
        val hmInputOpData = HMInputOpData()
        val onInputOPData = HMInputOpData.HMOneInputOPData()
        onInputOPData.inputOp =
            HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseButtonRight
        if (buttonDown) {
            onInputOPData.inputState =
                HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateDown
        } else {
            onInputOPData.inputState =
                HMInputOpData.HMOneInputOPData_InputState.HMOneInputOPData_InputState_OpStateUp
        }
        hmInputOpData.opListArray.add(onInputOPData)
        VideoViewHolder.instance.videoView()?.sendCustomKeycode(hmInputOpData)
    }


    //滚轮滚动的值，上1，下-1
    override fun onMouseWheel(value: Int, nanoTime: Boolean) {
        val hmInputOpData = HMInputOpData()
        val onInputOPData = HMInputOpData.HMOneInputOPData()
        onInputOPData.inputOp =
            HMInputOpData.HMOneInputOPData_InputOP.HMOneInputOPData_InputOP_OpMouseWheel
        // An input of 1 is sent as 1 and an input of 2 is sent as -1; for any other input the
        // value is not assigned before sending.
        when (value) {
            1 -> onInputOPData.value = 1
            2 -> onInputOPData.value = -1
        }
        hmInputOpData.opListArray.add(onInputOPData)
        VideoViewHolder.instance.videoView()?.sendCustomKeycode(hmInputOpData)
    }

    // 256: relative cursor mode, 257: direct touch mode (as BaseControlFragment.controlMode).
    private var mouseAction: Int = 256

    /**
     * Stores the mode code chosen in onMouseTypeEvent and logs it.
     */
    private fun sendMouseAction(action: Int) {
        Logger.d("sendMouseAction: $action")
        mouseAction = action
    }

    fun handleInputEvent(inputEvent: String, inputValue: String) {
    }

    override fun onInputMessage(message: String) {
    }

    /**
     * Rebuilds each operation from the game pad by finding the enum constants whose value (for
     * inputOp) or sate (for inputState) equals the incoming one. A field with no match, or a null
     * source field, is left unassigned; value is always assigned. All operations go out together
     * in one sendCustomKeycode call.
     */
    override fun cmdToCloud(privilioInputOpData: com.privilio.keyboard.sa.constants.HMInputOpData) {
        val hmInputOpData = HMInputOpData()
        for (inputOpData in privilioInputOpData.opListArray) {
            val hmOneInputOpData = HMInputOpData.HMOneInputOPData()
            // 按值映射枚举
            inputOpData.inputOp?.value?.let { inputOV ->
                HMInputOpData.HMOneInputOPData_InputOP.values()
                    .find { it.value == inputOV }
                    ?.let { opData ->
                        hmOneInputOpData.inputOp = opData
                    }
            }

            inputOpData.inputState?.sate?.let { sate ->
                HMInputOpData.HMOneInputOPData_InputState.values()
                    .find { it.sate == sate }
                    ?.let {
                        hmOneInputOpData.inputState = it
                    }
            }

            // 赋值 Value
            hmOneInputOpData.value = inputOpData.value

            // 添加到列表
            hmInputOpData.opListArray.add(hmOneInputOpData)
        }
        VideoViewHolder.instance.videoView()?.sendCustomKeycode(hmInputOpData)
    }


    override fun onDestroyView() {
        // The holder is released before the timer is cancelled, so a tick still in progress can
        // find no video view; the tick checks for that case and skips it.
        VideoViewHolder.instance.release()
        timer?.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun startDelayMonitor() {
        // Runs on the Timer's own background thread, first after one second and then every second.
        // Each tick skips the update when there is no video view, no latency info, or the activity
        // is not a BaseControlActivity.
        timer = kotlin.concurrent.timer(initialDelay = 1000, period = 1000) {
            val videoView = VideoViewHolder.instance.videoView()
            if (videoView != null) {
                val videoDelayInfo = videoView.getClockDiffVideoLatencyInfo()
                if (videoDelayInfo != null) {
                    val netDelay = videoDelayInfo.netDelay
                    val videoFps = videoDelayInfo.videoFps
                    val receivedBitrate = videoDelayInfo.getReceivedBitrate()
                    (activity as? BaseControlActivity<*>)?.updateStats(
                        videoFps.toString(),
                        netDelay.toString(),
                        receivedBitrate
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance() = HmcpFragment()
    }
}
