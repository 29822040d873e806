/*
 * Shows the user's browsing footprint as goods grouped by the day they were viewed, in a
 * three-column grid. onSetEntry and pull-to-refresh both ask the presenter for footmarks using the
 * login token. The presenter answers through getFootMarkSuccess, which rebuilds lists as
 * FootmarkBean groups that the adapter reads. Tapping a child item opens that goods' detail page.
 * Load-more is turned off.
 */
package cn.fennevel.jkstore.ui.personalcenter.footprint;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.GetFootMarkBean;
import cn.fennevel.jkstore.network.response.GetFootMarkResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootprintActivity extends MVPBaseActivity<FootprintContract.View, FootprintPresenter>
        implements FootprintContract.View, PtrHandler2 {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;
    FootprintAdapter adapter;
    /**
     * Holds one FootmarkBean per distinct day label, in the order each day first appears in the
     * response. The adapter holds this same instance, so it is only ever mutated in place.
     */
    List<FootmarkBean> lists;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("足迹");
        swipToRefresh.setPtrHandler(this);
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FootprintAdapter(this, lists);
        rv.setAdapter(adapter);

        adapter.setOnChildClickListener(new MyGroupAdapter.OnChildClickListener() {
            @Override
            public void onChildClickListener(int groupPosition, int childPosition) {
                // groupPosition picks the day group in lists, and childPosition picks the goods
                // within that group's child list.
                GoodDetailActivity.startActivity(context,
                        lists.get(groupPosition).getGetFootMarkBeen().get(childPosition).getGoodsId());
            }
        });

        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("暂无足迹", null);
        builder.setEmptyImg(R.drawable.non_collect, null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
    }

    @Override
    protected void onSetEntry() {
        // The token is passed as the userId argument of getFootMark.
        presenterImpl.getFootMark(StartApp.getToken());
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finishActivity();
    }

    @Override
    public void getFootMarkSuccess(GetFootMarkResponse response) {
        lists.clear();
        // Maps a day label to its group, so each item finds its group by lookup while lists keeps
        // the first-seen order. For example, items viewed on days X, Y, X leave lists as [X with
        // two goods, Y with one], with X first.
        Map<String, FootmarkBean> map = new HashMap<>();
        for (GetFootMarkBean getFootMarkBean : response.getFootmarkArray()) {
            // The pattern keeps only the year, month and day fields, so every scan from the same
            // day yields the same key whatever its time of day.
            String timestr = TimeUtil.timeStamp2DateEx2(getFootMarkBean.getScanTime(), "yyyy年MM月dd日");
            FootmarkBean footmarkBean = null;
            if (map.containsKey(timestr)) {
                footmarkBean = map.get(timestr);
            } else {
                footmarkBean = new FootmarkBean();
                footmarkBean.setTime(timestr);
                lists.add(footmarkBean);
                map.put(timestr, footmarkBean);
            }
            // Ensures the group has a child list before the first add, in case a new FootmarkBean
            // starts with none.
            if (footmarkBean.getGetFootMarkBeen() == null) {
                footmarkBean.setGetFootMarkBeen(new ArrayList<>());
            }
            footmarkBean.getGetFootMarkBeen().add(getFootMarkBean);
        }
        // An empty response leaves lists empty, so the adapter has no groups to show.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return false;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The header is released immediately; the reload then goes through the presenter, which
        // shows its own loading indicator.
        swipToRefresh.refreshComplete();
        presenterImpl.getFootMark(StartApp.getToken());
    }
}
