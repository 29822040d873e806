/*
 * Reserves gaps around the cells of a grid RecyclerView and paints a drawable divider into them.
 * getItemOffsets gives every cell a leftRight gap on its leading side and a topBottom gap after
 * it, plus an outer gap on the first row and on the last span. onDraw then paints mDivider into
 * those gaps. Both methods handle vertical and horizontal orientation and decide a cell's edges
 * from its adapter position, span index and span size. The layout manager must be a
 * GridLayoutManager, because both methods cast to it.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridEntrust extends SpacesItemDecorationEntrust {

    public GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        // Nothing is drawn when there is no drawable or no child has been laid out yet.
        if (mDivider == null || layoutManager.getChildCount() == 0) {
            return;
        }
        //列数
        int spanCount = layoutManager.getSpanCount();

        final int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int position = parent.getChildAdapterPosition(child);
                final int spanSize = lookup.getSpanSize(position);
                final int spanIndex = lookup.getSpanIndex(position, layoutManager.getSpanCount());

                // Integer arithmetic on the decoration width minus the divider width, halved: a
                // width of 20 with leftRight 10 gives (20+1-10)/2 = 5, the distance from the child
                // edge to the line.
                final float leftOffset = (layoutManager.getLeftDecorationWidth(child) + 1 - leftRight) / 2;
                final float bottomOffset = (layoutManager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;

                //第一行不包含顶部
                boolean isFirstRow = position + spanSize <= layoutManager.getSpanCount();
                //非第一行时在每行第一列处画整行的横线
                if (!isFirstRow && spanIndex == 0) {
                    final int left = layoutManager.getLeftDecorationWidth(child);
                    final int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                    // The line ends bottomOffset above the child and is topBottom tall.
                    final int top = (int) (child.getTop() - bottomOffset) - topBottom;
                    final int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                //右边是最后一列
                boolean isRightColumn = spanIndex + spanSize == spanCount;
                if (!isRightColumn) {
                    final int left = (int) (child.getRight() + leftOffset);
                    final int right = left + leftRight;
                    int top = child.getTop();
                    //非第一行时向上延伸
                    if (position + spanSize - 1 >= spanCount) {
                        top = (int) (top - bottomOffset);
                    }
                    final int bottom = (int) (child.getBottom() + bottomOffset);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        } else {
            //横向
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int position = parent.getChildAdapterPosition(child);
                final int spanSize = lookup.getSpanSize(position);
                final int spanIndex = lookup.getSpanIndex(position, layoutManager.getSpanCount());

                final float leftOffset = (layoutManager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                final float bottomOffset = (layoutManager.getTopDecorationHeight(child) + 1 - topBottom) / 2;

                //第一列不包含左边
                boolean isFirstRow = position + spanSize <= layoutManager.getSpanCount();
                if (!isFirstRow && spanIndex == 0) {
                    final int left = (int) (child.getLeft() - leftOffset) - leftRight;
                    final int right = left + leftRight;
                    final int top = layoutManager.getRightDecorationWidth(child);
                    final int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
                //下边是最后一行
                boolean isRightColumn = spanIndex + spanSize == spanCount;
                if (!isRightColumn) {
                    int left = child.getLeft();
                    //非第一列时向左延伸
                    if (position + spanSize - 1 >= spanCount) {
                        left = (int) (left - leftOffset);
                    }
                    final int right = (int) (child.getRight() + bottomOffset);
                    final int top = (int) (child.getBottom() + bottomOffset);
                    final int bottom = top + topBottom;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());
        // Span index and span size come from the view's GridLayoutManager.LayoutParams, not from
        // the span size lookup that onDraw uses.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        //position
        int childPosition = parent.getChildAdapterPosition(view);
        //spanCount
        int spanCount = layoutManager.getSpanCount();

        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            //top
            if (lp.getSpanSize() + childPosition - 1 < spanCount) {
                outRect.top = topBottom;
            }
            //right
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {
                outRect.right = leftRight;
            }
            outRect.bottom = topBottom;
            outRect.left = leftRight;
        } else {
            // Horizontal mirror: the first column gets a left gap, the last span a bottom gap, and
            // every cell gets leftRight on its right and topBottom on top.
            if (lp.getSpanSize() + childPosition - 1 < spanCount) {
                outRect.left = leftRight;
            }
            //bottom
            if (lp.getSpanIndex() + lp.getSpanSize() == spanCount) {
                outRect.bottom = topBottom;
            }
            outRect.right = leftRight;
            outRect.top = topBottom;
        }
    }
}
