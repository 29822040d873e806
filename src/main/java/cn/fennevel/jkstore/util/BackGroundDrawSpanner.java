/*
 * Replaces a span of text with the same text drawn over a background drawable, using its own text
 * color and size instead of the paint's. getSize measures the text at the span's size, adds
 * padding on both sides and stores the width in mSize. draw then uses mSize as the drawable's
 * right edge, so getSize must run before draw. Both methods put the paint's original text size
 * back before returning.
 */
package cn.fennevel.jkstore.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

public class BackGroundDrawSpanner extends ReplacementSpan {
    private Drawable drawable;
    /**
     * The default of 5 is replaced by every constructor, since the four-argument one delegates to
     * the five-argument one.
     */
    private int padding = 5;
    /**
     * Width from the latest getSize call, read by draw for the background's right edge.
     */
    private int mSize;
    private int textColor;
    private float textSize;

    /**
     *
     * @param drawable  背景
     * @param color   文字的颜色
     * @param textSize  文字的大小
     * @param padding   文字两边的内边距，用来与背景区分
     * @param text  drawable对应的文字
     */
    public BackGroundDrawSpanner(Drawable drawable, int color, float textSize, int padding, String text) {
        // The text argument is never stored, and the four-argument constructor passes null for it.
        this.textColor = color;
        this.textSize = textSize;
        this.drawable = drawable;
        this.padding = padding;
    }

    public BackGroundDrawSpanner(Drawable drawable, int color, float textSize, int padding) {
        this(drawable, color, textSize, padding,null);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        float textsize = paint.getTextSize();
        paint.setTextSize(textSize);
        // Example: text measuring 40 px with padding 5 gives mSize 50.
        mSize = (int) (paint.measureText(text, start, end) + padding * 2);
        paint.setTextSize(textsize);
        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float textsize = paint.getTextSize();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        paint.setTextSize(textSize);
        // The background runs from x to x + mSize across, and from 2 px above the ascent to 3 px
        // below the descent around baseline y, measured at the span's own text size.
        Rect oval = new Rect((int) x, (int) (y + paint.ascent() - 2), (int) (mSize + x), (int) (y + paint.descent() + 3));
        drawable.setBounds(oval);

        //这句是用来修正drawable的位置的，
        int transY = drawable.getBounds().centerY() - (y + fm.descent + y + fm.ascent) / 2;

        // transY is the gap between the background's vertical center and the line's text center,
        // measured with fm captured at the original size. Translating by -transY shifts the
        // background and text together so they line up with that center.
        canvas.save();
        canvas.translate(0, -transY);
        drawable.draw(canvas);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The text starts padding px right of x so it sits inside the background.
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setTextSize(textsize);
        canvas.restore();
    }
}
