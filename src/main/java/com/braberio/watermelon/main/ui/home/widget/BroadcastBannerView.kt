/*
 * A notice banner that shows a broadcast's text in one of two forms. The collapsed form is a
 * single visible line that steps through longer text line by line. The expanded form shows the
 * full text in a scroll view. setBroadcast binds new text and resets the banner to collapsed, then
 * a posted layout check decides whether the text fits on one line. Scrolling is a chain of
 * main-thread handler posts and 300 ms animators, which all stop through the shared scrolling flag
 * in stopScrolling. The action icon either dismisses the banner or toggles between the two forms.
 */
package com.braberio.watermelon.main.ui.home.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.braberio.watermelon.core.model.config.BroadcastInfo
import com.braberio.watermelon.main.R

/**
 * Layout-XML 模式的广播条 View。
 * 通过 findViewById 直接访问子视图，逻辑复杂部分（滚动动画、状态管理）用命令式代码。
 */
class BroadcastBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    // 折叠态子视图
    private val collapsedLayout: LinearLayout
    private val marqueeText: TextView
    private val actionIcon: ImageView
    // 展开态子视图
    private val expandedLayout: LinearLayout
    private val expandedContent: TextView
    private val expandedCloseIcon: ImageView
    private val expandedScroll: ScrollView

    // 命令式状态
    private var broadcastInfo: BroadcastInfo? = null
    /**
     * expanded tracks which of the two sibling layouts is visible, and singleLine records the
     * result of the last layout check.
     */
    private var expanded: Boolean = false
    private var singleLine: Boolean = true
    /**
     * Every scroll step is posted to the main looper, so both the steps and their animators touch
     * the views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var scrollAnimator: ValueAnimator? = null
    private var scrollRunnable: Runnable? = null
    /**
     * The running runnable and the animator end listener both check this flag before rescheduling,
     * and stopScrolling clears it, so no step can queue another after scrolling stops.
     */
    private var scrolling: Boolean = false

    /**
     * The callback receives the id of the bound broadcast and is not called if nothing was ever
     * bound.
     */
    var onDismiss: ((broadcastId: String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_broadcast_banner, this, true)

        collapsedLayout = findViewById(R.id.layout_collapsed)
        marqueeText = findViewById(R.id.tv_marquee)
        actionIcon = findViewById(R.id.iv_action)
        expandedLayout = findViewById(R.id.layout_expanded)
        expandedContent = findViewById(R.id.tv_expanded_content)
        expandedCloseIcon = findViewById(R.id.iv_expanded_close)
        expandedScroll = findViewById(R.id.scroll_expanded)

        // 单行时关闭，多行时切换展开/折叠
        actionIcon.setOnClickListener {
            // singleLine starts true, so a tap before the first layout check dismisses the banner
            // rather than expanding it.
            if (singleLine) dismiss()
            else toggleExpanded()
        }

        // 展开态的关闭按钮
        expandedCloseIcon.setOnClickListener { dismiss() }
    }

    /** 绑定广播数据 */
    fun setBroadcast(info: BroadcastInfo) {
        broadcastInfo = info
        visibility = VISIBLE
        expanded = false
        expandedLayout.visibility = GONE
        collapsedLayout.visibility = VISIBLE

        marqueeText.text = info.content
        expandedContent.text = info.content

        // The check is posted so it runs after the TextView has laid out the new text; before
        // that, layout may be null or still hold the old line count.
        marqueeText.post { updateLayoutState() }
    }

    /** 根据 TextView layout 更新折叠/展开状态 */
    private fun updateLayoutState() {
        // If the text is still unmeasured, the check returns and both the icon and the scroll
        // state stay as they were.
        val textLayout = marqueeText.layout ?: return
        singleLine = textLayout.lineCount <= 1

        if (singleLine) {
            actionIcon.setImageResource(R.drawable.ic_broadcast_close)
            actionIcon.contentDescription = "关闭"
            stopScrolling()
        } else {
            // 可见高度限定为第一行的高度，再逐行滚动显示
            val lineHeight = textLayout.getLineBottom(0) - textLayout.getLineTop(0)
            // The TextView is shortened to one line's height, and scrollTo then shifts later lines
            // into that window.
            marqueeText.layoutParams = marqueeText.layoutParams.apply { height = lineHeight }
            actionIcon.setImageResource(R.drawable.ic_broadcast_expand)
            actionIcon.contentDescription = "展开"
            startScrolling()
        }
    }

    private fun startScrolling() {
        // Clearing any earlier chain first ensures only one runnable drives the offset.
        stopScrolling()
        marqueeText.scrollTo(0, 0)
        scrolling = true
        // This post lets the height change above lay out before the line positions are read.
        marqueeText.post { postScroll() }
    }

    private fun postScroll() {
        val textLayout = marqueeText.layout ?: return
        val lineCount = textLayout.lineCount
        if (lineCount <= 1) return

        // currentIdx is captured by the runnable and persists across its runs.
        var currentIdx = 0
        val runnable = object : Runnable {
            override fun run() {
                if (!scrolling) return
                currentIdx++
                if (currentIdx >= lineCount) {
                    // 滚过最后一行后回到开头，等 1.5 秒后重新开始
                    currentIdx = 0
                    marqueeText.scrollTo(0, 0)
                    handler.postDelayed(this, 1500)
                    return
                }
                // With three lines whose tops are 0, 40 and 80, the first step animates from 0 to
                // 40, and the next from 40 to 80. At index 3 the offset resets to 0 and the cycle
                // waits 1.5 s.
                val from = textLayout.getLineTop(currentIdx - 1)
                val to = textLayout.getLineTop(currentIdx)
                scrollAnimator?.cancel()
                // 动画结束后再次调度本任务
                val scrollTask = this
                scrollAnimator = ValueAnimator.ofInt(from, to).apply {
                    duration = 300
                    interpolator = LinearInterpolator()
                    addUpdateListener { marqueeText.scrollTo(0, it.animatedValue as Int) }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // cancel also triggers onAnimationEnd, so this check keeps a cancelled
                            // animation from rescheduling.
                            if (scrolling) handler.postDelayed(scrollTask, 1500)
                        }
                    })
                    start()
                }
            }
        }
        scrollRunnable = runnable
        handler.postDelayed(runnable, 1500)
    }

    /** 关闭广播 */
    private fun dismiss() {
        stopScrolling()
        visibility = GONE
        // The callback fires only when a broadcast has been bound.
        broadcastInfo?.let { onDismiss?.invoke(it.id) }
    }

    private fun stopScrolling() {
        scrolling = false
        scrollRunnable?.let { handler.removeCallbacks(it) }
        scrollRunnable = null
        scrollAnimator?.cancel()
        scrollAnimator = null
        marqueeText.scrollTo(0, 0)
    }

    /** 切换展开/折叠 */
    private fun toggleExpanded() {
        if (expanded) {
            expanded = false
            expandedLayout.visibility = GONE
            collapsedLayout.visibility = VISIBLE
            // Collapsing restarts the cycle from the first line.
            startScrolling()
        } else {
            stopScrolling()
            expanded = true
            collapsedLayout.visibility = GONE
            expandedLayout.visibility = VISIBLE
            // Each time the banner expands, the full text starts again from the top.
            expandedScroll.scrollTo(0, 0)
        }
    }

    override fun onDetachedFromWindow() {
        // The pending posts and the animator are dropped when the view leaves the window.
        stopScrolling()
        super.onDetachedFromWindow()
    }
}
