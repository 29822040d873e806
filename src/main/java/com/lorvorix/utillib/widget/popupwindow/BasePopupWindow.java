/*
 * Base for popups built from a layout resource. Each resource constructor inflates the layout,
 * sizes and measures it, and makes the popup focusable and closable by a touch outside it. It then
 * calls the subclass's setUpView to bind views. The show overloads first dim the host activity
 * window to the given alpha, and the dismiss listener resets it to 1; dimming only happens when
 * the context is an Activity. Subclasses report results through the stored PopCallback.
 */
package com.lorvorix.utillib.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow {

    protected Context context;
    protected Activity activity;
    protected View contentView;
    /**
     * Called last in the resource constructors, before subclass field initializers run, so it may
     * use contentView and getView but not subclass fields set by initializers.
     */
    protected abstract void setUpView();

    protected PopCallback myCallback;

    public void setPopCallback(PopCallback myCallback){
        this.myCallback=myCallback;
    }

    public BasePopupWindow(Context context, @LayoutRes int layoutId) {
        super();
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with a null parent leaves the root without layout params, so they are set here
        // before measuring.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero specs mean UNSPECIFIED, so the measured size is the content's natural size, which
        // getMeasureWidth and getMeasureHeight expose before showing, e.g. to compute offsets.
        contentView.measure(0, 0);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlpha(1f);
            }
        });
        // Together with setOutsideTouchable, the background lets a touch outside the popup dismiss
        // it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        setUpView();
    }

    public BasePopupWindow(Context context, @LayoutRes int layoutId, int width, int height) {
        super();
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        contentView.measure(0, 0);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlpha(1f);
            }
        });
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        setUpView();
    }

    public int getMeasureWidth() {
        return contentView.getMeasuredWidth();
    }

    public int getMeasureHeight() {
        return contentView.getMeasuredHeight();
    }

    /**
     * Skips all setup: context, activity and contentView stay null, setUpView never runs, no
     * dismiss listener is set, and changeWindowAlpha does nothing.
     */
    public BasePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Dims the activity window behind the popup; alpha runs from 0 to 1, e.g. 0.5f shows the
     * activity at half opacity.
     */
    public void changeWindowAlpha(float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            activity.getWindow().setAttributes(lp);
        }
    }

    protected <Z extends View> Z getView(@IdRes int viewId) {
        return getContentView().findViewById(viewId);
    }

    public interface PopCallback {
        public void onSuccess(Object result);

        public void onCancel(Object result);
    }

    public void showAsDropDown(View anchor, float scale) {
        changeWindowAlpha(scale);
        super.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff, float scale) {
        changeWindowAlpha(scale);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity, float scale) {
        changeWindowAlpha(scale);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void showAtLocation(View parent, int gravity, int x, int y, float scale) {
        changeWindowAlpha(scale);
        super.showAtLocation(parent, gravity, x, y);
    }

}
