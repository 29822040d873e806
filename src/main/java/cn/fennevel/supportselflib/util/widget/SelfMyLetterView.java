/*
 * A vertical strip of index letters that splits its height evenly among them. The touch Y picks a
 * letter, which is highlighted, reported to the listener and shown in the text dialog; release
 * clears all three. onDraw and onTouchEvent share choose as the single selected index, with -1
 * meaning none. Both use the same slot height, so the drawn letter and the touched letter line up.
 */
package cn.fennevel.supportselflib.util.widget;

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
 * 说明 : 竖排字母索引条。按下或滑过某个字母时回调 OnTouchingLetterChangedListener，
 * 并在 setTextDialog 给的 TextView 里显示该字母，抬起后隐藏。
 */
public class SelfMyLetterView extends View {
    /**
     * 26 letters plus "#" by default. setLetters replaces the array and repaints.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView textDialog;
    /**
     * Index of the highlighted letter, or -1 when no touch is active.
     */
    private int choose = -1;

    public SelfMyLetterView(Context context) {
        this(context, null);
    }

    public SelfMyLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text is centered, so onDraw passes the view's horizontal center as x.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public String[] getLetters() {
        return letters;
    }

    public void setLetters(String[] letters) {
        this.letters = letters;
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
        if (letters.length == 0) return;
        // With height 540 and 27 letters, each slot is 20px, so letter 3 is centered at 70. A
        // third of the text size is added to bring the baseline near that center.
        float itemHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.RED : Color.DKGRAY);
            canvas.drawText(letters[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // y 65 of 540 with 27 letters gives 3.25, which becomes index 3 ("D"). Because the cast
        // truncates toward zero, a y slightly above the top still gives 0; larger overshoots fall
        // out of range and are ignored below.
        int index = letters.length == 0 || getHeight() == 0 ? -1 : (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel always clears the selection, wherever the finger ends.
                choose = -1;
                if (textDialog != null) textDialog.setVisibility(View.INVISIBLE);
                invalidate();
                break;
            default:
                // Down and move both arrive here. The listener fires only when the slot changes,
                // so moving within one letter does not repeat the callback.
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
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
