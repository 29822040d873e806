/*
 * Draws a stretch of text in its own colour and size on top of a Drawable background, as a span
 * that replaces the text it covers. getSize measures the text at the span's size plus padding on
 * both sides and keeps that width in mSize. draw then uses mSize as the background's width, so
 * getSize must run for this span before draw. Both methods put the Paint's original text size back
 * before returning.
 */
package cn.fennevel.supportselflib.util;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

@SuppressLint("NewApi")
public class SelfBackGroundDrawSpanner extends ReplacementSpan {

    private int textColor;
    private float textSize;
    /**
     * Width from the last getSize call (text plus padding on each side); draw uses it as the
     * background width.
     */
    private int mSize;
    private Drawable drawable;
    private int padding = 5;

    public SelfBackGroundDrawSpanner(Drawable drawable, int textColor,
                                     float textSize,int padding,String text) {
        this.textColor = textColor;
        this.textSize = textSize;
        this.drawable = drawable;
        this.padding = padding;
    }

    public SelfBackGroundDrawSpanner(Drawable drawable, int textColor,
                                     float textSize,int padding) {
        this(drawable,textColor,textSize,padding,null);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        float orginTextSize = paint.getTextSize();
        paint.setTextSize(textSize);
        // Example: text measuring 40 px with padding 5 gives a span 50 px wide.
        mSize = (int) (paint.measureText(text, start, end) + padding * 2);
        paint.setTextSize(orginTextSize);

        return mSize;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        float orginTextsize = paint.getTextSize();
        // These metrics are read before the text size changes, so they describe the surrounding
        // line's font, which the vertical shift below centres on.
        Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
        paint.setTextSize(textSize);
        // Starts at x and runs mSize wide; vertically it reaches 2 px above the span font's ascent
        // and 3 px below its descent, around baseline y.
        Rect rect = new Rect((int) x, (int) (y + paint.ascent() - 2.0F), (int) (mSize + x),
                (int) (y + paint.descent() + 3.0F));
        drawable.setBounds(rect);
        // Moves the canvas by the gap between the background's centre and the line's text
        // centre.
        int transY = drawable.getBounds().centerY()
                - ((pfm.descent + y) + (y + pfm.ascent)) / 2;//计算y方向的位移
        canvas.save();
        canvas.translate(0, -transY);
        drawable.draw(canvas);//绘制图片
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Text starts padding px in from the background's left edge and is drawn on the same
        // shifted canvas as the background.
        canvas.drawText(text, start, end, x + padding,
                y, paint);
        paint.setTextSize(orginTextsize);
        canvas.restore();
    }

}
