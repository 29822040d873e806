/*
 * Builds a 4-by-3 grid of TextView keys in its constructor and forwards each tap to the bound
 * PayPsdView, appending a digit or, for the delete label, removing the last one. Taps while no
 * PayPsdView is bound are ignored.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码数字键盘：1~9、0 和删除键，按键输入到绑定的 PayPsdView。
 */
public class PsdSoftKeyBoard extends LinearLayout {
    private static final String DELETE = "删除";
    /**
     * Read row by row, three per row; the blank entry fills the bottom-left cell of the last row.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
    private PayPsdView payPsdView;

    public PsdSoftKeyBoard(Context context) {
        this(context, null);
    }

    public PsdSoftKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#d2d5db"));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Every third key starts a new row, so row is set at i = 0 before its first use; each
            // row is 50 dp high.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            }
            final String key = KEYS[i];
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            keyView.setTextColor(Color.parseColor("#333333"));
            // The blank key is transparent and gets no click listener, so it neither shows nor
            // reacts.
            keyView.setBackgroundColor(key.isEmpty() ? Color.TRANSPARENT : Color.WHITE);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            // Zero width with weight 1 splits each row into equal thirds; the 1 px margins let the
            // grey background show as grid lines between white keys.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(1, 1, 1, 1);
            row.addView(keyView, lp);
        }
    }

    public void bindPayPsdView(PayPsdView payPsdView) {
        this.payPsdView = payPsdView;
    }

    private void onKey(String key) {
        if (payPsdView == null) return;
        // The delete key is told apart by its label text, so the label and this check share the
        // DELETE constant.
        if (DELETE.equals(key)) {
            payPsdView.delete();
        } else {
            payPsdView.input(key);
        }
    }
}
