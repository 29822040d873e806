/*
 * Shows a row of dot ImageViews whose single selected dot follows a pager's page. setPointCount
 * and setIndexMargin rebuild the dots through build, which then re-applies the stored selection;
 * select folds any page number onto a dot index and repaints every dot from the two drawables. The
 * dot count is not read from the pager, so setPointCount must be called for any dots to appear,
 * and bindViewPager only keeps the selection in step afterwards.
 */
package com.lorvorix.utillib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvorix.utillib.widget.MyViewPager;

/**
 * ViewPager 的指示点：一排圆点，当前页的点用选中图标。页码按点数取余，所以也适用于无限轮播
 * （LoopImg 的页码从 500 开始）。
 */
public class ViewPagerIndicator extends LinearLayout {
    private Drawable checkDrawable;
    private Drawable unCheckDrawable;
    /** 点的宽高（dp），点之间的间距（px） */
    private int pointWidth = 6;
    private int pointHeight = 6;
    private int pointMargin = 8;
    private int pointCount;
    /**
     * Index of the selected dot, kept in 0..pointCount-1 by select; build reuses it so a rebuild
     * keeps the selection.
     */
    private int selected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        checkDrawable = dot(Color.WHITE);
        // Default dots are filled ovals, opaque white for the selected one and half-transparent
        // white for the rest; they have no size of their own, so each point's LayoutParams size
        // it.
        unCheckDrawable = dot(Color.parseColor("#80ffffff"));
    }

    private static Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 翻页时跟着选中对应的点
     */
    public void bindViewPager(MyViewPager viewPager) {
        if (viewPager == null) return;
        // Adds a listener rather than replacing one, so binding the same pager twice selects twice
        // per page change.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * 指示点的宽、高（dp）与间距（px）
     */
    public void setIndexMargin(int width, int height, int margin) {
        pointWidth = width;
        pointHeight = height;
        pointMargin = margin;
        build();
    }

    public void setIndexBitmap(@DrawableRes int checkRes, @DrawableRes int unCheckRes) {
        setIndexBitMap(ContextCompat.getDrawable(getContext(), checkRes), ContextCompat.getDrawable(getContext(), unCheckRes));
    }

    public void setIndexBitMap(Drawable checkRes, Drawable unCheckRes) {
        checkDrawable = checkRes;
        unCheckDrawable = unCheckRes;
        // Repaints the existing dots with the new drawables; with no dots yet select returns early
        // and build applies them later.
        select(selected);
    }

    public void setPointCount(int count) {
        pointCount = count;
        build();
    }

    /**
     * 选中 position（按点数取余）对应的点
     */
    public void select(int position) {
        if (pointCount == 0) return;
        // The double modulo keeps negatives in range: with 3 dots, position 500 gives 2 and
        // position -1 gives ((-1 % 3) + 3) % 3 = 2.
        selected = ((position % pointCount) + pointCount) % pointCount;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i == selected ? checkDrawable : unCheckDrawable);
        }
    }

    private void build() {
        // Old dots are dropped first so repeated calls do not stack extra points.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < pointCount; i++) {
            ImageView point = new ImageView(getContext());
            point.setScaleType(ImageView.ScaleType.FIT_XY);
            // Width and height are dp converted to px and rounded, e.g. 6 dp at density 2 gives 12
            // px; pointMargin is used as raw px.
            LayoutParams lp = new LayoutParams((int) (pointWidth * density + 0.5f), (int) (pointHeight * density + 0.5f));
            // The gap goes only on the left of each dot after the first, so the row has no outer
            // margin.
            if (i > 0) lp.leftMargin = pointMargin;
            addView(point, lp);
        }
        // Re-applies the selection to the new dots, folding it if the count shrank, e.g. selected
        // 4 with 3 dots becomes 1.
        select(selected);
    }
}
