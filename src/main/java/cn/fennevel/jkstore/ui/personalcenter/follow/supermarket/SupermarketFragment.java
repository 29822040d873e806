/*
 * Shows a list of followed shops taken from a serialized ConcernShopResponse stored in the
 * fragment arguments under the key "Follow". onSetUpView builds the RecyclerView, the adapter over
 * the shared lists field, the empty view and a click handler that opens the store detail.
 * onSetEntry then fills lists from the arguments, so it relies on onSetUpView having created lists
 * and the adapter first. Pull-to-refresh hands reloading to the hosting FollowActivity, and
 * onRefreshData rereads the arguments. Load-more is turned off.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.supermarket;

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

public class SupermarketFragment extends MVPBaseFragment<SupermarketContract.View, SupermarketPresenter>
        implements SupermarketContract.View, RefreshDataListener,PtrHandler2 {

    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;
    SuperMarketAdapter specialtyAdapter;
    /**
     * This is the same list instance the adapter holds, so it is changed in place with clear and
     * addAll rather than replaced; a new list would not be seen by the adapter.
     */
    private List<ConcernShopBeen> lists;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_specialty;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        swipToRefresh.setPtrHandler(this);
        // REFRESH mode enables only the pull-down gesture, which matches checkCanDoLoadMore always
        // returning false.
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        // Ties the header's last-update label to this fragment object.
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        specialtyAdapter = new SuperMarketAdapter(context, lists);
        rv.setAdapter(specialtyAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));

        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_empty, null);
        specialtyAdapter.setEmptyView(view, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);

        specialtyAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position is used directly as an index into lists, so it must match the
                // adapter's row order.
                StoreDetailActivity.startActivity(context, lists.get(position).getShopId());
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // The hosting activity supplies the response in the arguments; with no arguments the list
        // is left as it was.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ConcernShopResponse response = (ConcernShopResponse) bundle.getSerializable("Follow");
            // Clearing first makes each call replace the shown shops instead of appending
            // duplicates of the same response.
            lists.clear();
            lists.addAll(response.getSupermarketArray());
            specialtyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshData() {
        // Rereads the same arguments bundle, so new data appears only if the host has updated that
        // bundle before calling this.
        onSetEntry();
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // Returning false disables load-more, so the empty onLoadMoreBegin is not expected to run.
        return false;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh is allowed only when the list is scrolled to its top and can be pulled down.
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The header is closed at once and the reload runs in the host. The cast requires this
        // fragment to be hosted by a FollowActivity; any other host throws ClassCastException
        // here.
        swipToRefresh.refreshComplete();
        FollowActivity activity = (FollowActivity) getActivity();
        activity.refreshData();
    }
}
