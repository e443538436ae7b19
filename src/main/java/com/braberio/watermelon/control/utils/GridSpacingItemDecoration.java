/*
 * Each item's column is taken as its adapter position modulo spanCount, and its left and right
 * insets are split so every gap between columns comes to spacing; includeEdge also puts spacing on
 * the outer edges.
 */
package com.braberio.watermelon.control.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Spreads a fixed spacing between the columns and rows of a grid list.
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private boolean includeEdge;
    private int spacing;
    private int spanCount;

    /**
     * Takes span count, spacing and edge flag in that order; spanCount is used as a divisor and
     * modulus, so zero throws ArithmeticException.
     */
    public GridSpacingItemDecoration(int i, int i2, boolean z) {
        this.spanCount = i;
        this.spacing = i2;
        this.includeEdge = z;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view) % this.spanCount;
        if (this.includeEdge) {
            // Edge mode, spanCount 3 and spacing 30: columns get left/right of 30/10, 20/20 and
            // 10/30, so the outer edges and each inner gap are 30.
            rect.left = this.spacing - ((this.spacing * childAdapterPosition) / this.spanCount);
            rect.right = ((childAdapterPosition + 1) * this.spacing) / this.spanCount;
            if (recyclerView.getChildAdapterPosition(view) < this.spanCount) {
                // Only the first row is set here; later rows keep the incoming top value and are
                // separated by the bottom inset.
                rect.top = 0;
            }
            rect.bottom = this.spacing;
            return;
        }
        // Without edges, same numbers: 0/20, 10/10 and 20/0, so inner gaps are 30 and the outer
        // sides are 0.
        rect.left = (this.spacing * childAdapterPosition) / this.spanCount;
        rect.right = this.spacing - (((childAdapterPosition + 1) * this.spacing) / this.spanCount);
        if (recyclerView.getChildAdapterPosition(view) >= this.spanCount) {
            // Rows after the first get a top inset as well as the bottom one, so between rows
            // there is spacing above and below.
            rect.top = this.spacing;
        }
        rect.bottom = this.spacing;
    }
}
