/*
 * Resizes the tab views in a TabLayout so each takes an equal share of the width with fixed side
 * margins, which narrows the indicator drawn under each tab.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvorix.utillib.utils.DisplayUtil;

/**
 * 控件工具
 */
public class WidgetUtil {

    /**
     * 设置 TabLayout 每个 tab 的左右外边距（dp），指示器随 tab 变窄。
     * 只作用于调用时已有的 tab。
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        if (tabs.getChildCount() == 0) return;
        // Treats the TabLayout's first child as the strip holding one view per tab.
        ViewGroup tabStrip = (ViewGroup) tabs.getChildAt(0);
        // e.g. 10 dp at density 2 becomes 20 px.
        int left = DisplayUtil.dip2px(context, leftDip);
        int right = DisplayUtil.dip2px(context, rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 gives every tab the same width; the new params replace
            // whatever the tab had.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
