/*
 * Gives a grid RecyclerView even gaps by computing each item's offsets from its column and row.
 */
package app.grid;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * @param spanCount  列数
     * @param spacing    间距（固定px）
     * @param includeEdge 是否需要顶部和两边的分割线
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1 and 2 get left 30, 20, 10 and
            // right 10, 20, 30. Each gap between columns adds up to 30, and so do both edges.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {     //顶部
                outRect.top = 0;
            }

            outRect.bottom = spacing; //item 的底部间距
        } else {
            // With the same numbers, left is 0, 10, 20 and right is 20, 10, 0. The outer edges are
            // 0 and the inner gaps stay 30.
            outRect.left = column * spacing / spanCount;        //左边的item的左边为0
            outRect.right = spacing - (column + 1) * spacing / spanCount;   //右边

            if (position >= spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        }
    }

}
