/*
 * Adds spacing, and optionally a colored divider, between RecyclerView items. Both RecyclerView
 * callbacks go through getEntrust, which picks an implementation from the layout manager on its
 * first call and keeps it. LinearEntrust handles linear and other non-grid managers. The spacing
 * values and color are fixed at construction and passed to the chosen delegate.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的间隔：GridLayoutManager 交给 GridEntrust（格子四周留 leftRight/topBottom），
 * 其他（线性）布局每条上下各留 topBottom 的一半、左右留 leftRight，首尾条目外侧留满。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;
    private final int mColor;
    /**
     * Created on the first onDraw or getItemOffsets call and never replaced, so the first layout
     * manager seen decides the delegate for the life of this decoration.
     */
    private SpacesItemDecorationEntrust mEntrust;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        // A color of 0 means spacing only, with no divider drawn.
        this(leftRight, topBottom, 0);
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.mColor = mColor;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        getEntrust(parent.getLayoutManager()).onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        getEntrust(parent.getLayoutManager()).getItemOffsets(outRect, view, parent, state);
    }

    private SpacesItemDecorationEntrust getEntrust(RecyclerView.LayoutManager manager) {
        if (mEntrust == null) {
            // A GridLayoutManager is also a LinearLayoutManager, so only this explicit check keeps
            // grids out of LinearEntrust; every other manager gets LinearEntrust.
            mEntrust = manager instanceof GridLayoutManager
                    ? new GridEntrust(leftRight, topBottom, mColor)
                    : new LinearEntrust(leftRight, topBottom, mColor);
        }
        return mEntrust;
    }

    private static class LinearEntrust extends SpacesItemDecorationEntrust {

        LinearEntrust(int leftRight, int topBottom, int mColor) {
            super(leftRight, topBottom, mColor);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // With no color there is no divider, and the space from getItemOffsets stays empty.
            if (mDivider == null) {
                return;
            }
            boolean vertical = isVertical(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (vertical) {
                    // Vertical lists get a band of height topBottom under each visible child;
                    // horizontal lists get a band of width leftRight to the child's right.
                    mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + topBottom);
                } else {
                    mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + leftRight, child.getBottom());
                }
                mDivider.draw(c);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions are adapter positions, and last comes from the state's item count. For
            // example, with topBottom 20 and 5 items in a vertical list: item 0 gets top 20 and
            // bottom 10, items 1 to 3 get 10 and 10, and item 4 gets 10 and 20, so neighbouring
            // items end up 20 apart.
            int position = parent.getChildAdapterPosition(view);
            int last = state.getItemCount() - 1;
            if (isVertical(parent)) {
                outRect.left = leftRight;
                outRect.right = leftRight;
                // Integer division: an odd topBottom of 21 gives 10 on each inner side, so items
                // are 20 apart, not 21.
                outRect.top = position == 0 ? topBottom : topBottom / 2;
                outRect.bottom = position == last ? topBottom : topBottom / 2;
            } else {
                outRect.top = topBottom;
                outRect.bottom = topBottom;
                outRect.left = position == 0 ? leftRight : leftRight / 2;
                outRect.right = position == last ? leftRight : leftRight / 2;
            }
        }

        private boolean isVertical(RecyclerView parent) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // Only a LinearLayoutManager can report horizontal; any other manager is treated as
            // vertical.
            return !(manager instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
    }
}
