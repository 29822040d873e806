/*
 * Connects a HotMarketActivity to its layout. The constructor looks up six views under a root,
 * stores them in the activity's fields and routes back-icon taps to onClick; unbind reverses all
 * of this. The root defaults to the window's decor view, so the content view must be set before
 * binding. Construction comes first, and unbind may run only once.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.hotmarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

/**
 * Binds HotMarketActivity's fields and its back-icon click handler to views found under the given
 * root.
 */
public class HotMarketActivity_ViewBinding implements Unbinder {
    private HotMarketActivity target;

    /**
     * Keeps the back-icon view so unbind can detach its listener after the activity's field is
     * cleared.
     */
    private View view2131820864;

    @UiThread
    public HotMarketActivity_ViewBinding(HotMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotMarketActivity_ViewBinding(final HotMarketActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_title_back is absent; the description names the field and method in that
        // error.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131820864 = view;
        // Taps go through ButterKnife's debouncing listener, which drops further taps until the
        // pending one is handled. The anonymous class captures target, keeping the activity
        // reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // These views need only a lookup and a type check. A missing or wrongly typed view throws
        // here, leaving the earlier fields already set.
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.ivTitleSetting = Utils.findRequiredViewAsType(source, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
        target.tvTitleTextRight = Utils.findRequiredViewAsType(source, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
        target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotMarketActivity target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to these views.
        target.tvTitleText = null;
        target.ivTitleBack = null;
        target.ivTitleSetting = null;
        target.tvTitleTextRight = null;
        target.titleRel = null;
        target.img = null;

        // Detaching the listener removes the last link from the view back to the activity.
        view2131820864.setOnClickListener(null);
        view2131820864 = null;
    }
}
