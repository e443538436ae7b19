/*
 * Binds each ShareVideoRecord into an item_video_share_record row: the video URL, the creation
 * time, and a status badge whose colours and extra content depend on status 1, 2 or 3. On every
 * bind the remark and exchange-code views are hidden first, and only the matching status branch
 * shows them again. This stops a recycled row from showing another record's code or remark. For an
 * approved record with a code, the copy button passes that code to copyToClipboard, which puts it
 * on the system clipboard and shows a toast.
 */
package com.braberio.watermelon.main.ui.videoshare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.viewholder.ItemViewHolder
import com.braberio.watermelon.core.model.activity.ShareVideoRecord
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.toast.Toaster
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 视频分享记录列表适配器
 */
class ExchangeCodeAdapter : BaseQuickAdapter<ShareVideoRecord, ItemViewHolder>() {

    /**
     * One formatter serves every bind and gives minute precision with no seconds; Locale.CHINA
     * keeps the output the same whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(LayoutRes.item_video_share_record, parent)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: ShareVideoRecord?
    ) {
        // A null item returns at once, so none of the row's views are touched.
        item ?: return

        val tvUrl = holder.getViewOrThrow<TextView>(IdRes.tv_url)
        val tvTime = holder.getViewOrThrow<TextView>(IdRes.tv_time)
        val tvStatus = holder.getViewOrThrow<TextView>(IdRes.tv_status)
        val tvRemark = holder.getViewOrThrow<TextView>(IdRes.tv_remark)
        // The lookups throw if the layout lacks any of these ids, so the layout and these ids must
        // stay in step.
        val llExchangeCode = holder.getViewOrThrow<LinearLayout>(IdRes.ll_exchange_code)
        val tvExchangeCode = holder.getViewOrThrow<TextView>(IdRes.tv_exchange_code)
        val btnCopy = holder.getViewOrThrow<View>(IdRes.btn_copy_code)

        // 视频链接
        tvUrl.text = item.videoURL

        // 时间
        tvTime.text = dateFormat.format(Date(item.createdTime))

        // 重置备注和兑换码显示
        tvRemark.visibility = View.GONE
        llExchangeCode.visibility = View.GONE

        // 根据状态显示不同内容
        when (item.status) {
            1 -> {
                // 待审核
                tvStatus.text = "待审核"
                tvStatus.setBackgroundColor(0xFFFFAB40.toInt())
                tvStatus.setTextColor(0xFF0D0D0D.toInt())
            }
            2 -> {
                // 通过
                tvStatus.text = "审核通过"
                tvStatus.setBackgroundColor(0xFF6DEF79.toInt())
                tvStatus.setTextColor(0xFF0D0D0D.toInt())

                // 显示兑换码
                val code = item.exchangeCode
                // A null or empty code keeps the code block hidden, so an approved record without
                // a code shows only the badge and any remark.
                if (!code.isNullOrEmpty()) {
                    llExchangeCode.visibility = View.VISIBLE
                    tvExchangeCode.text = code

                    // 复制按钮点击
                    btnCopy.setOnClickListener {
                        // The lambda captures this bind's non-null code, so copying uses exactly
                        // the value shown in this row.
                        copyToClipboard(it.context, code)
                    }
                }

                // 如果有备注，也显示
                val content = item.content
                // isNullOrBlank also treats whitespace-only content as absent, so no empty remark
                // line appears.
                if (!content.isNullOrBlank()) {
                    tvRemark.visibility = View.VISIBLE
                    tvRemark.text = "备注：${content}"
                }
            }
            3 -> {
                // 未通过
                tvStatus.text = "未通过"
                tvStatus.setBackgroundColor(0xFFFF5252.toInt())
                tvStatus.setTextColor(0xFFFFFFFF.toInt())

                // 显示拒绝原因
                val reason = item.content
                // Rejected records reuse the same content field as the reason, shown in the
                // badge's red.
                if (!reason.isNullOrBlank()) {
                    tvRemark.visibility = View.VISIBLE
                    tvRemark.setTextColor(0xFFFF5252.toInt())
                    tvRemark.text = "原因：${reason}"
                }
            }
        }
    }

    /**
     * 复制到剪贴板
     */
    private fun copyToClipboard(context: Context, text: String) {
        // The clipboard service is looked up from the clicked view's context on each copy.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is only the clip's label; the code itself is stored as plain text.
        val clip = ClipData.newPlainText("兑换码", text)
        clipboard.setPrimaryClip(clip)
        Toaster.show("兑换码已复制")
    }
}
