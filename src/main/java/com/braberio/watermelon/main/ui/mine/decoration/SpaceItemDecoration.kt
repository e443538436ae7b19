/*
 * Adds spacing around the items of a RecyclerView laid out by a LinearLayoutManager, with separate
 * rules for vertical and horizontal orientation. Other layout managers get no offsets.
 */
package com.braberio.watermelon.main.ui.mine.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Both spacings start at 0 and feed every offset below.
     */
    private var itemSpacing = 0
    private var edgeSpacing = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // state.itemCount is the adapter's current item count, used here to spot the last item.
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // 根据布局方向设置不同的间距
            if (layoutManager.orientation == LinearLayoutManager.VERTICAL) {
                // 垂直布局
                if (position == 0) {
                    outRect.top = edgeSpacing // 首项上方间距
                } else if (position == itemCount - 1) {
                    outRect.bottom = edgeSpacing // 尾项下方间距
                }
                // Every vertical item gets itemSpacing below and edgeSpacing on both sides, after
                // the first item's top offset is set.
                outRect.bottom = itemSpacing
                outRect.left = edgeSpacing
                outRect.right = edgeSpacing
            } else {
                // 水平布局
                if (position == 0) {
                    outRect.left = edgeSpacing // 首项左侧间距
                } else if (position == itemCount - 1) {
                    outRect.right = edgeSpacing // 尾项右侧间距
                }
                // The horizontal case mirrors the vertical one: itemSpacing on the right and
                // edgeSpacing above and below.
                outRect.right = itemSpacing
                outRect.top = edgeSpacing
                outRect.bottom = edgeSpacing
            }
        }
    }
}
