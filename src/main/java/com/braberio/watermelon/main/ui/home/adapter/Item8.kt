/*
 * Renders a home feed row as an auto-scrolling banner that mixes pay-entrance entries and spread
 * records from one HomeFeedItem. onCreate inflates the row, and VH sets up the banner once with
 * Item8Child as its page adapter. onBind merges both lists, orders them by their sort field and
 * hands them over with refreshData. Looping starts when the row attaches to the window and stops
 * when it detaches, where the fragment lifecycle observer is also removed.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.core.res.R
import com.braberio.watermelon.main.databinding.ItemHome8Binding
import com.zhpan.bannerview.BannerViewPager
import feed.HomeFeedItem
import util.DpConverter
import app.bar.ViewPagerUtils

/**
 * Binds the home feed banner row. The fragment lifecycle is handed to the banner on every bind and
 * again in onViewDetachedFromWindow.
 */
class Item8(private val fragmentLifecycle: Lifecycle) : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, Item8.VH> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item8.VH {
        return VH(ItemHome8Binding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only holders of this type own a banner; any other holder gets just the base call.
        if (holder is VH) {
            holder.binding.bannerViewPager.startLoop()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VH) {
            // Stopping here keeps the banner from paging while off screen, and
            // onViewAttachedToWindow starts it again.
            holder.binding.bannerViewPager.stopLoop()
            holder.bannerViewPager.removeLifecycleObserver(fragmentLifecycle)
        }
    }

    // Orders banner items by their sort value; items without one count as 0.
    class SortOrderComparator: Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val s1 = when (o1) {
                is SpareadRecords -> o1.sort ?: 0
                is PayEntranceAppBean -> o1.sort
                else -> 0
            }
            val s2 = when (o2) {
                is SpareadRecords -> o2.sort ?: 0
                is PayEntranceAppBean -> o2.sort
                else -> 0
            }
            // Example: a SpareadRecords with a null sort scores 0 and a PayEntranceAppBean with
            // sort 2 scores 2, so compareValues returns a negative number and the record comes
            // first.
            return compareValues(s1, s2)
        }
    }

    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        // A null item returns before any work, so the banner keeps whatever pages it showed last.
        if (item == null) return

        holder.bannerViewPager.registerLifecycleObserver(fragmentLifecycle)
        val list: MutableList<Any> = mutableListOf()
        // Pay entrances are added first, and because sortWith is stable, items with equal sort
        // keep this order, so a pay entrance comes before a spread record on ties.
        list.addAll(item.payEntranceApps ?: arrayListOf())
        list.addAll(item.spareadRecordList ?: arrayListOf())

        if (list.size > 1) {
            list.sortWith(SortOrderComparator())
        }
        // An empty list is still handed over and replaces any pages from an earlier bind.
        holder.bannerViewPager.refreshData(list)
    }

    /**
     * Returning true makes the banner span the full width in a grid layout.
     */
    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    class VH(val binding: ItemHome8Binding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is the same view as binding.bannerViewPager, typed with Any so it accepts the mixed
         * list built in onBind.
         */
        val bannerViewPager: com.zhpan.bannerview.BannerViewPager<Any> = binding.bannerViewPager as BannerViewPager<Any>
        init {
            val context = binding.root.context
            val indicatorSize = DpConverter.dpToPx(context, 4)
            binding.bannerViewPager
                .setCanLoop(true)
                .setOrientation(0)
                .setPageMargin(DpConverter.floatDpToPx(context, 15f))
                .setRevealWidth(DpConverter.dpToPx(context, 0))
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(DpConverter.floatDpToPx(context, 3.5f))
                .setIndicatorSlideMode(0)
                .setIndicatorHeight(indicatorSize)
                .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.color_40_white), ContextCompat.getColor(context, R.color.white))
                .setIndicatorSliderWidth(DpConverter.dpToPx(context, 10), indicatorSize)
                .setIndicatorGravity(4)
                .setIndicatorMargin(0,0,DpConverter.floatDpToPx(context, 28f),DpConverter.dpToPx(context, 20))
                .setAdapter(Item8Child())
                .setInterval(3000)
                .setScrollDuration(500)
                .create()

            // Overscroll is turned off only when the banner's first child is a ViewPager2;
            // otherwise nothing changes.
            binding.bannerViewPager.getChildAt(0).run {
                if (this is ViewPager2) {
                    ViewPagerUtils.disableOverScroll(this)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

}
