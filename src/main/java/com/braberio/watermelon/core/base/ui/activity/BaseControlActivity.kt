/*
 * Runs a controller screen that turns captured mouse input and selected hardware keys into JSON
 * strings. Each string goes to onDeviceEvent, which hands it first to the onInputEvent hook and
 * then to the sendInputEvent hook; both are empty here for subclasses to fill in. initView makes
 * the window draw its own transparent bars and keeps the screen on. It then installs the
 * pointer-capture listener and calls onViewReady followed by onBindingReady. An idle timer on a
 * main-looper handler calls onIdle after five minutes without input, but only after
 * notifyGameReady has enabled it. When the window gains focus, the bars are hidden and pointer
 * capture is requested.
 */
package com.braberio.watermelon.core.base.ui.activity

import androidx.viewbinding.ViewBinding

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import app.bar.CompletionCallback
import app.bar.SystemBarUtils

import com.braberio.watermelon.core.res.R

import app.keymap.KeyScanCodeMap

import input.KeyCodeHelper

import org.json.JSONObject

abstract class BaseControlActivity<VB : ViewBinding> : BaseActivity<VB>(), CompletionCallback {

    open fun onIdle() {}

    /**
     * 当前页面的 ViewBinding
     */
    val viewBinding: VB get() = binding

    /**
     * Main-looper handler shared by the idle timer and the delayed pointer-capture request.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays false until notifyGameReady, so before that resetIdleTimer does nothing; nothing in
     * this class sets it back to false.
     */
    private var idleTimerEnabled = false
    private val idleRunnable = Runnable {

        onIdle()
    }
    /**
     * 5 * 60 * 1000 = 300000 ms of no touch, key or mouse input before onIdle.
     */
    private val idleTimeoutMillis: Long = 5 * 60 * 1000L // 5 分钟

    override fun initView(savedInstanceState: Bundle?) {

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = 0x700
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initPointerCapture()
        // Subclass views first, then the hook that relies on them.
        onViewReady(savedInstanceState)
        onBindingReady()
    }

    /**
     * 子类初始化视图
     */
    open fun onViewReady(savedInstanceState: Bundle?) {}

    /**
     * 视图初始化完成
     */
    open fun onBindingReady() {}

    /**
     * 显示或关闭加载弹窗
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) showDefaultLoading() else dismissLoading()
    }

    /**
     * 游戏已就绪：从此开始无操作计时
     */
    fun notifyGameReady() {
        // The first call enables the timer, and later calls only restart the countdown.
        idleTimerEnabled = true
        resetIdleTimer()
    }

    /**
     * 进入 View 获取到鼠标输入状态
     */
    private fun initPointerCapture() {
        setupPointerCapture()
    }

    /**
     * 为内容视图设置鼠标捕获监听，并把鼠标事件转发出去
     */
    private fun setupPointerCapture() {
        // Returns quietly when R.id.content is absent; below API 26 nothing is installed, because
        // the captured-pointer listener and focus-highlight calls need API 26.
        val mContentView = findViewById<View>(R.id.content) ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        mContentView.isFocusable = true
        mContentView.setDefaultFocusHighlightEnabled(false)
        mContentView.setOnCapturedPointerListener { _, event ->
            val btn = event.actionButton
            // Codes sent: 1 primary, 2 secondary or back, 3 tertiary or button value 128, 4 and 5
            // for scroll, and 6 for move carrying the event's x and y.
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x
                    val y = event.y

                    sendDevicesMouseEvent(6, moveX = x, moveY = y)
                }

                MotionEvent.ACTION_BUTTON_PRESS -> when (btn) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        sendDevicesMouseEvent(1, true)
                    }

                    MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                        sendDevicesMouseEvent(2, true)
                    }

                    MotionEvent.BUTTON_TERTIARY, 128 -> {
                        sendDevicesMouseEvent(3, true)
                    }

                    else -> {}
                }

                MotionEvent.ACTION_BUTTON_RELEASE -> when (btn) {
                    MotionEvent.BUTTON_PRIMARY -> {
                        sendDevicesMouseEvent(1, false)
                    }

                    MotionEvent.BUTTON_SECONDARY, MotionEvent.BUTTON_BACK -> {
                        sendDevicesMouseEvent(2, false)
                    }

                    MotionEvent.BUTTON_TERTIARY, 128 -> {
                        sendDevicesMouseEvent(3, false)
                    }

                    else -> {}
                }

                MotionEvent.ACTION_SCROLL -> {
                    val vScroll = event.getAxisValue(MotionEvent.AXIS_VSCROLL)
                    // A positive vertical axis value sends code 4 and a negative one sends code 5;
                    // zero sends nothing, and isDown stays false for both.
                    if (vScroll > 0f) {
                        sendDevicesMouseEvent(4, false)
                    } else if (vScroll < 0f) {
                        sendDevicesMouseEvent(5, false)
                    }
                }
            }
            // Reports every captured event as consumed, even actions or buttons that matched no
            // branch.
            true
        }
    }

    /**
     * Events flagged FLAG_VIRTUAL_HARD_KEY are left unhandled. Back with scan code 273 becomes a
     * code-2 mouse press. Keys that KeyScanCodeMap reports as mismatched are forwarded as
     * devices_button without returning. Except for that back case, the result comes from
     * KeyCodeHelper.getKeyType, where 0 means not handled.
     */
    private fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY != 0) return false
        val scanCode = event.scanCode
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanCode == 273) {
                sendDevicesMouseEvent(2, true)
                return true
            }
        } else if (KeyScanCodeMap.isScanCodeMismatch(event.keyCode, event.scanCode)) {
            sendKeyEvent(keyCode, true)
        }
        val keyType = KeyCodeHelper.getKeyType(event.keyCode)
        if (keyType == 0) return false
        val repeatCount = event.repeatCount
        return true
    }

    /**
     * Release counterpart of handleKeyDown: back with scan code 273 sends code 2 released, and a
     * mismatched key is forwarded and returns true without consulting KeyCodeHelper.
     */
    private fun handleKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.flags and KeyEvent.FLAG_VIRTUAL_HARD_KEY != 0) return false
        val scanCode = event.scanCode
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scanCode == 273) {
                sendDevicesMouseEvent(2, false)
                return true
            }
        } else if (KeyScanCodeMap.isScanCodeMismatch(event.keyCode, event.scanCode)) {
            sendKeyEvent(keyCode, false)
            return true
        }
        val keyType = KeyCodeHelper.getKeyType(event.keyCode)
        if (keyType == 0) return false
        val repeatCount = event.repeatCount // down 次数
        return true
    }

    /**
     * Example: keyCode 29 pressed yields {"keyCode":29,"keyIsDown":true} under devices_button;
     * each send also restarts the idle timer.
     */
    private fun sendKeyEvent(keyCode: Int, isDown: Boolean) {
        val delayEventJson = JSONObject().apply {
            put("keyCode", keyCode)
            put("keyIsDown", isDown)
        }.toString()
        onDeviceEvent("devices_button", delayEventJson)
        resetIdleTimer()
    }

    /**
     * 发送鼠标事件
     */
    private fun sendDevicesMouseEvent(
        mouseButton: Int,
        isDown: Boolean = false,
        moveX: Float = 0f,
        moveY: Float = 0f
    ) {
        // For button and scroll events, moveX and moveY keep their 0 defaults, so every payload
        // has all four fields.
        val mouseEventJson = JSONObject().apply {
            put("mouseButton", mouseButton)
            put("isDown", isDown)
            put("moveX", moveX)
            put("moveY", moveY)
        }.toString()
        onDeviceEvent("devices_mouse", mouseEventJson)
        resetIdleTimer()
    }

    /**
     * Single funnel for device input; an override that doesn't call super skips both onInputEvent
     * and sendInputEvent.
     */
    open fun onDeviceEvent(inputEvent: String, inputValue: String) {
        onInputEvent(inputEvent, inputValue)
        sendInputEvent(inputEvent, inputValue)
    }

    /**
     * 外设输入事件，交给游戏画面处理
     */
    open fun onInputEvent(inputEvent: String, inputValue: String) {}

    /**
     * 外设输入事件，发送给云端
     */
    open fun sendInputEvent(inputEvent: String, inputValue: String) {}

    /**
     * 显示网络信息：帧率、延迟、接收字节数
     */
    open fun setRemoteInfo(fps: String, rtt: String, bytesReceivedOnLine: Long) {}

    /**
     * Public entry that passes the stats unchanged to the setRemoteInfo hook.
     */
    fun updateStats(fps: String, rtt: String, bytesReceivedOnLine: Long) {
        setRemoteInfo(fps, rtt, bytesReceivedOnLine)
    }

    /**
     * 游戏已停止
     */
    open fun onGameStopped() {}

    /**
     * 显示悬浮菜单
     */
    open fun showFloatView() {}

    /**
     * CompletionCallback is met with a no-op that subclasses may override.
     */
    override fun onComplete() {}

    /**
     * Removing first keeps at most one pending idleRunnable, so each input moves the deadline a
     * full 300000 ms forward instead of stacking callbacks.
     */
    fun resetIdleTimer() {
        if (!idleTimerEnabled) return
        handler.removeCallbacks(idleRunnable)
        handler.postDelayed(idleRunnable, idleTimeoutMillis)
    }

    @SuppressLint("NewApi")
    private fun applyImmersiveMode() {
        SystemBarUtils.setStatusBarVisible(this, false)
            SystemBarUtils.setNavigationBarVisible(this, false)
    }

    private fun requestPointerCapture() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        findViewById<View?>(R.id.content)?.requestPointerCapture()
    }

    /**
     * Every touch counts as activity, whether or not a view consumes it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        resetIdleTimer()
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending idle callback so onIdle can't fire while paused; onResume
        // reschedules it if the timer is enabled.
        handler.removeCallbacks(idleRunnable)
    }

    override fun onResume() {
        super.onResume()
        resetIdleTimer()
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        return super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Volume keys get default handling before any other check.
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        // Keys from the virtual keyboard device are reported unhandled without reaching super or
        // the forwarding logic.
        if (event.deviceId == KeyCharacterMap.VIRTUAL_KEYBOARD) {
            return false
        }

        if (handleKeyDown(keyCode, event)) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP || event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(keyCode, event)
        }
        if (handleKeyUp(keyCode, event)) return true
       
        return super.onKeyUp(keyCode, event)
    }

    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
       
        return super.onGenericMotionEvent(event)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            applyImmersiveMode()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Requests capture 500 ms later on the shared handler; the post is not cancelled
                // if focus is lost within that time.
                handler.postDelayed({ requestPointerCapture() }, 500)
            }
        }
    }

    open fun onTimedDeviceEvent(eventAction: String, eventJson: String, limitTime: Long) {
        setRemoteInfo(eventAction, eventJson, limitTime)
    }



}
