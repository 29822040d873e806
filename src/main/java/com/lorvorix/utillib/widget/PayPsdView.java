/*
 * Stores the entered characters in a StringBuilder and draws them as dots in a six-cell bordered
 * box. input and delete are package-private, so same-package code such as PsdSoftKeyBoard drives
 * them, and each change calls invalidate to redraw.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 六位支付密码的显示框：由 PsdSoftKeyBoard 输入，每输入一位画一个圆点；
 * 输满六位时把密码交给 OnPsdInputEnoughListener（再输入不起作用，删除后可重输）。
 */
public class PayPsdView extends View {
    private static final int PSD_LENGTH = 6;
    /**
     * In px, not dp, so the dot size does not follow screen density.
     */
    private static final int DOT_RADIUS = 10;
    private final StringBuilder psd = new StringBuilder();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint insidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPsdInputEnoughListener onPsdInputEnoughListener;

    public PayPsdView(Context context) {
        this(context, null);
    }

    public PayPsdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.parseColor("#cccccc"));
        borderPaint.setStrokeWidth(2);
        insidePaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.parseColor("#333333"));
        setClickable(true);
    }

    public void setOnPsdInputEnoughListener(OnPsdInputEnoughListener onPsdInputEnoughListener) {
        this.onPsdInputEnoughListener = onPsdInputEnoughListener;
    }

    /**
     * 键盘输入一位数字
     */
    void input(String number) {
        // A full box ignores further input, so the listener fires once per fill; deleting a
        // character and typing again fires it again.
        if (psd.length() >= PSD_LENGTH) return;
        psd.append(number);
        invalidate();
        // Checked after appending and invalidating, and the listener gets a String copy rather
        // than the builder.
        if (psd.length() == PSD_LENGTH && onPsdInputEnoughListener != null) {
            onPsdInputEnoughListener.onPsdInputEnough(psd.toString());
        }
    }

    /**
     * 键盘删除最后一位
     */
    void delete() {
        // Deleting from an empty box does nothing.
        if (psd.length() == 0) return;
        psd.deleteCharAt(psd.length() - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The border paint fills the whole rect, then the white rect inset by 2 px covers its
        // middle, leaving a 2 px frame.
        canvas.drawRoundRect(new RectF(0, 0, width, height), 5, 5, borderPaint);
        canvas.drawRoundRect(new RectF(2, 2, width - 2, height - 2), 5, 5, insidePaint);
        for (int i = 1; i < PSD_LENGTH; i++) {
            // Dividers sit at each sixth of the width, e.g. width 600 gives lines at 100, 200,
            // 300, 400 and 500.
            float x = width * i / (float) PSD_LENGTH;
            canvas.drawLine(x, 0, x, height, borderPaint);
        }
        float cell = width / (float) PSD_LENGTH;
        for (int i = 0; i < psd.length(); i++) {
            // Each dot is centred in its cell, e.g. cells of 100 put dots at x = 50, 150 and so
            // on, vertically at half the height.
            canvas.drawCircle(cell * i + cell / 2, height / 2f, DOT_RADIUS, dotPaint);
        }
    }

    public interface OnPsdInputEnoughListener {
        void onPsdInputEnough(String psd);
    }
}
