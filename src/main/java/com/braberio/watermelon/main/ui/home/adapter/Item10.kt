/*
 * Renders feed items of one type as a full-width row that holds a horizontal list. Each view
 * holder builds its own child adapter and spacing decoration once, when it is created. After that,
 * onBind only swaps the item's records into that child adapter and redraws it.
 */
package com.braberio.watermelon.main.ui.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.braberio.watermelon.core.model.SpareadRecords
import com.braberio.watermelon.main.databinding.ItemHorizontalListBinding
import feed.HomeFeedItem
import util.DpConverter

/**
 * Home feed item type 10: simple game list.
 * Logically this is a horizontal game list with icon and title.
 */
class Item10 : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomeFeedItem, Item10.VH> {
    class VH(binding: ItemHorizontalListBinding) : RecyclerView.ViewHolder(binding.root) {
        private val recyclerView: RecyclerView = binding.recyclerView
        private val childAdapter = Item10Child(binding.root.context)

        /**
         * Setup runs once per holder, so rebinding a recycled holder reuses the same layout
         * manager, decoration and child adapter.
         */
        init {
            val layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            // The spacing decoration is added only when none is attached, so the offsets are not
            // stacked on the list. For three items the left offsets are 15, 10 and 10 dp, and only
            // the last item gets a 15 dp right offset.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val pos = parent.getChildAdapterPosition(view)
                        val paddingEnd = 15

                        if (pos == 0) {
                            outRect.left = DpConverter.dpToPx(view.context, paddingEnd)
                        } else {
                            // Adds horizontal spacing between items.
                            outRect.left = DpConverter.dpToPx(view.context, 10)
                        }

                        if (pos == state.itemCount - 1) {
                            outRect.right = DpConverter.dpToPx(view.context, paddingEnd)
                        }
                    }
                })
            }
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = childAdapter
        }

        @SuppressLint("NotifyDataSetChanged")
        fun submitPosts(posts: List<SpareadRecords>) {
            // setPosts only replaces the list, so the full notify is what makes the child list
            // redraw.
            childAdapter.setPosts(posts)
            childAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(context)
            return VH(ItemHorizontalListBinding.inflate(inflater, parent, false))
    }

    override fun isFullSpanItem(viewType: Int): Boolean {
        return true
    }

    override fun onBind(holder: VH, position: Int, item: HomeFeedItem?) {
        // A null item or null records binds an empty list, which clears any cells left from an
        // earlier bind.
        val posts = item?.records ?: arrayListOf()
        holder.submitPosts(posts)
    }
}
