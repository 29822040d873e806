/*
 * A password field with a trailing eye icon that switches between masked and plain text when
 * tapped. onTouchEvent routes touches: a press and release on the right-hand icon area are
 * consumed, and the release flips the input type, the icon and isSee together. All other touches
 * go to the normal EditText handling.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorvorix.utillib.R;
import com.lorvorix.utillib.utils.DisplayUtil;

public class PasswordEditText extends AppCompatEditText {
    private Drawable currentDrawable;
    private Drawable iconSee;
    private Drawable iconNoSee;
    private boolean isSee; //记录明文显示还是隐藏

    public PasswordEditText(Context context) {
        super(context, null);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        iconSee = ContextCompat.getDrawable(context, R.drawable.icon_see);
        iconSee.setBounds(0, 0, iconSee.getIntrinsicWidth(), iconSee.getIntrinsicHeight());

        iconNoSee = ContextCompat.getDrawable(context, R.drawable.icon_no_see);
        iconNoSee.setBounds(0, 0, iconNoSee.getIntrinsicWidth(), iconNoSee.getIntrinsicHeight());

        setCompoundDrawables(null, null, iconNoSee, null);
        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // currentDrawable is used only to size the touch area, and it keeps pointing at iconSee
        // after every toggle.
        currentDrawable = iconSee;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isIncludeDrawable(event.getX(), event.getY())) {
                    // Consuming the down on the icon keeps the base EditText from handling it,
                    // while the matching up still arrives here.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isIncludeDrawable(event.getX(), event.getY())) {
                    onDrawableClick();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 将光标所在位置不变
     */
    private void onDrawableClick() {
        // Changing the input type can reset the cursor, so its end position is saved here and
        // restored after the toggle.
        int selection = getSelectionEnd();

        if (isSee) {
            setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            setCompoundDrawables(null, null, iconNoSee, null);
            isSee = false;
        } else {
            setInputType(InputType.TYPE_TEXT_VARIATION_NORMAL | InputType.TYPE_CLASS_TEXT);
            setCompoundDrawables(null, null, iconSee, null);
            isSee = true;
        }

        setSelection(selection);
    }

    /**
     * 判断是否点击的是图标
     */
    private boolean isIncludeDrawable(float x, float y) {
        // The hit area reaches inward from the right padding by the icon's intrinsic width plus
        // px2dip of 15. With a 600-wide view, 20 right padding, a 48-wide icon and an extra 10, x
        // must exceed 522. y is not tested.
        int width = currentDrawable.getIntrinsicWidth() + DisplayUtil.px2dip(getContext(), 15);
        int distance = getWidth() - width - getPaddingRight();
        return x > distance;
    }

}
