/*
 * Fills its whole bounds with a light grey rounded rectangle whose corner radius follows the view
 * size.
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
 * 画一块浅灰色圆角矩形的视图（用作分隔块）。
 */
public class ShapeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final RectF rect = new RectF();

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#f2f2f2"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(0, 0, getWidth(), getHeight());
        // The radius is a quarter of the shorter side, e.g. 200 by 80 px gives 20 px corners.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
