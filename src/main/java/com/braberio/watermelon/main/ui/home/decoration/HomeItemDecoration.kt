/*
 * Adds spacing around items of view type 9 so they sit as a two-column grid with gutters, and
 * leaves every other type without offsets. The decoration keeps the start of the current run of
 * type-9 items in a field. Column sides are worked out from that start, so they depend on the
 * run's first item being measured before the items after it.
 */
package com.braberio.watermelon.main.ui.home.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DpConverter

class HomeItemDecoration : RecyclerView.ItemDecoration() {

    private var groupStartPosition = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemType = parent.adapter?.getItemViewType(position)
        // The position > 0 test also skips NO_POSITION (-1), so a detached view gets no offset.
        if (itemType == 9 && position > 0) {
            val prevItemType = parent.adapter?.getItemViewType(position - 1)
            if (prevItemType == null || prevItemType != 9) {
                // A type-9 item whose predecessor is not type 9 begins a new run.
                groupStartPosition = position
            }
            val space = DpConverter.dpToPx(view.context, 15)
            val spaceTiny = DpConverter.dpToPx(view.context, 5)
            // The bottom gap is dropped when no type-9 item follows in the next row. For example,
            // even position 4 checks position 6 and odd position 5 checks position 6. Items within
            // the last two positions always get the full gap.
            val bottom = if (position < state.itemCount - 2) {
                if (position % 2 == 0) {
                    val nextNextItemType = parent.adapter?.getItemViewType(position + 2)
                    if (nextNextItemType == null || nextNextItemType != 9) 0 else space
                } else {
                    val nextItemType = parent.adapter?.getItemViewType(position + 1)
                    if (nextItemType == null || nextItemType != 9) 0 else space
                }
            } else {
                space
            }
            // Two-column layout: the wide margin goes on the outer side of each column
            if ((position - groupStartPosition) % 2 == 0) {
                // With a run starting at 3, position 3 gets 15dp on the left and 5dp on the right,
                // and position 4 gets the reverse.
                outRect.set(space, 0, spaceTiny, bottom)
            } else {
                outRect.set(spaceTiny, 0, space, bottom)
            }
        }
    }
}
