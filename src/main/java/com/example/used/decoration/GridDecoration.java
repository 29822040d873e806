/*
 * Divider lines for RecyclerView grids and lists. getItemOffsets reserves dividerWidth to the
 * right of and below each item, and above the first row when topLine is set. onDraw fills those
 * gaps with paint. Both callbacks derive what to draw from rows() and columns(), so the reserved
 * space and the drawn lines stay in step.
 */
package com.example.used.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线: 每个格子的右边和下边画线, 第一行可以加上边线。
 * orientation 为 LinearLayoutManager.VERTICAL 时只画横线, HORIZONTAL 时只画竖线, 其他值横竖都画。
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    final Context context;
    /**
     * Draws in the Paint default color, black, until setDividerColor is called.
     */
    final Paint paint = new Paint();
    /**
     * MIN_VALUE matches neither LinearLayoutManager constant, so by default both rows() and
     * columns() are true.
     */
    int orientation = Integer.MIN_VALUE;
    /**
     * Width in pixels.
     */
    int dividerWidth = 1;
    boolean topLine;

    public GridDecoration(Context context) {
        this.context = context;
    }

    private boolean rows() {
        return orientation != LinearLayoutManager.HORIZONTAL;
    }

    private boolean columns() {
        return orientation != LinearLayoutManager.VERTICAL;
    }

    /**
     * The first row is the adapter positions below the span count. A non-grid manager counts as
     * one span, so only position 0 qualifies. With 3 spans, positions 0 to 2 qualify; a view with
     * no position never does.
     */
    private boolean firstRow(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        return position >= 0 && position < spans;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With the default orientation, width 2, topLine set and position 0, the offsets are (0,
        // 2, 2, 2).
        outRect.set(0, rows() && topLine && firstRow(view, parent) ? dividerWidth : 0,
                columns() ? dividerWidth : 0, rows() ? dividerWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            if (rows()) {
                // When vertical lines are drawn too, the bottom line runs dividerWidth past the
                // right edge to fill the corner under the vertical line.
                c.drawRect(left, bottom, right + (columns() ? dividerWidth : 0), bottom + dividerWidth, paint);
                if (topLine && firstRow(child, parent)) {
                    // Drawn in the space reserved above the first row.
                    c.drawRect(left, top - dividerWidth, right + (columns() ? dividerWidth : 0), top, paint);
                }
            }
            if (columns()) {
                // Covers only the item's height; the bottom line fills the corner below it.
                c.drawRect(right, top, right + dividerWidth, bottom, paint);
            }
        }
    }
}
