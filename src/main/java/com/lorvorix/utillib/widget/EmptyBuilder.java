/*
 * Inflates an empty-state layout once and lets callers fill its title, background, image and
 * action button through chained setters. create then returns that same inflated view. The title
 * and the action button are only made visible by their own setters.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvorix.utillib.R;

public class EmptyBuilder {

    private RelativeLayout llEmptyRoot;
    private TextView tvEmptyTitle;
    private ImageView ivEmptyImage;
    private TextView tvEmptyAction;
    private View emptyView;

    public EmptyBuilder(Context context) {
        // Inflated with a null parent, so the layout's root parameters take effect only once the
        // caller adds the view somewhere.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        llEmptyRoot = (RelativeLayout) emptyView.findViewById(R.id.ll_empty_root);
        tvEmptyTitle = (TextView) emptyView.findViewById(R.id.tv_empty_title);
        ivEmptyImage = (ImageView) emptyView.findViewById(R.id.iv_empty_image);
        tvEmptyAction = (TextView) emptyView.findViewById(R.id.tv_empty_action);
    }

    /**
     * 空视图文字
     */
    public EmptyBuilder setContent(String title, View.OnClickListener l) {
        tvEmptyTitle.setText(title);
        tvEmptyTitle.setVisibility(View.VISIBLE);
        // A null listener leaves any listener set earlier on the title in place.
        if (l != null) tvEmptyTitle.setOnClickListener(l);
        return this;
    }

    /**
     * 背景
     */
    public EmptyBuilder setBackgroundColor(int resid) {
        // The argument goes to setBackgroundResource, so it must be a resource id, not a packed
        // color value.
        llEmptyRoot.setBackgroundResource(resid);
        return this;
    }

    /**
     * 设置按钮
     */
    public EmptyBuilder setAction(String btxt, @DrawableRes int res, View.OnClickListener l) {
        tvEmptyAction.setText(btxt);
        tvEmptyAction.setBackgroundResource(res);
        tvEmptyAction.setGravity(Gravity.CENTER);
        tvEmptyAction.setVisibility(View.VISIBLE);
        // Listeners are optional; the button text and background are applied either way.
        if (l != null) tvEmptyAction.setOnClickListener(l);
        return this;
    }

    /**
     * 图片
     */
    public EmptyBuilder setEmptyImg(@DrawableRes int res, View.OnClickListener l) {
        ivEmptyImage.setImageResource(res);
        if (l != null) ivEmptyImage.setOnClickListener(l);
        return this;
    }

    /**
     * Returns the same instance on every call, so the view can sit in only one parent at a time.
     */
    public View create() {
        return emptyView;
    }
}
