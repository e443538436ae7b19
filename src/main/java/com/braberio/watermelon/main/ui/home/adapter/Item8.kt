package com.braberio.watermelon.main.ui.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.core.res.R
import com.braberio.watermelon.main.databinding.ItemHome8Binding
import com.zhpan.bannerview.BannerViewPager
import feed.HomeFeedItem
import util.DpConverter
import util.ViewPager2Utils

/**
 * Binds the home feed banner row. The fragment lifecycle is handed to the banner on every bind and
 * again in OooO0O0.
 */
class Item8(private val fragmentLifecycle: Lifecycle) : BaseMultiItemAdapter.OooO0OO<HomeFeedItem, Item8.VH> {

    /**
     * attachToRoot is false because the RecyclerView attaches the item view itself.
     */
    override fun OooO0OO(context: Context, parent: ViewGroup, viewType: Int): Item8.VH {
        return VH(ItemHome8Binding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun OooO00o(holder: RecyclerView.ViewHolder) {
        super.OooO00o(holder)
        if (holder is VH) {
            holder.binding.bannerViewPager.Ooooo00()
        }
    }

    override fun OooO0O0(holder: RecyclerView.ViewHolder) {
        super.OooO0O0(holder)
        if (holder is VH) {
            holder.binding.bannerViewPager.Ooooo0o()
            holder.bannerViewPager.Oooo000(fragmentLifecycle)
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
            // Ties return 0, so the stable sortWith keeps their insertion order.
            return compareValues(s1, s2)
        }
    }

    override fun OooO0Oo(holder: VH, position: Int, item: HomeFeedItem?) {
        // A null item returns early and leaves the banner's previous list in place.
        if (item == null) return

        holder.bannerViewPager.OooOooO(fragmentLifecycle)
        val list: MutableList<Any> = mutableListOf()
        // A null list adds nothing. Pay entrance apps go in first, so they stay ahead of spread
        // records with an equal sort value.
        list.addAll(item.payEntranceApps ?: arrayListOf())
        list.addAll(item.spareadRecordList ?: arrayListOf())

        // With 0 or 1 items the order cannot change. Example: pay(sort 2), record(sort null),
        // record(sort 1) becomes record(null→0), record(1), pay(2).
        if (list.size > 1) {
            list.sortWith(SortOrderComparator())
        }
        // An empty list is still passed, replacing whatever the banner held before.
        holder.bannerViewPager.OooOoo0(list)
    }

    override fun OooO0o(itemType: Int): Boolean {
        return true
    }

    class VH(val binding: ItemHome8Binding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The unchecked cast lets one banner take the mixed list of both item types.
         */
        val bannerViewPager: com.zhpan.bannerview.BannerViewPager<Any> = binding.bannerViewPager as BannerViewPager<Any>
        init {
            val context = binding.root.context
            // 4dp is shared by the two indicator calls below.
            val indicatorSize = DpConverter.dpToPx(context, 4)
            binding.bannerViewPager
                .Oooo0O0(true)
                .OoooOOO(0)
                .OoooOOo(DpConverter.floatDpToPx(context, 15f))
                .OoooOo0(DpConverter.dpToPx(context, 0))
                .OoooO0O(4)
                .OoooO00(DpConverter.floatDpToPx(context, 3.5f))
                .Oooo0oo(0)
                .Oooo0o(indicatorSize)
                .Oooo(ContextCompat.getColor(context, R.color.color_40_white), ContextCompat.getColor(context, R.color.white))
                .OoooO0(DpConverter.dpToPx(context, 10), indicatorSize)
                .Oooo0o0(4)
                .Oooo0oO(0,0,DpConverter.floatDpToPx(context, 28f),DpConverter.dpToPx(context, 20))
                .Oooo00o(Item8Child())
                .OoooOO0(3000)
                .OoooOoo(500)
                .OooO0oO()

            // configure runs only when the first child is a ViewPager2. Otherwise it is skipped.
            binding.bannerViewPager.getChildAt(0).run {
                if (this is ViewPager2) {
                    ViewPager2Utils.configure(this)
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

}
