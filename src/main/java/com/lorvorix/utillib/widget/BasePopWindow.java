package com.lorvorix.utillib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 1、在styles.xml定义动画
 * 2、定义pop需要填充的布局
 */

public abstract class BasePopWindow extends PopupWindow {

    /**
     * Must be an Activity whenever onSetWindowAlpha() returns true, because setWindowAlpha casts
     * it.
     */
    protected Context mContext;

    /**
     * 初始化
     *
     * @param isMatchParent 高度为match_parent时为true，否则为false
     */
    public BasePopWindow(Context context, boolean isMatchParent) {
        //绑定上下文   具体的View
        mContext = context;
        // The subclass hooks run inside this super constructor, before the subclass's own field
        // initializers. They must not depend on subclass fields.
        View contentView = LayoutInflater.from(mContext).inflate(onSetContentViewId(), null, false);
        setContentView(contentView);
        //绑定子类contentView
        onInitView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//match_parent
        setHeight(isMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        //当前PopupWindow具备动画
        if (onSetAnimationStyleId() != 0) {
            setAnimationStyle(onSetAnimationStyleId());
        }
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable());
        // The Activity window is dimmed to 0.6 at show time, in the show overrides below (the
        // shorter showAsDropDown forms end in the one with gravity). The dismiss listener
        // restores it to 1.
        //设置消失事件监听器
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onSetWindowAlpha())
                    setWindowAlpha(1f);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (onSetWindowAlpha()) {
            setWindowAlpha(0.6f);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (onSetWindowAlpha()) {
            setWindowAlpha(0.6f);
        }
    }

    /**
     * set the alpha of the window behind the PopupWindow
     */
    private void setWindowAlpha(float alpha) {
        // A ClassCastException is thrown if mContext is not an Activity.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 返回xml布局文件的资源id
     * return R.layout.xxx
     */
    protected abstract int onSetContentViewId();

    /**
     * sub init contentview
     */
    protected abstract void onInitView(View contentView);

    /**
     * 返回PopupWindow动画样式的资源id，0表示无动画
     */
    protected abstract int onSetAnimationStyleId();

    /**
     * 是否改变窗口透明度
     *
     * @return true or false
     */
    protected abstract boolean onSetWindowAlpha();
}
