/*
 * Looks up the platform dimension resource for the status bar height and returns it in px; a
 * lookup that finds no resource id gives 0.
 */
package com.lorvorix.utillib.utils;

import android.content.Context;

/**
 * 状态栏高度（px），取系统的 status_bar_height，取不到时为 0。
 */
public class EaseCommonUtils {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
