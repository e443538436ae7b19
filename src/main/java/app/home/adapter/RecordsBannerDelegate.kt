/*
 * Shows a home section's records as a horizontal banner of pages, five games per page. Each holder
 * sets up its banner once with a GameBannerAdapter. onBind splits the section's records into
 * slices and hands them to the banner, which draws each slice as a ranked vertical list.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bar.DpUtils
import app.bar.ViewPagerUtils
import app.home.HomeSection
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.databinding.ItemHome11Binding
import com.zhpan.bannerview.BannerViewPager
import com.chad.library.adapter4.BaseMultiItemAdapter

class RecordsBannerDelegate :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeSection, RecordsBannerDelegate.BannerViewHolder> {

    class BannerViewHolder(binding: ItemHome11Binding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast is unchecked, so the banner in the layout must hold lists of records.
         */
        val bannerView: BannerViewPager<List<SpareadRecords>> =
            binding.bannerViewPager as BannerViewPager<List<SpareadRecords>>

        init {
            // Looping is off and the page margin is zero. The second reveal value, 80dp, shows
            // part of the neighbouring page. create is called last, after all settings.
            bannerView
                .setCanLoop(false)
                .setOrientation(0)
                .setIndicatorVisibility(8)
                .setAdapter(GameBannerAdapter())
                .setPageMargin(0)
                .setRevealWidth(
                    0,
                    DpUtils.dpToPx(binding.root.context, 80)
                )
                .create()
            // The banner's first child is taken as its ViewPager2. The safe cast means overscroll
            // is left unchanged if it is something else.
            val vp = bannerView.getChildAt(0) as? ViewPager2
            vp?.let { ViewPagerUtils.disableOverScroll(it) }
        }
    }

    /**
     * Makes the banner span the full width in any grid.
     */
    override fun isFullSpanItem(itemType: Int): Boolean = true

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemHome11Binding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBind(holder: BannerViewHolder, position: Int, item: HomeSection?) {
        // A null section or null records give no pages.
        val originalList = item?.records?: ArrayList()
        val chunked = mutableListOf<List<SpareadRecords>>()

        val chunkSize = 5
        val totalSize = originalList.size
        // With 12 records, fullChunks is 2, giving slices [0,5) and [5,10), and the remainder adds
        // [10,12), so there are pages of 5, 5 and 2.
        val fullChunks = totalSize / chunkSize

        for (i in 0 until fullChunks) {
            chunked.add(originalList.subList(i * chunkSize, (i + 1) * chunkSize))
        }

        if (totalSize % chunkSize != 0) {
            chunked.add(originalList.subList(fullChunks * chunkSize, originalList.size))
        }
        // refreshData replaces every page, so the banner always matches the latest records.
        holder.bannerView.refreshData(chunked)
    }
}
