/*
 * Extends ViewPager with two flags: noScroll blocks swipe paging by refusing touch events, and
 * selectScroll decides whether setCurrentItem(int) animates.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager：setNoScroll(true) 时不能左右滑动翻页（只能代码切换）；
 * setSelectScroll(false) 时 setCurrentItem(int) 直接跳转，没有滑动动画。
 */
public class MyViewPager extends ViewPager {
    private boolean noScroll = false;
    private boolean selectScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setSelectScroll(boolean selectScroll) {
        this.selectScroll = selectScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this overload reads selectScroll; calling setCurrentItem(int, boolean) directly
        // uses the flag passed there.
        super.setCurrentItem(item, selectScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll true the && skips super, so the pager keeps no drag state and does not
        // consume the event.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from interception leaves touches to the pager's children, so their own
        // clicks and scrolls still work while paging is blocked.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
