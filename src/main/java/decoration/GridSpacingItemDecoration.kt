/*
 * Splits the spacing across each row's cells so that every gap between columns and both outer
 * edges measure spacing. All rows after the first also get top spacing.
 */
package decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义GridLayoutManager的间距装饰器
 * 用于处理网格布局的默认左右上间距
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // 计算 left 和 right，保证每列之间的间距相等
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        // 第一行以外的行添加 top
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
