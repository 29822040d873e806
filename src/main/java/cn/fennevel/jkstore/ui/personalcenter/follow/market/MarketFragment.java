/*
 * Lists the followed shops shown on the third tab, taken from the response's shopping array.
 * FollowActivity puts the whole response in this fragment's arguments under "Follow". onSetEntry,
 * also reached through onRefreshData, copies that array into the list the adapter holds and
 * redraws. Pull-down only asks the activity to reload, load-more is switched off, and tapping a
 * row opens store details for that row's shop ID.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.market;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ConcernShopBeen;
import cn.fennevel.jkstore.network.response.ConcernShopResponse;
import cn.fennevel.jkstore.ui.personalcenter.coupons.RefreshDataListener;
import cn.fennevel.jkstore.ui.personalcenter.follow.FollowActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商场
 */
public class MarketFragment extends MVPBaseFragment<MarketContract.View, MarketPresenter> implements
    MarketContract.View, RefreshDataListener, PtrHandler2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    MarketAdapter specialtyAdapter;
    /**
     * The adapter receives this same list object, so it is changed in place (cleared and refilled)
     * rather than replaced.
     */
    private List<ConcernShopBeen> lists;
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_specialty;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        swipToRefresh.setPtrHandler(this);
        // Only pull-down refresh is enabled; pulling up does nothing.
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        // The list must exist before the adapter is built, because the adapter is given this
        // instance.
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        specialtyAdapter = new MarketAdapter(context, lists);
        rv.setAdapter(specialtyAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_empty, null);
        specialtyAdapter.setEmptyView(view, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        specialtyAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the same list the adapter draws, so row n opens the shop at
                // lists[n].
                StoreDetailActivity.startActivity(context, lists.get(position).getShopId());
            }
        });
    }

    @Override
    protected void onSetEntry() {
        Bundle arguments = getArguments();
        // Arguments stay null until the activity's first successful load, and the list then stays
        // empty.
        if (arguments != null) {
            ConcernShopResponse concernShopResponse = (ConcernShopResponse) arguments.getSerializable("Follow");
            lists.clear();
            // This page takes only the shopping array; the other pages take other arrays from the
            // same response.
            lists.addAll(concernShopResponse.getShoppingArray());
            specialtyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshData() {
        onSetEntry();
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // Returning false means load-more never starts, which is why onLoadMoreBegin is empty.
        return false;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh is allowed only when the list is scrolled to the top and can be pulled further
        // down.
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The header is dismissed at once. The new data arrives later through the activity's
        // concernShopSuccess, which calls onRefreshData on the visible page.
        swipToRefresh.refreshComplete();
        // The cast requires this fragment to be hosted by FollowActivity.
        FollowActivity activity = (FollowActivity) getActivity();
        activity.refreshData();
    }
}
