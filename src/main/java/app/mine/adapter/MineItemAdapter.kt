/*
 * Shows MineItemEntity rows in a RecyclerView, with one item layout for every row. Each bind fills
 * the icon, name, optional subtitle and red badge. When a holder is recycled, its image and title
 * are released. Binding sets the visibility of both the subtitle and the badge on every call. This
 * matters because holders are reused, so a row must not keep an earlier row's state.
 */
package app.mine.adapter

import com.chad.library.adapter4.BaseQuickAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mine.entity.MineItemEntity
import app.viewholder.ItemViewHolder
import coil.clear
import coil.loadAny
import com.braberio.watermelon.main.IdRes
import com.braberio.watermelon.main.LayoutRes

class MineItemAdapter(mineItemEntitys : MutableList<MineItemEntity>) : BaseQuickAdapter<MineItemEntity, ItemViewHolder>(mineItemEntitys) {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // viewType is ignored, so every row inflates the same item_mine layout.
        return ItemViewHolder(LayoutRes.item_mine, parent)
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        item: MineItemEntity?
    ) {
        val imageView = holder.getViewOrThrow<ImageView>(IdRes.image_view)
        // icon is an Int, and Coil loads it as the image data. A null item passes null here.
        imageView.loadAny(item?.icon)
        holder.getViewOrThrow<TextView>(IdRes.text_view).text = item?.itemName
        val subtitleView = holder.getViewOrThrow<TextView>(IdRes.tv_subtitle)
        val sub = item?.subtitle
        // The subtitle shows only when it is neither null nor empty. Both "" and null collapse the
        // view to GONE, so it takes no space. The text is set only in the visible branch, because
        // hidden text never shows.
        if (!sub.isNullOrEmpty()) {
            subtitleView.text = item?.subtitle
            subtitleView.visibility = View.VISIBLE
        } else {
            subtitleView.visibility = View.GONE
        }
        // A null item counts as no badge.
        holder.setVisible(IdRes.view_badge, item?.showRedBadge ?: false)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // 回收时将图片从 imageView 释放
        if (holder is ItemViewHolder) {
            val item = holder.getViewOrThrow<ImageView>(IdRes.image_view)
            item.clear()
            // The subtitle and badge are not reset here, because the next onBindViewHolder always
            // sets them again.
            holder.getViewOrThrow<TextView>(IdRes.text_view).text = null
        }
    }
}
