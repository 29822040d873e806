/*
 * Hides the soft keyboard for an activity's window or shows it for a given EditText, both through
 * the system InputMethodManager.
 */
package com.lorvorix.utillib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏。
 */
public class KeyboardUtil {

    /**
     * 隐藏软键盘（当前焦点所在窗口）
     */
    public static void hideKeywordMethod(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused the decor view still supplies the window token, so hiding works
        // after focus was cleared.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让输入框获得焦点并弹出软键盘；可以在任意线程调用（在界面线程执行）。
     */
    public static void showKeywordMethod(final EditText editText, final Activity activity) {
        if (editText == null || activity == null) return;
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // requestFocus fails on a view that is not focusable in touch mode while the
                // screen is in touch mode, so both flags are set before it.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
