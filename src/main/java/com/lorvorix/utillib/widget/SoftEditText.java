/*
 * Reports a back-key release to an OnSoftDismissListener before the input method handles it,
 * passing this view.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * 输入框：软键盘显示时按返回键收起键盘，会通知 OnSoftDismissListener。
 */
public class SoftEditText extends AppCompatEditText {
    private OnSoftDismissListener onSoftDismissListener;

    public SoftEditText(Context context) {
        super(context);
    }

    public SoftEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoftEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSoftDismissListener(OnSoftDismissListener onSoftDismissListener) {
        this.onSoftDismissListener = onSoftDismissListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is matched, so one back press notifies once rather than on both down and
        // up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onSoftDismissListener != null) {
            onSoftDismissListener.onSoftDismiss(this);
        }
        // The event is always passed on to super, so the input method still gets the back key as
        // usual.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnSoftDismissListener {
        void onSoftDismiss(View view);
    }
}
