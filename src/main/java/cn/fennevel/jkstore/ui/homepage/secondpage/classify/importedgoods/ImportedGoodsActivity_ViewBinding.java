/*
 * Connects ImportedGoodsActivity's view fields to views found under a source view, and routes
 * clicks on five of them to the activity's onClickView or onClick. The constructor looks up every
 * view at once, so the layout must already be in place and must contain every id listed. unbind
 * reverses this by nulling the fields and detaching the listeners. The five view-holding fields
 * keep the clickable views so that unbind can still reach them after the activity's own fields are
 * cleared.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.widget.MatterFrameLayout;
import cn.fennevel.jkstore.widget.MyLetterView;

import com.lorvorix.utillib.widget.LoopImg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImportedGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private ImportedGoodsActivity target;
    /**
     * Views that carry click listeners, held so that unbind can detach them.
     */
    private View view2131820797;
    private View view2131820816;
    private View view2131820851;
    private View view2131820805;
    private View view2131820812;

    @UiThread
    public ImportedGoodsActivity_ViewBinding(ImportedGoodsActivity target) {
        // Without an explicit source, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImportedGoodsActivity_ViewBinding(ImportedGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the view is missing or of
        // another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        // Each clickable view is found once, cast into the activity's field, stored here for
        // unbind and given a listener that forwards to the activity.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClickView'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131820797 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so rapid
        // taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_setting, "field 'ivTitleSetting' and method 'onClickView'");
        target.ivTitleSetting = Utils.castView(view, R.id.iv_title_setting, "field 'ivTitleSetting'", ImageView.class);
        view2131820816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvTitleTextRight = Utils.findRequiredViewAsType(source, R.id.tv_title_text_right, "field 'tvTitleTextRight'", TextView.class);
        target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
        target.loopImg = Utils.findRequiredViewAsType(source, R.id.loop_img, "field 'loopImg'", LoopImg.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
        target.rvClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_classify_list, "field 'rvClassifyList'", RecyclerView.class);
        target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
        target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyLetterView.class);
        target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
        target.fmMatte = Utils.findRequiredViewAsType(source, R.id.fm_matte, "field 'fmMatte'", MatterFrameLayout.class);
        target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
        // The area and sort rows go to onClick, which toggles the overlay or the sort order; the
        // back, search and top buttons go to onClickView.
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onClick'");
        target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
        view2131820851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onClick'");
        target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        view2131820805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClickView'");
        target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        view2131820812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportedGoodsActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Releases the activity's references to its views; any later use of these fields in the
        // activity sees null.
        target.refreshLayout = null;
        target.tvTitleText = null;
        target.ivTitleBack = null;
        target.ivTitleSetting = null;
        target.tvTitleTextRight = null;
        target.titleRel = null;
        target.loopImg = null;
        target.tvArea = null;
        target.tvSort = null;
        target.abl = null;
        target.rvClassifyList = null;
        target.rvLabel = null;
        target.mlv = null;
        target.tvIndicator = null;
        target.fmMatte = null;
        target.ivArea = null;
        target.llArea = null;
        target.ivSort = null;
        target.llSort = null;
        target.ivTop = null;
        // Listeners are removed from the stored views so the views no longer reference this
        // binding or the activity.
        view2131820797.setOnClickListener(null);
        view2131820797 = null;
        view2131820816.setOnClickListener(null);
        view2131820816 = null;
        view2131820851.setOnClickListener(null);
        view2131820851 = null;
        view2131820805.setOnClickListener(null);
        view2131820805 = null;
        view2131820812.setOnClickListener(null);
        view2131820812 = null;
    }
}
