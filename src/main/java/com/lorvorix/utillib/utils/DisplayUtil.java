/*
 * Converts between dp, sp and px using the given context's display density, rounding to the
 * nearest whole pixel by adding 0.5 before the int cast.
 */
package com.lorvorix.utillib.utils;

import android.content.Context;

/**
 * dp / sp 与 px 的换算，四舍五入到整数像素。
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // e.g. 5 dp at density 1.5 is 7.5 + 0.5 = 8 px; for negative values the cast truncates
        // toward zero instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
