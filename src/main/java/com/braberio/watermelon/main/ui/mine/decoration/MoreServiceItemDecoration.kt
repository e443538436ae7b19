/*
 * Insets every RecyclerView row by 15 dp on the left and right and draws the custom_divider
 * drawable beneath each attached child. getItemOffsets reserves the horizontal space. onDrawOver
 * paints after the children, so each divider lies on top of them, spanning the list width minus
 * its padding and the same 15 dp margins.
 */
package com.braberio.watermelon.main.ui.mine.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braberio.watermelon.main.R

import util.DpConverter

class MoreServiceItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The !! throws at construction if the resource resolves to null. One drawable is reused for
     * every divider by resetting its bounds.
     */
    private var mDivider: Drawable = ContextCompat.getDrawable(context, R.drawable.custom_divider)!!

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DpConverter.dpToPx(context, 15.0F)
        outRect.right = DpConverter.dpToPx(context, 15.0F)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + DpConverter.dpToPx(context, 15.0F)
        val right = parent.width - parent.paddingRight - DpConverter.dpToPx(context, 15.0F)
        // getChildAt returns null past the last child, so the inclusive range is safe
        for (i in 0..parent.childCount) {
            val child: View? = parent.getChildAt(i)
            if (child != null) {
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // Each divider begins just below the child's bottom margin and is as tall as the
                // drawable. For example, a child ending at 200 px with no margin and a 1 px
                // drawable gets bounds from 200 to 201.
                val top = child.bottom + layoutParams.bottomMargin
                val bottom = top + mDivider.intrinsicHeight
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }
}
