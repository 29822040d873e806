/*
 * Binds PlatFormNoticeActivity's title and notice list fields to views found by id, and routes
 * taps on the back button to the activity's onClick. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and the click listener and may succeed only once.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class PlatFormNoticeActivity_ViewBinding implements Unbinder {

    private PlatFormNoticeActivity target;

    private View ivTitleBackView;

    @UiThread
    public PlatFormNoticeActivity_ViewBinding(PlatFormNoticeActivity target) {
        // Uses the activity's whole window as the root in which the views are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatFormNoticeActivity_ViewBinding(PlatFormNoticeActivity target, View source) {
        this.target = target;

        // Required lookups: the description string names the field in the error raised when the
        // view is absent or of the wrong type.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        ivTitleBackView = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PlatFormNoticeActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitleText = null;
        target.rvNotice = null;

        // Removing the listener drops the click callback, which holds a reference to the activity.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;

    }
}
