/*
 * A ScrollView subclass that adds no behaviour; both constructors only forward to ScrollView.
 */
package cn.fennevel.jkstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 说明 : 评价详情页的滚动容器（弹窗出现时整体调暗用 setAlpha）
 */
public class MyScrollview extends ScrollView {

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
