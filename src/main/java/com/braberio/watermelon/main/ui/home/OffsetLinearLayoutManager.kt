/*
 * Records child heights by adapter position, both when a child is placed and when a layout pass
 * ends, and sums them into the scrolled distance. The map persists across scrolls, so rows that
 * have left the screen still count.
 */
package com.braberio.watermelon.main.ui.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout manager that remembers the height of every laid-out row start, so
 * computeVerticalScrollOffset gives the real distance scrolled even for rows no longer attached.
 */
class OffsetLinearLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * The key is the adapter position; the value is that child's last laid-out height in pixels.
     */
    private val heights = HashMap<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            heights[getPosition(child)] = child.height
        }
    }

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        // super has laid the child out, so its height is current here.
        heights[getPosition(child)] = child.height
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val first = findFirstVisibleItemPosition()
        val firstView = findViewByPosition(first) ?: return 0
        // Only the first item of each row adds its height.
        var offset = -firstView.top
        var position = 0
        // With spanCount 3 and first visible 7, the row starts at 6, so rows 0 and 3 are summed
        // and -top adds the scrolled part of row 6. A row with no recorded height counts as tall
        // as the first visible view.
        while (position < first - first % spanCount) {
            offset += heights[position] ?: firstView.height
            position += spanCount
        }
        return offset
    }
}
