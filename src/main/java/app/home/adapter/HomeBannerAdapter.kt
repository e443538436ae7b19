/*
 * Provides the home list's banner row, a full-width cell holding a looping BannerViewPager whose
 * pages are bound by BannerItemAdapter. The pager is configured once when its holder is built.
 * onBind merges an item's payment entrances and records into one sorted list and hands it to the
 * pager. The attach and detach callbacks start and stop the auto loop. The fragment's Lifecycle is
 * registered on each bind and removed on detach, so bind and detach have to stay paired.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bar.DpUtils
import app.bar.ViewPagerUtils
import app.home.HomeSection
import app.res.ColorRes
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.core.model.pay.PayEntranceAppBean
import com.braberio.watermelon.main.databinding.ItemHome8Binding
import com.zhpan.bannerview.BannerViewPager

class HomeBannerAdapter(
    private val fragmentLifecycle: Lifecycle
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, HomeBannerAdapter.BannerViewHolder> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        val binding = ItemHome8Binding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BannerViewHolder) {
            // Looping runs only while the row is on screen; onViewDetachedFromWindow stops it
            // again.
            holder.binding.bannerViewPager.startLoop()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BannerViewHolder) {
            holder.binding.bannerViewPager.stopLoop()
            holder.bannerPager.removeLifecycleObserver(fragmentLifecycle)
        }
    }

    override fun isFullSpanItem(itemType: Int): Boolean {
        return true
    }

    override fun onBind(
        holder: BannerViewHolder,
        position: Int,
        item: HomeSection?
    ) {
        // A null section leaves the pager with whatever data it was last given.
        if (item == null) return

        holder.bannerPager.registerLifecycleObserver(fragmentLifecycle)
        val list = mutableListOf<Any>()
        // Payment entrances go in first, and missing lists count as empty; because sortWith is
        // stable, a payment entrance and a record with equal order values keep that order.
        list.addAll(item.payEntrances ?: arrayListOf())
        list.addAll(item.records ?: arrayListOf())
        // Lists of zero or one entry need no sorting. Example: a payment entrance with sort 2 and
        // records with index 1 and null come out as the null-index record (counted as 0), then the
        // index-1 record, then the payment entrance.
        if (list.size > 1) {
            list.sortWith(SortComparator())
        }
        holder.bannerPager.refreshData(list)
    }


    // Orders banner entries by their index or sort value; other items count as 0
    class SortComparator : Comparator<Any> {
        override fun compare(first: Any?, second: Any?): Int {
            var firstOrder = when (first) {
                is SpareadRecords -> first.index ?: 0
                is PayEntranceAppBean -> first.sort
                else -> 0
            }

            val secondOrder = when (second) {
                is SpareadRecords -> second.index ?: 0
                is PayEntranceAppBean -> second.sort
                else -> 0
            }
            // The order is ascending, so smaller values are shown first.
            return firstOrder.compareTo(secondOrder)
        }
    }

    class BannerViewHolder(
        val binding: ItemHome8Binding
    ) : RecyclerView.ViewHolder(binding.root) {
        @Suppress("UNCHECKED_CAST")
        val bannerPager = binding.bannerViewPager as BannerViewPager<Any>

        init {
            val context = binding.root.context
            val DpUtils = DpUtils
            // The same pixel size serves as the indicator height and as the second slider width
            // below.
            val strokeWidth = DpUtils.dpToPx(context, 4)
            binding.bannerViewPager
                .setCanLoop(true)
                .setOrientation(0)
                .setPageMargin(DpUtils.dpToPx(context, 15f))
                .setRevealWidth(DpUtils.dpToPx(context, 0))
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(DpUtils.dpToPx(context, 3.5f))
                .setIndicatorSlideMode(0)
                .setIndicatorHeight(strokeWidth)
                .setIndicatorSliderColor(
                    ContextCompat.getColor(context, ColorRes.color_40_white),
                    ContextCompat.getColor(context, ColorRes.white)
                )
                .setIndicatorSliderWidth(DpUtils.dpToPx(context, 10), strokeWidth)
                .setIndicatorGravity(4)
                .setIndicatorMargin(
                    0,
                    0,
                    DpUtils.dpToPx(context, 28f),
                    DpUtils.dpToPx(context, 20)
                )
                .setAdapter(BannerItemAdapter())
                .setInterval(3000)
                .setScrollDuration(500)
                .create()

            // If the pager's first child is a ViewPager2, its overscroll effect is turned off; any
            // other child is left as it is.
            val childAt = binding.bannerViewPager.getChildAt(0)
            (childAt as? ViewPager2)?.let { viewPager2 ->
                ViewPagerUtils.disableOverScroll(viewPager2)
            }
        }
    }

}
