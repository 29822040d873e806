/*
 * Builds, entirely in code, a centred grey hint line used as a footer on the product detail
 * screen, with no layout XML.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import cn.fennevel.jkstore.R;

/**
 * 商品详情底部上拉时露出的提示：继续上拉进入图文详情（GoodDetailActivity.toNext）
 */
public class ToNextFooterView extends TextView {

    public ToNextFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 15dp to pixels for the current screen; at density 2.0 this gives 30.0 and the
        // int cast keeps 30, while at 1.5 it gives 22.5 and the cast drops it to 22.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        // The size is in SP, so it follows the user's font-scale setting, unlike the DP padding.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(ContextCompat.getColor(context, R.color.cl_999999));
        setText("继续拖动，查看图文详情");
    }
}
