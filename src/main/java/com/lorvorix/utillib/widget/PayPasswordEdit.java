/*
 * Draws a fixed six-cell box for a payment code and shows one filled dot per entered character in
 * place of the text. onDraw does not call the superclass, so the typed text and the cursor are
 * never painted. Each frame it paints the border, the inner background, the dividers and the dots,
 * each layer over the last. onTextChanged stores the length and onFocusChanged recolors the border
 * and dividers, and both request a redraw.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * 输入支付密码的EditText
 */

public class PayPasswordEdit extends AppCompatEditText {
    private static final int DEFAULT_PASSWORD_LENGHT = 6; //默认密码位数
    private static final int DEFAULT_PASSWORD_SIZE = 10; //默认密码大小
    private static final int DEFAULT_BOARD_WIDTH = 2;   //默认边框宽度
    private static final int DEFAULT_BOARD_RADIUS = 5;  //默认边框圆角

    private int TextLength;

    private Paint passwordPaint; //密码画笔
    private Paint borderPaint;  //边框画笔
    private Paint insidePaint;    //内部背景色画笔
    private Paint linePaint; //分割线画笔

    private int width;  //控件的宽
    private int height; //控件的高

    public PayPasswordEdit(Context context) {
        super(context);
        init();
    }

    public PayPasswordEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPasswordEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

        passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        insidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint.setStrokeWidth(DEFAULT_BOARD_WIDTH);
        // The border is a filled rounded rectangle, and the inner fill later covers all of it
        // except a 2-pixel rim.
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.parseColor("#cccccc"));

        insidePaint.setStyle(Paint.Style.FILL);
        insidePaint.setColor(Color.parseColor("#ffffff"));

        linePaint.setStrokeWidth(DEFAULT_BOARD_WIDTH);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.parseColor("#cccccc"));

        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(Color.parseColor("#333333"));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawing helpers read these fields, so they must be refreshed before any of them
        // runs.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        drawBoard(canvas);
        drawInside(canvas);
        drawLine(canvas);
        drawPassword(canvas);

    }

    //绘制边框
    private void drawBoard(Canvas canvas) {
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, DEFAULT_BOARD_RADIUS, DEFAULT_BOARD_RADIUS, borderPaint);
    }

    //绘制内部背景色
    private void drawInside(Canvas canvas) {
        RectF rect = new RectF(0, 0, width, height);
        // Insetting by 2 on each side leaves the border fill visible as a rim as wide as
        // DEFAULT_BOARD_WIDTH.
        RectF rectIn = new RectF(rect.left + 2, rect.top + 2, rect.right - 2, rect.bottom - 2);
        canvas.drawRoundRect(rectIn, 5, 5, insidePaint);
    }

    //画分割线
    private void drawLine(Canvas canvas) {

        for (int i = 1; i < DEFAULT_PASSWORD_LENGHT; i++) {
            // This is computed in int arithmetic before widening to float; for width 600 the five
            // lines fall at x 100, 200, 300, 400 and 500.
            float lineX = width * i / DEFAULT_PASSWORD_LENGHT;
            float startY = 0;
            float stopX = lineX;
            float stopY = height;
            canvas.drawLine(lineX, startY, stopX, stopY, linePaint);
        }

    }

    //画密码
    private void drawPassword(Canvas canvas) {

        float cy = height / 2;
        // Both values use integer division; for a 600 by 90 view, cy is 45 and cr is 50, which is
        // half a cell width.
        float cr = width / DEFAULT_PASSWORD_LENGHT / 2;

        //画实心圆
        for (int i = 0; i < TextLength; i++) {
            // Each dot sits at the centre of cell i, so with width 600 the centres are 50, 150,
            // 250 and so on. Each is drawn with a fixed 10-pixel radius.
            float cx = width * i / DEFAULT_PASSWORD_LENGHT + cr;
            canvas.drawCircle(cx, cy, DEFAULT_PASSWORD_SIZE, passwordPaint);
        }

    }



    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        TextLength = text.toString().length();
        invalidate();

    }

    /**
     * EditText失去或者获取焦点时回调
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            borderPaint.setColor(Color.parseColor("#e8382f"));
            linePaint.setColor(Color.parseColor("#e8382f"));
            invalidate();

        } else {
            borderPaint.setColor(Color.parseColor("#cccccc"));
            linePaint.setColor(Color.parseColor("#cccccc"));
            invalidate();
        }


    }

    /**
     * 选中项改变时回调
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (selStart == selEnd) {
            // Only a collapsed caret is moved to the end of the text; a ranged selection is left
            // as it is.
            setSelection(getText().length());
        }

    }

}
