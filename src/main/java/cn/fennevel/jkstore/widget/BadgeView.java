/*
 * A TextView styled in code as a small red rounded label with white, centered, 10sp text.
 */
package cn.fennevel.jkstore.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 说明 : 角标（未读消息数、待付款订单数等）：红底白字的圆角小标签，文字由调用者 setText（如 "3"、"99+"），
 * 显示或隐藏用 setVisibility。
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#D51422"));
        // The 8dp radius is half of the 16dp minimum height, so at the minimum 16 by 16dp size the
        // badge is a circle, and wider text gives a pill with round ends. For example, at density
        // 3 that is a 24px radius and a 48px minimum size.
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
        int padding = (int) (4 * density);
        // Padding is horizontal only, 4dp on each side, so longer text widens the badge sideways.
        setPadding(padding, 0, padding, 0);
    }
}
