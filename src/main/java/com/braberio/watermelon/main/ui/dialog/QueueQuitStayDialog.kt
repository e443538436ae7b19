/*
 * Shows a centered popup offering two choices while queued: leaving the queue or using a card for
 * faster entry. The companion show builds it through XPopup with back-press, outside-touch and
 * drag dismissal disabled, so only the close icon or one of the two buttons can end it. onCreate
 * binds the inflated layout and styles every view in code. Each button dismisses first and only
 * then fires the matching callback stored by setCallbacks, while the close icon dismisses without
 * any callback.
 */
package com.braberio.watermelon.main.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.braberio.watermelon.main.LayoutRes
import com.braberio.watermelon.main.databinding.DialogQueueQuitStayBinding
import com.lxj.xpopup.core.CenterPopupView
import com.noober.background.drawable.DrawableCreator
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import app.res.ColorRes
import app.bar.DpUtils

/**
 * 排队退出/继续排队弹窗
 */
class QueueQuitStayDialog(context: Context) : CenterPopupView(context) {

    /**
     * Assigned in onCreate from popupImplView; since it is lateinit, reading it before the popup
     * is created throws.
     */
    private lateinit var binding: DialogQueueQuitStayBinding

    // 退出排队回调
    private var onQuitQueue: (() -> Unit)? = null

    // 用卡回调
    private var onUserFastQueue: (() -> Unit)? = null

    /**
     * Layout that XPopup inflates into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId(): Int = LayoutRes.dialog_queue_quit_stay

    override fun onCreate() {
        // 初始化ViewBinding
        binding = DialogQueueQuitStayBinding.bind(popupImplView)

        // 设置弹框背景
        binding.dialogRootLayout.background = DrawableCreator.Builder()
            .setCornersRadius(DpUtils.dpToPx(binding.dialogRootLayout.context, 12).toFloat())
            .setSolidColor(ContextCompat.getColor(binding.dialogRootLayout.context, ColorRes.white))
            .build()

        // 设置关闭按钮点击事件
        binding.ivCloseDialog.setOnClickListener(this::onCancelClick)

        // 设置标题文本
        binding.tvTitle.apply {
            text = "使用秒进卡可以更快进入游戏哦"
            setTextColor(ContextCompat.getColor(context, ColorRes.color_3c))
            textSize = 17f
            gravity = Gravity.CENTER
        }

        // 设置消息文本
        binding.tvMessage.apply {
            text = "平台游戏24小时无限使用"
            setTextColor(ContextCompat.getColor(context, ColorRes.color_87))
            textSize = 12f
            gravity = Gravity.CENTER
        }

        // 设置取消按钮点击事件
        binding.btnCancel.apply {
            // Pill shape with a 19dp radius and a 1dp grey stroke over white; the confirm button
            // below uses the same radius with a solid fill and no stroke.
            background = DrawableCreator.Builder()
                .setCornersRadius(DpUtils.dpToPx(context, 19).toFloat())
                .setSolidColor(ContextCompat.getColor(context, ColorRes.white))
                .setStrokeColor(ContextCompat.getColor(context, ColorRes.color_9e))
                .setStrokeWidth(DpUtils.dpToPx(context, 1).toFloat())
                .build()
            text = "退出排队"
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, ColorRes.color_35))
            gravity = Gravity.CENTER
            setOnClickListener(this@QueueQuitStayDialog::onQuitClick)
        }

        // 设置用卡按钮点击事件
        binding.btnUserCard.apply {
            background = DrawableCreator.Builder()
                .setCornersRadius(DpUtils.dpToPx(context, 19).toFloat())
                .setSolidColor(ContextCompat.getColor(context, ColorRes.color_f9dd4a))
                .build()
            setTextColor(ContextCompat.getColor(context, ColorRes.color_0d))
            text = "立即使用"
            textSize = 12f
            gravity = Gravity.CENTER
            setOnClickListener(this@QueueQuitStayDialog::onUserFastClick)
        }
    }

    /**
     * Dismisses without calling either callback, so closing counts as neither quitting nor using a
     * card.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onQuitClick(view: View) {
        // dismissWith runs the lambda once dismissal finishes, so the callback runs with the popup
        // already closed.
        dismissWith { invokeQuitQueue() }
    }

    private fun invokeQuitQueue() {
        // With no callback set, the click only closes the dialog.
        onQuitQueue?.invoke()
    }

    private fun onUserFastClick(view: View) {
        dismissWith { invokeUserFastQueue() }
    }

    private fun invokeUserFastQueue() {
        onUserFastQueue?.invoke()
    }

    /**
     * 设置回调
     * @param quitQueue 退出排队回调
     * @param userFastQueue 用卡回调
     */
    fun setCallbacks(
        quitQueue: () -> Unit,
        userFastQueue: () -> Unit
    ) {
        // Callbacks are read at click time, so they can be set after show returns; calling this
        // again replaces both.
        this.onQuitQueue = quitQueue
        this.onUserFastQueue = userFastQueue
    }

    companion object {
        /**
         * 显示排队退出/继续排队弹窗
         * @param context 上下文
         * @return 弹窗实例
         */
        fun show(
            context: Context
        ): QueueQuitStayDialog {
            // The cast holds because asCustom receives a new QueueQuitStayDialog;
            // isDestroyOnDismiss means a dismissed instance is not reused, so each display needs a
            // new show call.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(QueueQuitStayDialog(context))
                .show() as QueueQuitStayDialog
        }
    }
}
