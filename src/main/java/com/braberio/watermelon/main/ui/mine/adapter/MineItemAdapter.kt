/*
 * Binds each MineItemEntity into an item_mine row. The icon is loaded asynchronously through
 * Coil's shared image loader, the name is set as text, and a badge view is shown or hidden. When a
 * row is recycled, its pending image load is cleared and its text reset, so a reused holder starts
 * empty.
 */
package com.braberio.watermelon.main.ui.mine.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.clear
import coil.imageLoader
import coil.request.ImageRequest

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.braberio.watermelon.main.R
import app.mine.entity.MineItemEntity

class MineItemAdapter(mineItemEntitys: MutableList<MineItemEntity>) : BaseQuickAdapter<MineItemEntity, QuickViewHolder>(mineItemEntitys) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MineItemEntity?) {
        val imageView = holder.getView<ImageView>(R.id.image_view)
        // A null item passes null as image data and null as text instead of throwing.
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(item?.icon)
            .target(imageView)
            .build()
        imageView.context.imageLoader.enqueue(imageRequest)
        val textView = holder.getView<TextView>(R.id.text_view)
        textView.text = item?.itemName
        // The badge is hidden unless showRedBadge is true, and a null item also hides it.
        holder.setVisible(R.id.view_badge, item?.showRedBadge ?: false)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mine, parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only a QuickViewHolder has the getView lookup used below, so other holder types get only
        // the base recycling.
        if (holder is QuickViewHolder) {
            val imageView = holder.getView<ImageView>(R.id.image_view)
            // clear() disposes the Coil request bound to this view, so an image enqueued for an
            // earlier position cannot arrive after the holder is rebound.
            imageView.clear()
            val textView = holder.getView<TextView>(R.id.text_view)
            textView.text = null
        }
    }
}
