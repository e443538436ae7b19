/*
 * Draws a drawable divider under each visible row, inset 15dp from both sides. getItemOffsets
 * reserves 15dp side margins and a bottom gap as tall as the divider. onDrawOver then paints the
 * divider into that gap after the rows are drawn.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.braberio.watermelon.main.DrawableRes

import app.bar.DpUtils

class DividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The non-null assertion throws at construction if the drawable resource cannot be loaded.
     */
    private var divider: Drawable = ContextCompat.getDrawable(context, DrawableRes.custom_divider)!!

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 位置为 -1（RecyclerView.NO_POSITION）时使用默认偏移
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (childAdapterPosition == -1) {
            super.getItemOffsets(outRect,view,parent,state)
        } else {
            outRect.left = DpUtils.dpToPx(context, 15f)
            outRect.right = DpUtils.dpToPx(context, 15f)
            outRect.bottom = divider.intrinsicHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + DpUtils.dpToPx(context, 15f) // 左侧间距
        val right = parent.width - parent.paddingRight - DpUtils.dpToPx(context, 15f) // 右侧间距
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i) ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Starting at the child's bottom plus its bottom margin places the divider inside the
            // gap set by outRect.bottom. For example, a 1px-high divider under a child ending at
            // 200 gets bounds from 200 to 201.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
