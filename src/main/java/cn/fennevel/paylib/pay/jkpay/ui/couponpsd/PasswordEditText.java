/*
 * An edit text with an eye icon on its right that switches the text between masked and plain. A
 * touch that lands in the icon's strip at the right edge is consumed, and when such a touch lifts,
 * the input type and icon flip while the cursor keeps its position. Other touches go to the normal
 * edit-text handling.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.fennevel.paylib.R;

import com.lorvorix.utillib.utils.DisplayUtil;

public class PasswordEditText extends AppCompatEditText {
    /**
     * Icons swapped in the right compound slot; their bounds are set once in init because
     * setCompoundDrawables needs them.
     */
    private Drawable iconSee,iconNoSee;
    /**
     * True while the text is shown plain; it starts false to match the masked start.
     */
    private boolean isSee;
    /**
     * Used only for its width, to size the touch strip.
     */
    private Drawable currentDrawable;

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

    private void init(Context context){
        iconSee= ContextCompat.getDrawable(context, R.drawable.icon_see);
        iconSee.setBounds(0,0,iconSee.getIntrinsicWidth(),iconSee.getIntrinsicHeight());
        iconNoSee= ContextCompat.getDrawable(context,R.drawable.icon_no_see);
        iconNoSee.setBounds(0,0,iconNoSee.getIntrinsicWidth(),iconNoSee.getIntrinsicHeight());
        setCompoundDrawables(null,null,iconNoSee,null);
        // Starts masked, with the no-see icon.
        setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
        currentDrawable=iconSee;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Consumes the down inside the strip so the edit text does not handle it and the
                // matching up can trigger the toggle.
                if(isIncludeDrawable(event.getX(),event.getY())){
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(isIncludeDrawable(event.getX(),event.getY())){
                    onDrawableClick();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void onDrawableClick(){
        // Saved so the cursor can be put back after the input-type switch.
        int selectionEnd = getSelectionEnd();
        if(isSee){
            setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
            setCompoundDrawables(null,null,iconNoSee,null);
            isSee=false;
        }else{
            setInputType(InputType.TYPE_CLASS_TEXT);
            setCompoundDrawables(null,null,iconSee,null);
            isSee=true;
        }
        setSelection(selectionEnd);
    }

    private boolean isIncludeDrawable(float x,float y){
        // The strip is the icon width plus the DisplayUtil.px2dip(15) margin, measured in from the
        // right padding. For example, a 300-pixel view with a 48-pixel icon, a margin of 10 and
        // right padding of 12 gives rightX 230, so any x above 230 counts as a hit.
        int drawableRight = currentDrawable.getIntrinsicWidth() + DisplayUtil.px2dip(getContext(), 15.0F);
        int rightX=this.getWidth()-drawableRight-getPaddingRight();
        if(x>rightX){
            return true;
        }
        return false;
    }
}
