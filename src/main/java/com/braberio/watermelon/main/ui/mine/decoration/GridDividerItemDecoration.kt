/*
 * Spaces a grid evenly. Each column's left and right offsets are chosen so that every gap between
 * columns and both outer edges equal spacing.
 */
package com.braberio.watermelon.main.ui.mine.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridDividerItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With spanCount 3 and spacing 30, the columns get left/right offsets of 30/10, 20/20 and
        // 10/30, so neighbouring columns add up to 30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only rows after the first get a top offset.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
