/*
 * Maps each home feed position to a view type for BaseMultiItemAdapter.
 */
package com.braberio.watermelon.main.ui.home.adapter

import com.chad.library.adapter4.BaseMultiItemAdapter
import feed.HomeFeedItem

/**
 * Row type of a home feed item: -999999 for a section title, its module type when HomeAdapter has
 * a layout for it (4, 8, 9, 10, 11, 14), 13 (ItemUnknown) for anything else.
 */
class HomeItemTypeListener : BaseMultiItemAdapter.OnItemViewTypeListener<HomeFeedItem> {
    override fun onItemViewType(position: Int, list: List<HomeFeedItem>): Int {
        // A position outside the list falls back to the unknown layout instead of throwing.
        val item = list.getOrNull(position) ?: return 13
        // A section title wins even when moduleType is set. A null moduleType becomes 13, and so
        // does an unlisted type such as 7.
        if (item.spareadModule != null) return -999999
        return when (val type = item.moduleType ?: 13) {
            4, 8, 9, 10, 11, 14 -> type
            else -> 13
        }
    }
}
