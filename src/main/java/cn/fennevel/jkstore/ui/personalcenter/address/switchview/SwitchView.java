/*
 * Custom toggle that draws a rounded track and a round knob from one opened flag. Touch events are
 * consumed so that the finger lift reaches performClick. performClick either flips the flag
 * directly or, when a listener is set, only reports the wanted state and leaves the change to the
 * listener calling toggleSwitch. setOpened and toggleSwitch both store the flag and redraw.
 */
package cn.fennevel.jkstore.ui.personalcenter.address.switchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 开关控件：圆角底条加圆形滑块，打开时底条为主题绿、滑块在右。
 * 点击时把“想切换到的状态”通过 OnStateChangedListener 告诉外部（toggleToOn / toggleToOff），
 * 由外部调用 toggleSwitch 真正切换；没有设置监听时点击直接切换。
 */
public class SwitchView extends View {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFE5E5E5;
    private static final int COLOR_KNOB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 51 by 31 dp, e.g. 102 by 62 px at density 2; resolveSize lets an
        // exact parent size, or a smaller limit, win.
        int width = resolveSize((int) (51 * density), widthMeasureSpec);
        int height = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height makes the track's ends semicircles and also serves as the knob's
        // vertical centre.
        float radius = h / 2;
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(COLOR_KNOB);
        // The knob is inset by a sixteenth of the height: at 62 px high, radius 31 minus 3.875
        // gives 27.125.
        float knobRadius = radius - h / 16;
        // On the right the centre sits one radius from the edge, e.g. 102 - 31 = 71 px; on the
        // left it sits at 31 px.
        float cx = opened ? w - radius : radius;
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Returning true for every event, the down included, keeps the rest of the gesture coming
        // to this view; the click fires on finger lift.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (listener == null) {
            toggleSwitch(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return true;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * 直接设置开关状态（不通知监听）
     */
    public void setOpened(boolean opened) {
        this.opened = opened;
        // Redraws so that onDraw picks up the new colour and knob side.
        invalidate();
    }

    /**
     * 切换到指定状态（点击后由监听方调用）
     */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangedListener {
        void toggleToOn(View view);

        void toggleToOff(View view);
    }
}
