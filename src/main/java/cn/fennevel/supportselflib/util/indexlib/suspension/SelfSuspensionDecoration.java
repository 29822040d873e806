/*
 * Draws group titles into a RecyclerView. getItemOffsets reserves mTitleHeight above each data
 * item that starts a group, and onDraw paints that group's title into the gap behind the items.
 * onDrawOver paints the current group's title pinned to the top, and pushes it up as the next
 * group's first item arrives. All three callbacks go through dataPosition and isGroupStart, which
 * map adapter positions to mDatas indices by subtracting mHeaderViewCount. Offsets are taken at
 * layout time while drawing reads the fields on every frame, so changing the header count or title
 * height after layout leaves gaps and titles out of step until the next layout.
 */
package cn.fennevel.supportselflib.util.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 说明 : RecyclerView 分组标题：每组第一项上方画出标题（SelfISuspensionInterface.getSuspensionTag），
 * 列表顶部悬浮当前组的标题，下一组到达时把它顶上去。列表头部的 headerViewCount 项不参与分组。
 */
public class SelfSuspensionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Kept by reference, not copied, so offsets and titles follow its current contents. Its order
     * and size must match the data part of the adapter.
     */
    private final List<? extends SelfISuspensionInterface> mDatas;
    /**
     * One Paint serves both background and text; drawTitle sets its color before each use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by drawTitle to measure text, so drawing allocates no Rect per frame.
     */
    private final Rect mBounds = new Rect();
    private int mTitleHeight;
    private int mColorTitleBg = 0xFFEFEFEF;
    private int mColorTitleFont = Color.BLACK;
    private int mHeaderViewCount;
    private final int mPaddingLeft;

    public SelfSuspensionDecoration(Context context, List<? extends SelfISuspensionInterface> datas) {
        mDatas = datas;
        // Defaults are a 30dp title height, a 15dp left text inset and 16sp text. At density 2,
        // the 30dp height is 60px.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    /**
     * Takes pixels, not dp. The same holds for setTitleFontSize, which goes straight to
     * Paint.setTextSize.
     */
    public SelfSuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SelfSuspensionDecoration setColorTitleBg(int colorTitleBg) {
        mColorTitleBg = colorTitleBg;
        return this;
    }

    public SelfSuspensionDecoration setTitleFontSize(int titleFontSize) {
        mPaint.setTextSize(titleFontSize);
        return this;
    }

    public SelfSuspensionDecoration setColorTitleFont(int colorTitleFont) {
        mColorTitleFont = colorTitleFont;
        return this;
    }

    /**
     * Adapter positions below this count are treated as headers: they get no gap and no title.
     */
    public SelfSuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /** 数据中的位置，不是数据项（头部或越界）时返回 -1 */
    private int dataPosition(int adapterPosition) {
        // With 2 headers, adapter position 2 maps to data 0 and position 1 maps to -1. NO_POSITION
        // (-1) maps to -3, which is out of range and so also gives -1.
        int position = adapterPosition - mHeaderViewCount;
        return position >= 0 && position < mDatas.size() ? position : -1;
    }

    /** 该项是否是一组的第一项（需要在上方画标题） */
    private boolean isGroupStart(int position) {
        SelfISuspensionInterface item = mDatas.get(position);
        // Items that opt out or have a null tag never start a group.
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        // An item starts a group when its tag differs from the previous item's tag. For tags A, A,
        // B, only positions 0 and 2 get titles. TextUtils.equals also accepts a null previous tag.
        return position == 0 || !TextUtils.equals(item.getSuspensionTag(), mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position maps to -1 and gets no gap.
        int position = dataPosition(parent.getChildAdapterPosition(view));
        if (position != -1 && isGroupStart(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Titles span the padded width of the list, not the child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = dataPosition(parent.getChildAdapterPosition(child));
            if (position != -1 && isGroupStart(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The title's bottom edge sits above the child's top margin, inside the space
                // getItemOffsets reserved. With child top 200, margin 0 and height 60, the title
                // fills 140 to 200.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, bottom, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition exists only on LinearLayoutManager and its subclasses, so
        // other managers get no pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // An empty list or a visible header yields -1, and nothing is pinned.
        int position = dataPosition(first);
        if (position == -1 || !mDatas.get(position).isShowSuspension()) {
            return;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        // Needed for the first item's bottom edge; with no bound view, the pinned title is skipped
        // for this frame.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(first);
        if (tag == null || holder == null) {
            return;
        }
        View child = holder.itemView;
        boolean pushed = false;
        // The title is pushed only when the next item's tag differs and the first visible item's
        // bottom is above the title's height.
        if (position + 1 < mDatas.size() && !TextUtils.equals(tag, mDatas.get(position + 1).getSuspensionTag())
                && child.getBottom() < mTitleHeight) {
            // 下一组的标题把当前悬浮标题顶上去
            c.save();
            pushed = true;
            // The shift is negative. With title height 60 and child bottom 40, the pinned title is
            // drawn 20px higher.
            c.translate(0, child.getBottom() - mTitleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop() + mTitleHeight, tag);
        if (pushed) {
            // Restoring here undoes the translate, so nothing drawn later is shifted.
            c.restore();
        }
    }

    private void drawTitle(Canvas c, int left, int top, int right, int bottom, String tag) {
        mPaint.setColor(mColorTitleBg);
        c.drawRect(left, top, right, bottom, mPaint);
        mPaint.setColor(mColorTitleFont);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // The baseline is the vertical center plus half the text height. For top 0, bottom 60 and
        // text 20 high, the baseline is at 40. Both callers pass only non-null tags.
        c.drawText(tag, left + mPaddingLeft, top + (bottom - top) / 2f + mBounds.height() / 2f, mPaint);
    }
}
