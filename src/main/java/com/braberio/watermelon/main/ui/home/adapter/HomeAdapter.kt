package com.braberio.watermelon.main.ui.home.adapter

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseMultiItemAdapter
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
        Oooo0O0(-999999, ItemTitle())
        .Oooo0O0(13, ItemUnknown())
        .Oooo0O0(4, Item4())
        .Oooo0O0(8, Item8(lifecycle))
        .Oooo0O0(9, Item9())
        .Oooo0O0(10, Item10())
        .Oooo0O0(11, Item11())
            .Oooo0O0(14, Item4AD())
            .Oooo0o0(HomeItemTypeListener())
    }
}
