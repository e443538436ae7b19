/*
 * Renders feed items that have no dedicated layout as one full-width row of text. The row shows
 * the item's module id and module type joined by an underscore. The class is plugged into a
 * multi-type adapter: onCreate inflates the binding and onBind fills its text.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.main.databinding.ItemUnknowBinding
import feed.HomeFeedItem

class ItemUnknown : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, ItemUnknown.VH> {

    /**
     * Every view type spans the full row, so in a grid this item never shares a line.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding =ItemUnknowBinding.inflate(LayoutInflater.from(context),parent,false)
        return VH(binding)
    }

    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        // Any null along the chain is printed as "null" by the string template, so a missing
        // module shows "null_null".
        holder.binding.textView.text = "${item?.spareadRecord?.spareadModule?.id}_${item?.spareadRecord?.spareadModule?.moduleType}"
    }

    class VH(val binding: ItemUnknowBinding) : RecyclerView.ViewHolder(binding.root)

}
