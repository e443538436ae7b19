/*
 * Feeds the home banner, where each banner page receives a list of records and shows them as a
 * vertical list inside its own RecyclerView. Each page's view holder builds that RecyclerView
 * once, with a linear layout, a spacing decoration and a fresh Item11BannerChild. bindData then
 * wraps every record in a GameRect tagged with the page index and submits that list to the inner
 * adapter.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.R
import com.braberio.watermelon.main.databinding.ItemHome11VpItemBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import util.DpConverter

class Item11Child : BaseBannerAdapter<List<SpareadRecords>>() {
    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<List<SpareadRecords>> {
        return VH(ItemHome11VpItemBinding.bind(itemView))
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_11_vp_item
    }

    override fun bindData(holder: BaseViewHolder<List<SpareadRecords>>?, data: List<SpareadRecords>, page: Int, pageSize: Int) {
        // A holder of any other type is skipped.
        val vh = holder as? VH ?: return
        val adapter = vh.binding.recyclerView.adapter
        // Tagging each record with its page lets the inner adapter continue rank numbers across
        // pages.
        val rects = data.map { GameRect(page, it) }
        (adapter as? Item11BannerChild)?.submitList(rects)
    }

    class VH(val binding: ItemHome11VpItemBinding) : BaseViewHolder<List<SpareadRecords>>(binding.root) {

        init {
            val bannerItemAdapter = Item11BannerChild()
            val recyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setHasFixedSize(true)
            // The inner list does not take part in nested scrolling with the enclosing views.
            recyclerView.isNestedScrollingEnabled = false

            // The check keeps a second spacing decoration from being added to the same
            // RecyclerView.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val childAdapterPosition = parent.getChildAdapterPosition(view)

                        outRect.left = DpConverter.dp2px(view.context, 0)

                        // Every row except the last gets a 13 dp bottom gap, so with three rows
                        // only the first two are spaced.
                        if (childAdapterPosition != state.itemCount - 1) {
                            outRect.bottom = DpConverter.dp2px(view.context, 13)
                        }
                    }
                })
            }
            recyclerView.adapter = bannerItemAdapter
        }
    }
}
