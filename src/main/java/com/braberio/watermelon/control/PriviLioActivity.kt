/*
 * Hosts the game fragment and covers it with a loading screen that follows queueing, archive
 * download, unzip and readiness, in one of two modes picked once in initView: a looping video with
 * a progress bar and one joined status line, or a cover image with separate status rows. Queue
 * data arrives through postQueueStatus, archive progress through postDownloadProgress, and the
 * archive check result through the archiveReady LiveData. When the queue ends, postQueueStatus
 * starts the archive check once. Each path that reaches "ready" replaces a single
 * pendingHideRunnable on mainHandler, so the overlay hides one second after the latest ready
 * signal. The activity also places two draggable buttons, shows network stats and adapts resource
 * density to orientation and device size.
 */
package com.braberio.watermelon.control

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.braberio.watermelon.control.databinding.ActivityPrivilioBinding
import com.braberio.watermelon.control.ui.fragment.privilio.PriviLioFragment
import com.braberio.watermelon.control.ui.fragment.OperationSettingsDialogFragment
import com.braberio.watermelon.control.viewmodel.KaoPuYunActivityViewModel
import app.bar.PriviLioGameController
import app.bar.ScreenConfig
import dagger.hilt.android.AndroidEntryPoint
import app.res.ImageRes
import app.storage.KeyboardIconSetting
import app.storage.TouchFeedbackSetting
import event.EventType
import event.KeyboardIconEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.math.roundToInt

/**
 * 暗通游戏控制页面
 */
@AndroidEntryPoint
@Route(path = "/control/privilio")
class PriviLioActivity : Hilt_PriviLioActivity<ActivityPrivilioBinding>() {

    /**
     * Assigned at the start of initView, before anything else touches it.
     */
    private lateinit var priviLioFragment: PriviLioFragment
    /**
     * Read from the "isReconnect" extra; when true, both loading overlays are hidden and
     * archiveReady is not observed.
     */
    private var reconnect = false
    
    // 加载遮罩相关
    private var pendingHideRunnable: Runnable? = null
    
    // 视频加载相关
    private var videoView: VideoView? = null
    /**
     * These video-mode views are only assigned in setupVideoLoading; in progress mode they stay
     * null and the ?. calls on them do nothing.
     */
    private var progressBar: ProgressBar? = null
    private var statusText: TextView? = null
    
    // 进度加载相关
    private var queueStatusLayout: View? = null
    /**
     * These progress-mode views are only assigned in setupProgressOverlay; in video mode they stay
     * null, so the row updates below do nothing there.
     */
    private var queueStatusText: TextView? = null
    private var queueIconText: TextView? = null
    private var queueCompleteLayout: View? = null
    private var queueCompleteText: TextView? = null
    private var connectStatusLayout: View? = null
    private var downloadStatusLayout: View? = null
    private var downloadIconText: TextView? = null
    private var downloadStatusText: TextView? = null
    private var unzipStatusLayout: View? = null
    private var unzipIconText: TextView? = null
    private var unzipStatusText: TextView? = null
    private var readyStatusLayout: View? = null
    
    // 视频加载阶段状态管理
    // stage: 0=排队中, 1=排队完成, 2=下载存档中, 3=解压存档中, 4=准备完成
    private var stage = 0 // 当前阶段
    /**
     * refreshStatusText joins the non-empty messages in this order with "->"; an empty string
     * drops that step from the line.
     */
    private var queueMessage = "" // 排队中消息
    private var queueDoneMessage = "" // 排队完成消息
    private var downloadMessage = "" // 下载存档消息
    private var unzipMessage = "" // 解压存档消息
    private var readyMessage = "" // 准备完成消息
    
    // 排队完成标志，用于标记排队已结束
    private var queueFinished = false

    // 是否为视频模式的标志
    private var hasVideo = false

    // ViewModel 通过 Hilt 注入
    private val viewModel: KaoPuYunActivityViewModel by viewModels()

    /**
     * Order matters here: the fragment is added first, the reconnect flag is read, the buttons are
     * set up, and only then is a loading mode chosen and the archive observer registered.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 注册返回拦截（物理键与手势返回），返回操作不做处理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is enabled and has an empty body, so back key and back gesture are
            // consumed and never close the activity.
            override fun handleOnBackPressed() {
            }
        })

        // 创建Fragment
        priviLioFragment = PriviLioFragment.newInstance()
        
        // Fragment 事务在初始化时执行（尚未进入 RESUMED，允许 commit）
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fragment_container_view, priviLioFragment)
            .commit()

        // 获取重连状态
        reconnect = intent?.getBooleanExtra("isReconnect", false) ?: false
        
        // 设置控制按钮
        setupControlButtons()

        // 根据是否重连决定是否显示加载遮罩
        if (reconnect) {
            // 重连界面，隐藏加载遮罩
            Log.d("PriviLioActivity", "重连模式，跳过加载遮罩")
            binding.loadingProgressOverlay.loadingProgressContainer.visibility = View.GONE
            binding.loadingVideoOverlay.loadingVideoContainer.visibility = View.GONE
        } else {
            // 从游戏数据中获取videoUrl判断是否有视频
            val game = PriviLioGameController.getGameBean()
            // A null game bean, a null url or an empty url all count as no video and lead to
            // progress mode.
            hasVideo = !game?.videoUrl.isNullOrEmpty()

            // 根据是否有视频初始化加载界面
            if (hasVideo) {
                setupVideoLoading()
            } else {
                setupProgressOverlay()
            }
            
            // 观察存档状态
            viewModel.archiveReady.observe(this) { shouldHide ->
                // 根据视频模式/排队模式使用不同的更新方法
                if (hasVideo) {
                    // A true value schedules the delayed hide; false sends the screen back to the
                    // download step in whichever mode is active.
                    notifyArchiveState(shouldHide)
                } else {
                    updateConnectState(shouldHide)
                }
            }
        }
    }

    /**
     * Both buttons share the same drag-or-click handling; only the click action differs.
     */
    private fun setupControlButtons() {
        // 延迟计算键盘图标位置：确保布局完成后再计算
        binding.btnSettingIcon.post {
            // post defers the call until after layout, so the settings icon has its final x and y
            // and the keyboard icon has a measured width.
            positionKeyboardIcon()
        }

        // 设置按钮可拖动和点击功能
        setupDraggableClick(binding.btnSettingIcon) {
            // 点击事件：显示操作设置对话框
            OperationSettingsDialogFragment.newInstance()
                .show(supportFragmentManager, OperationSettingsDialogFragment::class.java.simpleName)
        }

        // A click only posts EVENT_SHOW_INPUT_FULL_KEYBOARD through the view model; no keyboard is
        // shown directly here.
        setupDraggableClick(binding.btnKeyboardIcon) {
            // 点击事件：显示键盘
            viewModel.postSettingEvent(EventType.EVENT_SHOW_INPUT_FULL_KEYBOARD)
        }
    }

    /**
     * 为视图设置可拖动和点击功能
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupDraggableClick(view: View, onClick: () -> Unit) {
        // Each call gets its own set of these locals, captured by the listener, so the two buttons
        // track their drags separately.
        var downX = 0f
        var downY = 0f
        var downRawX = 0f
        var downRawY = 0f
        var isDragging = false

        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // downX/downY keep the offset between the view and the finger so the grab
                    // point stays put: with v.x = 500 and rawX = 520, downX is -20, and a later
                    // rawX of 600 moves the view to 580.
                    downX = v.x - event.rawX
                    downY = v.y - event.rawY
                    downRawX = event.rawX
                    downRawY = event.rawY
                    isDragging = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - downRawX
                    val deltaY = event.rawY - downRawY
                    // This is the squared distance, so comparing it with 100 means 10 px without a
                    // square root; a move of (6, 8) gives exactly 100 and still counts as a click.
                    val distance = deltaX * deltaX + deltaY * deltaY
                    
                    // 移动距离超过 10px 视为拖动
                    if (!isDragging && distance > 100f) {
                        // Once set, dragging stays on until the next ACTION_DOWN, so the UP that
                        // ends a drag never fires the click.
                        isDragging = true
                    }
                    
                    if (isDragging) {
                        // The position is clamped to the parent's bounds: with a parent 1000 px
                        // wide and a view 100 px wide, x stays between 0 and 900.
                        val parent = v.parent as View
                        // 计算新位置，限制在父视图范围内
                        val newX = (event.rawX + downX).coerceIn(0f, (parent.width - v.width).toFloat())
                        val newY = (event.rawY + downY).coerceIn(0f, (parent.height - v.height).toFloat())
                        v.x = newX
                        v.y = newY
                    }
                    true
                }
                // The listener consumes the touches, so the click is produced here rather than by
                // an OnClickListener. ACTION_CANCEL falls to the else branch and fires no click.
                MotionEvent.ACTION_UP -> {
                    if (!isDragging) {
                        // 是点击事件
                        onClick()
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * 定位键盘图标到设置图标左侧。
     * 注意：初始计算在布局完成后进行，确保width/height已测量。
     */
    private fun positionKeyboardIcon() {
        // 根据配置设置键盘图标的可见性
        updateKeyboardIconVisibility()
        
        // A hidden icon keeps its old position and is not moved.
        if (binding.btnKeyboardIcon.visibility != View.VISIBLE) return
        // With density 2.0 the margin is 8 px, so a settings icon at x = 900 and a keyboard icon
        // 100 px wide put the keyboard icon at x = 792.
        val margin = 4f * resources.displayMetrics.density // 4dp 间距
        // 设置键盘图标位置到设置图标左侧（同一垂直位置）
        binding.btnKeyboardIcon.x = binding.btnSettingIcon.x - binding.btnKeyboardIcon.width - margin
        binding.btnKeyboardIcon.y = binding.btnSettingIcon.y
    }

    /**
     * 键盘图标事件：更新键盘图标显示/隐藏状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeyboardIconEvent(event: KeyboardIconEvent) {
        // Only visibility changes here. The position is not recomputed, so the icon reappears
        // wherever it was last placed or dragged.
        binding.btnKeyboardIcon.visibility = if (event.show) View.VISIBLE else View.GONE
    }

    /**
     * 按设置开启或关闭视频的触摸反馈
     */
    override fun onComplete() {
        // The stored setting is read again on every call, so a change takes effect the next time
        // this runs.
        val isTouchFeedback = TouchFeedbackSetting.isTouchFeedback
        PriviLioGameController.getVideoView()?.enableTouchFeedback(isTouchFeedback)
    }

    override fun getResources(): Resources {
        // Density is only adjusted on the main thread; calls from other threads get the resources
        // unchanged. Every path ends with super.getResources().
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                // 判断是否为平板
                val isTablet = ScreenConfig.isTablet(applicationContext)
                
                // 根据设备类型设置屏幕适配宽度
                val screenWidth = when {
                    // When ScreenUtils.isLandscape() returns true, the wider design widths 667/1024 are
                    // used; otherwise 360/600.
                    ScreenUtils.isLandscape() -> {
                        // 手机 667，平板 1024
                        if (isTablet) 1024 else 667
                    }
                    else -> {
                        // 手机 360，平板 600
                        if (isTablet) 600 else 360
                    }
                }
                
                // The third argument picks width as the base. For example, a tablet in portrait
                // uses 600 and a phone in landscape uses 667.
                AutoSizeCompat.autoConvertDensity(super.getResources(), screenWidth.toFloat(), true)
            } catch (e: Exception) {
                try {
                    // If the device check or orientation lookup throws, 667 is used instead; a
                    // second failure is ignored and the resources are returned unchanged.
                    AutoSizeCompat.autoConvertDensity(super.getResources(), 667.toFloat(), true)
                } catch (e2: Exception) {
                    // 忽略
                }
            }
        }
        return super.getResources()
    }

    override fun setRemoteInfo(fps: String, rtt: String, bytesReceivedOnLine: Long) {
        // The work is launched on Main, so callers on any thread can report stats while the views
        // are updated on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            // 解析并格式化数据
            val fpsValue = runCatching { fps.toInt() }.getOrElse { 0 }
            // Values that fail to parse become 0. An fps of "59.8" fails toInt and shows as 0FPS,
            // while an rtt of "45.6" rounds to 46.
            val rttValue = runCatching { rtt.toFloat().roundToInt() }.getOrElse { 0 }
            val formattedSpeed = formatSpeed(bytesReceivedOnLine)
            // 简化显示：只显示延迟和FPS·速度
            binding.tvNetworkDelay.text = "${rttValue}ms"
            binding.tvNetworkFps.text = "${fpsValue}FPS·${formattedSpeed}"
            // The network type only picks between the Wi-Fi and mobile icon sets; the color
            // depends on rtt alone.
            val screenNavState = NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI
            // 根据 RTT 设置颜色（低延迟绿色，中延迟黄色，高延迟红色）
            val strengthColor: Int
            val strengthIcon: Int
            when {
                // The bands are: up to 30 ms is green with the third icon, 31–100 ms is yellow
                // with the second, and above 100 ms is red with the first. An unparsable rtt is
                // read as 0 and shows green.
                rttValue <= 30 -> {
                    strengthColor = Color.parseColor("#00D38E") // 绿色
                    strengthIcon = if (screenNavState) {
                        ImageRes.wifi_signal_strength_third
                    }else{
                        ImageRes.mobile_signal_strength_third
                    }
                }
                rttValue <= 100 -> {
                    strengthColor = Color.parseColor("#F7DC00") // 黄色
                    strengthIcon = if (screenNavState) {
                        ImageRes.wifi_signal_strength_second
                    }else{
                        ImageRes.mobile_signal_strength_second
                    }
                }
                else -> {
                    strengthColor = Color.parseColor("#FF2D2D") // 红色
                    strengthIcon = if (screenNavState) {
                        ImageRes.wifi_signal_strength_first
                    }else{
                        ImageRes.mobile_signal_strength_first
                    }
                }
            }
            binding.tvNetworkDelay.setTextColor(strengthColor)
            binding.ivSignalStrength.setImageResource(strengthIcon)
        }
    }

    /**
     * 格式化速度（bytes/s）为易读格式
     */
    private fun formatSpeed(bytesPerSecond: Long): String {
        // Integer division truncates, so 1536 bytes gives "1K/s" and 5,000,000 gives "4M/s".
        return when {
            bytesPerSecond < 1024 -> "${bytesPerSecond}B/s"
            bytesPerSecond < 1024 * 1024 -> "${bytesPerSecond / 1024}K/s"
            bytesPerSecond < 1024 * 1024 * 1024 -> "${bytesPerSecond / (1024 * 1024)}M/s"
            else -> "${bytesPerSecond / (1024 * 1024 * 1024)}G/s"
        }
    }


    override fun onPause() {
        // The game video view is paused before super.onPause and resumed before super.onResume; if
        // the controller has no view, both calls are skipped.
        PriviLioGameController.getVideoView()?.onPause()
        super.onPause()
    }

    override fun onResume() {
        PriviLioGameController.getVideoView()?.onResume()
        super.onResume()

    }

    // ==================== 加载遮罩相关方法 ====================
    
    /**
     * 更新连接状态（非视频模式，由 ViewModel 回调调用）
     */
    fun updateConnectState(connected: Boolean) {
        // runOnUiThread runs right away when already on the main thread and posts otherwise. True
        // shows only the ready row and hides the overlay 1000 ms later; false resets to the
        // download row at 0%.
        runOnUiThread {
            if (connected) {
                downloadStatusLayout?.visibility = View.GONE
                unzipStatusLayout?.visibility = View.GONE
                readyStatusLayout?.visibility = View.VISIBLE

                // 延迟隐藏加载视图
                pendingHideRunnable?.let { mainHandler.removeCallbacks(it) }
                // Any earlier pending hide was removed just above, so only this one can fire.
                pendingHideRunnable = Runnable { hideLoadingOverlay() }
                mainHandler.postDelayed(pendingHideRunnable!!, 1000)
            } else {
                downloadStatusLayout?.visibility = View.VISIBLE
                unzipStatusLayout?.visibility = View.GONE
                readyStatusLayout?.visibility = View.GONE

                downloadIconText?.text = "⏳"
                downloadStatusText?.text = "下载存档: 0%"
            }
        }
    }
    
    /**
     * 更新加载遮罩状态（排队等事件进入）
     */
    fun showConnectingStatus() {
        runOnUiThread {
            // Only progress mode has these rows; in video mode the call changes nothing.
            if (!hasVideo) {
                // 初始化状态：隐藏排队状态和连接状态，显示连接遮罩
                queueStatusLayout?.visibility = View.GONE
                queueCompleteLayout?.visibility = View.GONE
                connectStatusLayout?.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * 隐藏加载遮罩
     */
    fun hideLoadingOverlay() {
        runOnUiThread {
            // In video mode playback is stopped before the container is hidden; in progress mode
            // only the container is hidden.
            if (hasVideo) {
                // 视频模式：停止视频播放并隐藏view
                videoView?.stopPlayback()
                binding.loadingVideoOverlay.loadingVideoContainer.visibility = View.GONE
            } else {
                // 进度模式：隐藏进度view
                binding.loadingProgressOverlay.loadingProgressContainer.visibility = View.GONE
            }
        }
    }
    
    // ==================== 视频加载相关方法 ====================
    
    /**
     * 视频模式的存档状态更新
     * @param success 存档是否成功
     */
    private fun notifyArchiveState(success: Boolean) {
        // Video-mode counterpart of updateConnectState. It rewrites the download, unzip and ready
        // messages but keeps queueDoneMessage, so a failure after the queue ends shows the
        // queue-done text, then "->", then the download-at-0% text.
        runOnUiThread {
            if (success) {
                // 存档就绪：显示"准备完成"
                downloadMessage = ""
                unzipMessage = ""
                readyMessage = "准备完成"
                // Stage 4 puts the bar at 100, while the failure branch uses stage 1, which puts
                // it back at 25.
                setProgressForStage(4, 100)
                stage = 4
                refreshStatusText()

                // 延迟隐藏加载视图
                pendingHideRunnable?.let { mainHandler.removeCallbacks(it) }
                pendingHideRunnable = Runnable { hideLoadingOverlay() }
                mainHandler.postDelayed(pendingHideRunnable!!, 1000)
            } else {
                // 存档未就绪：回到下载存档阶段
                downloadMessage = "下载存档: 0%"
                unzipMessage = ""
                readyMessage = ""
                setProgressForStage(1, 100)
                stage = 1
                refreshStatusText()
            }
        }
    }
    
    /**
     * 设置视频加载界面
     */
    private fun setupVideoLoading() {
        // 隐藏进度遮罩
        binding.loadingProgressOverlay.loadingProgressContainer.visibility = View.GONE
        
        // 获取视频加载的view
        videoView = binding.loadingVideoOverlay.videoViewLoading
        // The views are cached in fields so the progress and status methods can update them later.
        progressBar = binding.loadingVideoOverlay.progressBarLoading
        statusText = binding.loadingVideoOverlay.tvVideoStatusText
        
        // 初始化进度条
        progressBar?.max = 100
        // A max of 100 lets setProgressForStage write overall percentages directly.
        progressBar?.progress = 0
        
        // 初始化状态
        stage = 0
        queueMessage = ""
        queueDoneMessage = ""
        downloadMessage = ""
        unzipMessage = ""
        readyMessage = ""
        // With all messages empty, this sets the status text to an empty string.
        refreshStatusText()
        
        // 从游戏数据中获取视频URL并播放
        val game = PriviLioGameController.getGameBean()
        // The video is started right away, and the prepared listener restarts it with looping on,
        // so it repeats until hideLoadingOverlay stops it.
        game?.videoUrl?.let { videoUrl ->
            try {
                val videoUri = Uri.parse(videoUrl)
                videoView?.setVideoURI(videoUri)
                
                // 设置视频准备和循环播放
                videoView?.setOnPreparedListener { mp ->
                    mp.isLooping = true // 循环播放
                    mp.start()
                }
                
                videoView?.setOnErrorListener { mp, what, extra ->
                    Log.e("PriviLioActivity", "视频播放失败")
                    // Returning false leaves the error to VideoView's own handling; the loading
                    // screen itself stays visible.
                    false
                }
                
                // 开始播放视频
                videoView?.start()
                
            } catch (e: Exception) {
                Log.e("PriviLioActivity", "初始化视频失败: ${e.message}", e)
            }
        }
        
        // 显示视频加载界面
        binding.loadingVideoOverlay.loadingVideoContainer.visibility = View.VISIBLE
    }
    
    /**
     * 设置进度加载界面
     */
    private fun setupProgressOverlay() {
        // 隐藏视频层
        binding.loadingVideoOverlay.loadingVideoContainer.visibility = View.GONE
        
        // 获取进度加载的view
        queueStatusLayout = binding.loadingProgressOverlay.layoutQueueStatus
        // These views are cached so the queue, download and ready updates can show, hide and
        // relabel each row.
        queueStatusText = binding.loadingProgressOverlay.tvQueueStatus
        queueIconText = binding.loadingProgressOverlay.tvQueueIcon
        queueCompleteLayout = binding.loadingProgressOverlay.layoutQueueComplete
        queueCompleteText = binding.loadingProgressOverlay.tvQueueComplete
        connectStatusLayout = binding.loadingProgressOverlay.layoutConnectStatus
        downloadStatusLayout = binding.loadingProgressOverlay.layoutDownloadStatus
        downloadIconText = binding.loadingProgressOverlay.tvDownloadIcon
        downloadStatusText = binding.loadingProgressOverlay.tvDownloadStatus
        unzipStatusLayout = binding.loadingProgressOverlay.layoutUnzipStatus
        unzipIconText = binding.loadingProgressOverlay.tvUnzipIcon
        unzipStatusText = binding.loadingProgressOverlay.tvUnzipStatus
        readyStatusLayout = binding.loadingProgressOverlay.layoutReadyStatus
        
        // 使用Coil加载背景图片
        val game = PriviLioGameController.getGameBean()
        // The cover is loaded with a crossfade; a null cover leaves the layout's default
        // background.
        game?.coverImage?.let { coverImage ->
            binding.loadingProgressOverlay.ivLoadingBackground.load(coverImage) {
                crossfade(true)
            }
        }
        
        // 显示进度加载界面
        binding.loadingProgressOverlay.loadingProgressContainer.visibility = View.VISIBLE
    }
    
    /**
     * 设置进度条进度（基于阶段进度值）
     * @param stageIndex 阶段索引
     * @param stageProgress 阶段进度值 0-100
     */
    private fun setProgressForStage(stageIndex: Int, stageProgress: Int) {
        // Maps a stage and its own 0–100 progress onto the overall bar. Download 40% gives 25 + 10
        // = 35, and unzip 100% gives 75. The caps keep over-range input inside its band: 140 in
        // stage 2 gives 60, which is capped to 50.
        when (stageIndex) {
            0 -> {
                // 0 - 进行中 - 0% ~ 25%
                // 先占位，显示为0
                progressBar?.progress = 0
            }
            1 -> {
                // 1 - 刚完成 - 25%
                progressBar?.progress = 25
            }
            2 -> {
                // 2 - 下载进度 - 25% ~ 50%
                val progress = 25 + (stageProgress * 25 / 100)
                progressBar?.progress = progress.coerceAtMost(50)
            }
            3 -> {
                // 3 - 解压进度 - 50% ~ 75%
                val progress = 50 + (stageProgress * 25 / 100)
                progressBar?.progress = progress.coerceAtMost(75)
            }
            4 -> {
                // 4 - 完成 - 100%
                progressBar?.progress = 100
            }
            else -> {
                progressBar?.progress = 0
            }
        }
    }
    
    /**
     * 刷新进度条文本显示
     * 排队状态完整显示
     */
    private fun refreshStatusText() {
        // After the queue ends with a download at 40%, the line becomes the queue-done text, "->",
        // and the download text at 40%.
        val parts = mutableListOf<String>()
        
        // 排队状态：先排队，加入队列后显示排队相关消息
        if (queueMessage.isNotEmpty()) {
            parts.add(queueMessage)
        }
        // 排队完成 -> 右箭头 -> 下载存档
        if (queueDoneMessage.isNotEmpty()) {
            parts.add(queueDoneMessage)
        }
        // 下载存档
        if (downloadMessage.isNotEmpty()) {
            parts.add(downloadMessage)
        }
        // 下载完成 -> 右箭头 -> 解压存档
        if (unzipMessage.isNotEmpty()) {
            parts.add(unzipMessage)
        }
        // 准备完成
        if (readyMessage.isNotEmpty()) {
            parts.add(readyMessage)
        }
        
        statusText?.text = parts.joinToString("->")
    }
    
    // ==================== 消息处理函数 ====================

    /** 更新键盘图标可见性 */
    fun updateKeyboardIconVisibility() {
        // Reads the stored setting on each call; positionKeyboardIcon calls this before placing
        // the icon.
        val isShowKeyboardIcon = KeyboardIconSetting.isShowKeyboardIcon
        binding.btnKeyboardIcon.visibility = if (isShowKeyboardIcon) View.VISIBLE else View.GONE
    }

    /**
     * This is a property initializer, so it runs when the activity is constructed, before initView
     * or any delayed hide uses it.
     */
    private val mainHandler = Handler(Looper.getMainLooper()) // 主线程消息循环

    /**
     * 处理存档下载/解压进度数据
     */
    fun postDownloadProgress(data: String) {
        // Only events named "onDownloadProgress" are handled; other names are ignored. Missing
        // fields default to an empty type, progress 0 and results false, and JSON that fails to
        // parse is logged and dropped.
        runOnUiThread {
            try {
                val json = JSONObject(data)
                val eventName = json.optString("eventName", "")

                if (eventName == "onDownloadProgress") {
                    val type = json.optString("progressType", "")
                    val progress = json.optInt("progress", 0)
                    val results = json.optBoolean("results", false) // 只在 archivedResults 时使用

                    if (hasVideo) {
                        // 视频模式：更新文本显示和进度条
                        when (type) {
                            "download" -> {
                                //下载进度
                                stage = 2
                                if (progress >= 100) {
                                    downloadMessage = "下载完成"
                                    // A finished download moves the bar to the end of the unzip
                                    // band (50 + 25 = 75), while 60% gives 25 + 15 = 40.
                                    setProgressForStage(3, 100)
                                } else {
                                    downloadMessage = "下载存档: ${progress}%"
                                    setProgressForStage(2, progress)
                                }
                                unzipMessage = ""
                                refreshStatusText()
                            }

                            "unzip" -> {
                                // Any unzip event marks the download as done, even if no download
                                // event reached 100.
                                downloadMessage = "下载完成"

                                //解压进度
                                stage = 3
                                if (progress >= 100) {
                                    unzipMessage = "解压完成"
                                    // A finished unzip fills the bar to 100 before the ready
                                    // result arrives.
                                    setProgressForStage(4, 100)
                                } else {
                                    unzipMessage = "解压存档: ${progress}%"
                                    setProgressForStage(3, progress)
                                }
                                refreshStatusText()
                            }

                            "archivedResults" -> {
                                // 从 json.results 中获取 results 参数，而不是从 progress 参数
                                if (results) {
                                    //解压完成时通知更新
                                    readyMessage = "准备完成"
                                    setProgressForStage(4, 100)
                                    refreshStatusText()

                                    // 延迟隐藏加载视图
                                    pendingHideRunnable?.let { mainHandler.removeCallbacks(it) }
                                    pendingHideRunnable = Runnable { hideLoadingOverlay() }
                                    mainHandler.postDelayed(pendingHideRunnable!!, 1000)
                                }
                            }
                        }
                    } else {
                        // 非视频模式：更新两个状态框
                        when (type) {
                            "download" -> {
                                // 更新下载框
                                downloadStatusLayout?.visibility = View.VISIBLE
                                // Showing the download row hides the unzip row, so a late download
                                // event after unzip hides the unzip progress again.
                                unzipStatusLayout?.visibility = View.GONE
                                
                                if (progress >= 100) {
                                    downloadIconText?.text = "✓"
                                    downloadStatusText?.text = "下载存档: 100%"
                                } else {
                                    downloadIconText?.text = "⏳"
                                    downloadStatusText?.text = "下载存档: ${progress}%"
                                }
                            }
                            
                            "unzip" -> {
                                // 显示下载完成框，更新解压框
                                unzipStatusLayout?.visibility = View.VISIBLE
                                // The unzip row is shown and the download icon gets a check, but
                                // the download row's visibility and text are left as they were.
                                downloadIconText?.text = "✓"
                                
                                if (progress >= 100) {
                                    unzipIconText?.text = "✓"
                                    unzipStatusText?.text = "解压存档: 100%"
                                } else {
                                    unzipIconText?.text = "⏳"
                                    unzipStatusText?.text = "解压存档: ${progress}%"
                                }
                            }
                            
                            "archivedResults" -> {
                                // 从 json.results 中获取 results 参数
                                if (results) {
                                    // 显示准备完成框
                                    readyStatusLayout?.visibility = View.VISIBLE
                                    
                                    // 延迟隐藏加载视图
                                    pendingHideRunnable?.let { mainHandler.removeCallbacks(it) }
                                    pendingHideRunnable = Runnable { hideLoadingOverlay() }
                                    mainHandler.postDelayed(pendingHideRunnable!!, 1000)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("PriviLioActivity", "解析进度数据失败: ${e.message}", e)
            }
        }
    }

    /**
     * 从队列数据更新加载状态
     */
    fun postQueueStatus(queueData: String) {
        // Missing fields become 0, and malformed JSON is logged and ignored.
        runOnUiThread {
            try {
                val json = JSONObject(queueData)
                val avgTime = json.optInt("avg_time", 0) // 平均等待时间（秒）
                val ranking = json.optInt("ranking", 0) // 排名
                val waitingTotal = json.optInt("waitingTotalNum", 0) // 总等待人数
                
                // 计算排队时间：(ranking - 1) * avgTime
                val estimatedSeconds = if (ranking > 1) {
                    (ranking - 1) * avgTime
                } else {
                    // The estimate counts the people ahead: ranking 4 with avg_time 30 gives 90 s,
                    // shown as 1 min 30 s; ranking 3 gives 60 s, shown as whole minutes; ranking 1
                    // or less gives 0 and shows the starting-soon text.
                    0
                }
                
                // 格式化排队时间字符串
                val estimatedTime = if (estimatedSeconds > 0) {
                    // 根据秒数判断显示格式
                    when {
                        estimatedSeconds < 60 -> "等待${estimatedSeconds}秒"
                        else -> {
                            val minutes = estimatedSeconds / 60
                            val seconds = estimatedSeconds % 60
                            if (seconds > 0) {
                                "等待${minutes}分${seconds}秒"
                            } else {
                                "等待${minutes}分钟"
                            }
                        }
                    }
                } else {
                    "即将开始"
                }
                
                // 当前排队状态（ranking==0 || total==0 时队列完成）
                if (ranking == 0 || waitingTotal == 0) {
                    // A ranking of 0 or a total of 0 both mean the queue is done, so a payload
                    // missing these fields also counts as done.
                    if (hasVideo) {
                        // 排队完成，提示排队完成，继续进度加载并更新状态信息
                        queueMessage = ""
                        queueDoneMessage = "排队完成"
                        setProgressForStage(1, 100)
                        stage = 1
                        refreshStatusText()
                    } else {
                        // 非视频模式：显示排队完成状态
                        queueIconText?.text = "✓"
                        queueCompleteLayout?.visibility = View.VISIBLE
                    }
                    
                    if (!queueFinished) {
                        // Each completed-queue update still refreshes the display, but the archive
                        // check is only started on the first one.
                        queueFinished = true
                        // 排队完成后只检查一次存档
                        viewModel.checkArchiveAndShowGame()
                    }
                    // This leaves only the lambda, so the in-queue display below is not applied to
                    // a completed update.
                    return@runOnUiThread // 排队结束后，不再处理后续队列更新
                }
                
                if (hasVideo) {
                    // 排队中，显示队列位置和预计时间
                    queueMessage = "排队中：位置 $ranking/$waitingTotal, 预计 $estimatedTime"
                    queueDoneMessage = ""
                    // While queueing, the bar stays at 0 whatever the position.
                    setProgressForStage(0, 100)
                    stage = 0
                    refreshStatusText()
                } else {
                    // 非视频模式：显示排队状态框
                    queueStatusLayout?.visibility = View.VISIBLE
                    // Showing the queue row also hides the queue-complete row, so the view moves
                    // back to queueing if an in-queue update follows a completed one.
                    queueStatusText?.visibility = View.VISIBLE
                    
                    // 更新排队状态框为进行中状态
                    queueIconText?.text = "⏳"
                    queueCompleteLayout?.visibility = View.GONE
                    
                    // 更新排队信息文本
                    val statusMessage = "排队中：位置 $ranking/$waitingTotal, 预计 $estimatedTime"

                    queueStatusText?.text = statusMessage
                }
                
            } catch (e: Exception) {
                Log.e("PriviLioActivity", "解析队列数据失败: ${e.message}", e)
            }
        }
    }

    /**
     * A pending hide is removed first so it cannot touch views after destruction. The loading
     * video is stopped, the base dismissLoading runs, and the controller's video view is destroyed
     * only after super.onDestroy.
     */
    override fun onDestroy() {
        // 取消所有待执行的延迟任务
        pendingHideRunnable?.let { mainHandler.removeCallbacks(it) }
        pendingHideRunnable = null
        
        // 清理视频加载相关资源
        videoView?.stopPlayback()
        videoView = null
        dismissLoading()
        
        super.onDestroy()
        PriviLioGameController.destroyVideoView()
    }

}
