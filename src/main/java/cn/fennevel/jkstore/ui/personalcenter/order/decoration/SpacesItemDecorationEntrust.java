/*
 * Base for the delegates SpacesItemDecoration picks. It stores the spacing and builds the divider
 * drawable from the color, and leaves onDraw and getItemOffsets to subclasses. Its fields are
 * protected so subclasses read them directly.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * SpacesItemDecoration 按布局管理器委托给的实现：leftRight/topBottom 为留出的间隔，
 * mColor 不为 0 时用它画间隔（mDivider），为 0 时只留空。
 */
public abstract class SpacesItemDecorationEntrust {
    protected int leftRight;
    protected int topBottom;
    protected Drawable mDivider;

    public SpacesItemDecorationEntrust(int leftRight, int topBottom, int mColor) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // Otherwise mDivider stays null, and LinearEntrust.onDraw checks for that before drawing
        // anything.
        if (mColor != 0) {
            mDivider = new ColorDrawable(mColor);
        }
    }

    public abstract void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state);

    public abstract void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);
}
