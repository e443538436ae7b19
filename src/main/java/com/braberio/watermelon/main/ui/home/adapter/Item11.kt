/*
 * Shows feed items of one type as a non-looping banner whose pages each hold up to five records.
 * Each view holder configures its banner and page adapter once. onBind then splits the item's
 * records into groups of five and hands the list of groups to the banner.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.databinding.ItemHome11Binding
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import feed.HomeFeedItem
import util.DpConverter
import app.bar.ViewPagerUtils

/**
 * Home feed item type 11: banner-like card list.
 * Shows records in pages of five inside a banner view pager.
 */
class Item11 : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, Item11.VH> {

    class VH(binding: com.braberio.watermelon.main.databinding.ItemHome11Binding) :
        RecyclerView.ViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        val bannerView = binding.bannerViewPager as BannerViewPager<List<SpareadRecords>>

        init {
            @Suppress("UNCHECKED_CAST")
            bannerView
                .setCanLoop(false)
                .setOrientation(0)
                .setIndicatorVisibility(8)
                .setAdapter(Item11Child() as BaseBannerAdapter<List<SpareadRecords>>)
                .setPageMargin(0)
                .setRevealWidth(0, DpConverter.dpToPx(binding.root.context, 80))
                .apply { create() }
            // Overscroll is disabled only when the banner's first child is a ViewPager2; otherwise
            // this step is skipped.
            val pager = bannerView.getChildAt(0) as? ViewPager2
            if (pager != null) {
                ViewPagerUtils.disableOverScroll(pager)
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = com.braberio.watermelon.main.databinding.ItemHome11Binding
            .inflate(LayoutInflater.from(context), parent, false)
        return VH(binding)
    }

    override fun isFullSpanItem(viewType: Int): Boolean {
        return true
    }

    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        val posts = (item?.records ?: arrayListOf())
        val chunks = ArrayList<List<SpareadRecords>>()
        val sizePer = 5
        val size = posts.size
        // Full groups of five are cut first, and any remainder becomes a shorter last page. For 12
        // records, loop is 2, giving records 0–4 and 5–9, and 12 % 5 = 2 adds a last page with
        // records 10–11.
        var loop = size / sizePer
        if (loop > 0) {
            for (i in 0 until loop) {
                chunks.add(posts.subList(i * sizePer, (i + 1) * sizePer))
            }
        }
        if (size % sizePer != 0) {
            chunks.add(posts.subList(loop * sizePer, posts.size))
        }
        // With no records neither branch adds a page, so the banner is refreshed with an empty
        // list.
        holder.bannerView.refreshData(chunks)
    }
}
