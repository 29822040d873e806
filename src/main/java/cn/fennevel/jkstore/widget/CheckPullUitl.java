/*
 * Tells whether a view can still scroll toward its top.
 */
package cn.fennevel.jkstore.widget;

import android.view.View;

/**
 * 说明 : 下拉刷新时判断列表能否继续向上滚动（不能时才算滑到了顶部，可以下拉）
 */
public class CheckPullUitl {

    /**
     * @return true 表示列表还能向上滚动（没有到顶）
     */
    public static boolean canChildScrollUp(View view) {
        // A negative direction tests upward scrolling.
        return view.canScrollVertically(-1);
    }
}
