/*
 * Binds announcements into list rows showing title, content, publish time and an unread dot, and
 * opens a detail screen on tap. The read state is a set of id strings supplied by the owner, and
 * updateReadIds swaps it in. A tap first reports the item id through the callback, so the owner
 * can store it and push a new set back, then starts the detail activity.
 */
package com.braberio.watermelon.main.ui.activity.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braberio.watermelon.core.model.config.Announcement
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AnnouncementAdapter(
    private var readIds: Set<String>,
    private val onItemClick: (Int) -> Unit
) : BaseQuickAdapter<Announcement, QuickViewHolder>() {

    /**
     * Formats in the device's default time zone as year-month-day hour:minute.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    fun updateReadIds(newReadIds: Set<String>) {
        readIds = newReadIds
        // A full refresh is used because any visible row's dot may change with the new set.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutRes.item_announcement, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Announcement?) {
        if (item == null) return

        // 标题
        holder.getView<TextView>(IdRes.tv_title).text = item.title

        // 内容
        holder.getView<TextView>(IdRes.tv_content).text = item.content

        // 时间
        val timeText = if (item.publishTime > 0L) {
            dateFormat.format(Date(item.publishTime))
        } else {
            ""
        }
        // A publishTime of zero or below leaves the label blank rather than formatting the epoch
        // start.
        holder.getView<TextView>(IdRes.tv_time).text = timeText

        // Ids are compared as text because the read set stores each Int id converted with
        // toString.
        val isRead = readIds.contains(item.id.toString())
        holder.getView<View>(IdRes.view_red_dot).visibility = if (isRead) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener {
            onAnnouncementClick(item, it)
        }
    }
    private fun onAnnouncementClick(item: Announcement, v: View){
        onItemClick(item.id)
        AnnouncementDetailActivity.start(
            v.context,
            item.title,
            item.content,
            item.publishTime,
            item.msgType
        )
    }
}
