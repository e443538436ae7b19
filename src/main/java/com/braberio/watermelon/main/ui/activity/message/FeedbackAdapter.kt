/*
 * Renders feedback `MessageItem` entries in a RecyclerView, one row per item, and reports taps
 * back through the constructor callback. The adapter keeps its own copy of the list; `submitList`
 * replaces that copy and triggers a full rebind, and `onBindViewHolder` passes each row's item to
 * its holder's `bind`. Each row shows an unread dot and bold text for status 3, a status label for
 * statuses 3 and 4, and the creation time in a fixed date pattern.
 */
package com.braberio.watermelon.main.ui.activity.message

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.braberio.watermelon.core.model.message.MessageItem
import com.braberio.watermelon.main.databinding.ItemMessageItemBinding

/**
 * 反馈信息 Adapter
 */
class FeedbackAdapter(
    private val onItemClick: (MessageItem) -> Unit
) : RecyclerView.Adapter<FeedbackAdapter.MessageViewHolder>() {

    /**
     * Backing list read by `getItemCount` and `onBindViewHolder`. Only `submitList` changes it,
     * and it copies the elements, so later changes to the caller's list do not reach the rows.
     */
    private val items = mutableListOf<MessageItem>()

    fun submitList(list: List<MessageItem>) {
        items.clear()
        items.addAll(list)
        // No diff is computed, so the adapter reports a whole-list change. Every visible row is
        // rebound, even if the new list differs in size or order.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // `attachToRoot` is false because RecyclerView attaches the row itself. The parent is
        // still passed so the root's layout params are resolved.
        val binding = ItemMessageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Declared `inner` so `bind` can reach the adapter's `onItemClick`.
     */
    inner class MessageViewHolder(
        private val binding: ItemMessageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MessageItem) {
            // Only status 3 counts as unread. For example, status 4 gets the same label as 3 but
            // no dot and regular weight.
            val isUnread = item.status == 3

            // 未读圆点
            binding.viewUnreadDot.visibility = if (isUnread) View.VISIBLE else View.GONE

            // 内容
            binding.tvContent.text = item.content
            // Both branches set the typeface because a recycled holder keeps the previous row's
            // style.
            binding.tvContent.typeface = if (isUnread) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

            // 时间
            binding.tvTime.text = TimeUtils.millis2String(
                item.createdTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")
            )

            // 反馈状态标签
            when (item.status) {
                // Statuses 3 and 4 share "已回复". Every other status, including ones not listed
                // here, falls to "处理中".
                3, 4 -> {
                    // 已回复
                    binding.tvStatus.text = "已回复"
                    binding.tvStatus.setTextColor(android.graphics.Color.parseColor("#4CAF50"))
                    // A new rounded drawable (radius 12) is built on each bind, filled with a
                    // translucent tint of the label color.
                    binding.tvStatus.background = com.noober.background.drawable.DrawableCreator.Builder()
                        .setCornersRadius(12f)
                        .setSolidColor(android.graphics.Color.parseColor("#1A4CAF50"))
                        .build()
                }
                else -> {
                    // 处理中
                    binding.tvStatus.text = "处理中"
                    binding.tvStatus.setTextColor(android.graphics.Color.parseColor("#999999"))
                    binding.tvStatus.background = com.noober.background.drawable.DrawableCreator.Builder()
                        .setCornersRadius(12f)
                        .setSolidColor(android.graphics.Color.parseColor("#1A999999"))
                        .build()
                }
            }

            // 点击
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
