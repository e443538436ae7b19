/*
 * Base for game fragments. It holds pointer and game-area state, which onBindingReady resets to
 * zeros each time the view is created, and a single-thread scheduled executor that is shut down
 * with the view.
 */
package app.ui

import androidx.viewbinding.ViewBinding
import app.bar.BarPlaceholder
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 游戏窗口基类
 */
abstract class BaseGameFragment<DB : ViewBinding> : ViewBindingFragment<DB>() {

    /**
     * 鼠标点击时当前在游戏画面的位置
     */
    lateinit var mouseMoveEvent: MouseMoveEvent

    /**
     * 游戏窗口大小
     */
    lateinit var gameRect: GameRect

    protected var sampleSize = 256

    protected var scale = 1f

    /**
     * 定时任务执行器，销毁时关闭
     */
    private var executor: ScheduledExecutorService? = Executors.newScheduledThreadPool(1)

    private val listener: BarPlaceholder = object : BarPlaceholder() {

    }

    /**
     * Runs after onSetupView, so onSetupView must not read these lateinit fields.
     */
    override fun onBindingReady() {
        gameRect = GameRect(0, 0, 0, 0)
        mouseMoveEvent = MouseMoveEvent(
            localMousePointX = 0f,
            localMousePointY = 0f,
            absoluteX = 0f,
            absoluteY = 0f,
            xPercent = 0f,
            yPercent = 0f
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shutdownExecutor()
    }

    private fun shutdownExecutor() {
        if (executor != null) {
            executor?.shutdownNow()
            // Nulling prevents a second shutdown. The executor is never recreated, so it stays
            // null if the view is created again.
            executor = null
        }
    }

}
