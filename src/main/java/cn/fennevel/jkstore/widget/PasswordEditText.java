/*
 * Password field whose right edge toggles between masked and plain text. It starts masked, with
 * iconNoSee on the right. A touch whose x falls in a zone as wide as the icon plus a margin, left
 * of the right padding, is kept from the base class, and its release runs onDrawableClick. That
 * method swaps the transformation and the icon and restores the caret. Touches elsewhere, and all
 * other actions, go to the base class.
 */
package cn.fennevel.jkstore.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.utils.DisplayUtil;

public class PasswordEditText extends AppCompatEditText {

    private Drawable iconSee;
    private Drawable iconNoSee;
    private Drawable currentDrawable;
    private boolean isSee;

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
        // Bounds must be set because setCompoundDrawables draws each drawable at its own bounds.
        iconSee.setBounds(0, 0, iconSee.getIntrinsicWidth(), iconSee.getIntrinsicHeight());
        iconNoSee = ContextCompat.getDrawable(context, R.drawable.icon_no_see);
        iconNoSee.setBounds(0, 0, iconNoSee.getIntrinsicWidth(), iconNoSee.getIntrinsicHeight());
        this.setCompoundDrawables(null, null, iconNoSee, null);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        // currentDrawable only supplies the width that isIncludeDrawable uses for the hit zone.
        currentDrawable = iconSee;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flag = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (isIncludeDrawable(event.getX(), event.getY())) {
                    onDrawableClick();
                } else {

                    flag = super.onTouchEvent(event);
                }
                break;

            case MotionEvent.ACTION_DOWN:
                // Returning true for a down in the zone keeps the rest of the gesture coming to
                // this view, without passing the down to the base class.
                if (isIncludeDrawable(event.getX(), event.getY())) {
                    flag = true;
                } else {

                    flag = super.onTouchEvent(event);
                }
                break;


            default:
                flag = super.onTouchEvent(event);
                break;
        }
        return flag;
    }

    private void onDrawableClick() {
        // Saved and restored because switching the transformation method can reset the selection.
        int selectionStart = this.getSelectionEnd();
        if (isSee) {
            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.setCompoundDrawables(null, null, iconNoSee, null);
            isSee=false;
        } else {
            this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.setCompoundDrawables(null, null, iconSee, null);
            isSee=true;
        }
        this.setSelection(selectionStart);
    }

    private boolean isIncludeDrawable(float x, float y) {

        // Suppose a width of 600, an icon width of 48, px2dip giving 5 and a padding of 20: the
        // boundary is 600-53-20=527, so x=530 hits and x=500 does not; y is never checked.
        int perHeight = currentDrawable.getIntrinsicWidth() + DisplayUtil.px2dip(getContext(), 15);

        int drawBackX =  this.getWidth()- perHeight- this.getPaddingRight();

        if(x>drawBackX){
            return true;
        }
        return false;
    }
}
