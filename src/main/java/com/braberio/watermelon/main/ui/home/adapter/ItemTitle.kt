/*
 * Shows a section heading in the home feed, taking its text from the name of the feed item's
 * spread module. The row spans the full width, and its text is cleared when the view is recycled.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.main.databinding.ItemCategoryBinding
import feed.HomeFeedItem

class ItemTitle: BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, ItemTitle.VH> {

    /**
     * This only defers to the base behaviour.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return super.onFailedToRecycleView(holder)
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemTitle.VH {
        return VH(ItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false))
    }
    class VH(binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView = binding.title

    }

    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        // A null item or module sets the text to null, which leaves the title empty.
        holder.titleView.text = item?.spareadModule?.name
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? VH)?.run {
            titleView.text = null
        }
    }

}
