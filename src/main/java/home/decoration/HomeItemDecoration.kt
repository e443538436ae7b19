/*
 * Spaces runs of view type 9 as pairs: each call finds where the item's run starts, places the
 * item left or right by its offset from that start, and picks a bottom gap from the types ahead.
 */
package home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bar.DpUtils

class HomeItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Holds the first position of the current run of type-9 items, found again on each call.
     */
    private var pairStart = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)

        val type = parent.adapter?.getItemViewType(position)

        // Other types, NO_POSITION and position 0 get no offsets from this method.
        if (type != 9 || position <= 0) return

        val prevType = if (position > 0) parent.adapter?.getItemViewType(position - 1) else null
        if (position > 0 && prevType != 9) {
            pairStart = position
        } else {
            var start = position
            // Walks back to the first type-9 item; for example, with 9s at 3, 4 and 5, position 5
            // gives pairStart 3 and so counts as a left item.
            while (start > 0 && parent.adapter?.getItemViewType(start - 1) == 9) start--
            pairStart = start
        }
        // Pairs get 15 dp outer and 5 dp inner sides, so neighbours sit 10 dp apart; the last two
        // positions always get a 15 dp bottom.
        val spacing = DpUtils.dpToPx(view.context,15)
        val smallSpacing = DpUtils.dpToPx(view.context,5)
        // 逻辑：外侧间距15dp，同一排相邻item之间各留5dp
        val itemSpacing = if (position < state.itemCount - 2) {
            if (position % 2 == 0) {
                // 偶数位置，检查后两个位置是否仍为该类型
                if (parent.adapter?.getItemViewType(position + 2) == 9) {
                    spacing
                } else {
                    0
                }
            } else {
                // 奇数位置，检查下一个位置是否仍为该类型
                if (parent.adapter?.getItemViewType(position + 1) == 9) {
                    spacing
                } else {
                    0
                }
            }
        } else {
            spacing
        }
        // 设置item偏移量
        if ((position - pairStart) % 2 == 0) {
            // 每对中的左侧item
            outRect.set(spacing, 0, smallSpacing, itemSpacing)
        } else {
            // 每对中的右侧item
            outRect.set(smallSpacing, 0, spacing, itemSpacing)
        }
    }
}
