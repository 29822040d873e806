// Stand-in for NetEase NIM UIKit (shipped by NetEase as a source module, not served here): called
// members only.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** The status bar height in pixels (the system's status_bar_height dimen), 0 if it has none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
