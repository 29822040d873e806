/*
 * Draws a vertical strip of letters that share the view's height equally and turns touches into
 * letter picks. onTouchEvent maps the touch Y to an index, stores it in choose, notifies the
 * listener and fills the optional TextView, then invalidates so onDraw paints that letter red and
 * the rest grey. Lifting or cancelling the touch clears choose and hides the TextView.
 */
package cn.fennevel.jkstore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 说明 : 列表右侧的字母索引条。字母竖排平分高度，手指按下或滑过某个字母时回调
 * OnTouchingLetterChangedListener（同一个字母只回调一次），并在 setTextDialog 给的 TextView 里放大显示该字母，
 * 抬起后隐藏。默认字母为 A-Z 加 "#"，可用 setLetters 换成别的（如在前面加 "定"、"热"）。
 */
public class MyLetterView extends View {
    /**
     * Must not be null, since onDraw and onTouchEvent read its length; getLetters hands out this
     * same array.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into letters of the highlighted letter; -1 means none.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public MyLetterView(Context context) {
        this(context, null);
    }

    public MyLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String[] getLetters() {
        return letters;
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
        // Reset because the old index may not exist in the new array, or may point to a different
        // letter there.
        choose = -1;
        invalidate();
    }

    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // Example: 540px high with 27 letters gives 20px slots, so letter i is centred at 20*i +
        // 10.
        float itemHeight = (float) getHeight() / letters.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#D51422") : Color.parseColor("#666666"));
            // Ascent is negative, so subtracting the mean of descent and ascent puts the middle of
            // the glyph, not its baseline, on the slot centre.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return super.onTouchEvent(event);
        }
        // Example: height 540, 27 letters, touch at y=275 gives 13.75, cast to 13, which is N in
        // the default list; a touch below the bottom gives 27 or more and is ignored below.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Covers down, move and any other action; skipping index == choose stops the
                // listener firing again while the finger stays on one letter.
                if (index != choose && index >= 0 && index < letters.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[index]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letters[index]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Consuming every event, including the down, keeps the later move and up events coming to
        // this view.
        return true;
    }
}
