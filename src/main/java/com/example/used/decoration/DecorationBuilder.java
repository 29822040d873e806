/*
 * Writes settings straight into the package-private fields of a given GridDecoration, and
 * builder() returns that same object. Nothing is copied, so later changes apply on the next layout
 * or draw, and two builders on one decoration share its state.
 */
package com.example.used.decoration;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

/**
 * 分割线的设置: DecorationBuilder.Builder(decoration).setXxx(...).builder() 得到设置好的分割线
 */
public class DecorationBuilder {
    private final GridDecoration decoration;

    private DecorationBuilder(GridDecoration decoration) {
        this.decoration = decoration;
    }

    /**
     * Each call wraps the decoration passed in; it does not create one.
     */
    public static DecorationBuilder Builder(GridDecoration decoration) {
        return new DecorationBuilder(decoration);
    }

    /** LinearLayoutManager.VERTICAL / HORIZONTAL, 其他值横竖都画 */
    public DecorationBuilder setOrientation(int orientation) {
        decoration.orientation = orientation;
        return this;
    }

    /** 线宽, px */
    public DecorationBuilder setDividerWidth(int dividerWidth) {
        decoration.dividerWidth = dividerWidth;
        return this;
    }

    public DecorationBuilder setTopLine(boolean topLine) {
        decoration.topLine = topLine;
        return this;
    }

    /** @param colorRes 颜色资源 */
    public DecorationBuilder setDividerColor(int colorRes) {
        // Takes a color resource id, not a color value, and resolves it with the decoration's
        // context.
        decoration.paint.setColor(ContextCompat.getColor(decoration.context, colorRes));
        return this;
    }

    public RecyclerView.ItemDecoration builder() {
        return decoration;
    }
}
