package com.braberio.watermelon.main.ui.home.adapter

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter4.BaseMultiItemAdapter
import feed.HomeFeedItem

/**
 * Home RecyclerView adapter with multi-type layouts.
 * Each item type has its own adapter delegate for rendering / binding.
 */
class HomeAdapter(
    lifecycle: Lifecycle
) : BaseMultiItemAdapter<HomeFeedItem>() {

    /**
     * Each numeric type key is paired with exactly one delegate, and Item8 is the only delegate
     * that receives the lifecycle.
     */
    init {
        addItemType(-999999, ItemTitle())
        .addItemType(13, ItemUnknown())
        .addItemType(4, Item4())
        .addItemType(8, Item8(lifecycle))
        .addItemType(9, Item9())
        .addItemType(10, Item10())
        .addItemType(11, Item11())
            .addItemType(14, Item4AD())
            .onItemViewType(HomeItemTypeListener())
    }
}
