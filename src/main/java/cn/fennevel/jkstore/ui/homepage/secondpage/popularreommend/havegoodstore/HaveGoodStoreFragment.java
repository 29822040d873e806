/*
 * Shows a vertical list of stores, each with its goods, taken from a popular-recommendation
 * response passed in the fragment arguments. onSetUpView builds the list and adapter and sends
 * item clicks to the store or goods detail screen. onSetEntry then fills the shared list from the
 * arguments, and onRefresh repeats that same fill. canPull tells the enclosing refresh logic
 * whether the list sits at its top.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.havegoodstore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PopularStoreBean;
import cn.fennevel.jkstore.network.response.GetPopularRecommendDataResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.RefreshDataListener;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.widget.CheckPullUitl;
import cn.fennevel.jkstore.widget.CheckRefresh;

import java.util.ArrayList;

public class HaveGoodStoreFragment extends
        MVPBaseFragment<HaveGoodStoreContract.View, HaveGoodStorePresenter> implements
        HaveGoodStoreContract.View, CheckRefresh, RefreshDataListener {


    @BindView(R.id.rv_good_store)
    RecyclerView rvGoodStore;
    /**
     * Backing list owned here and shared by reference with storeAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<PopularStoreBean> lists;
    private HaveGoodStoreAdapter storeAdapter;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_have_good_store;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        lists = new ArrayList<>();
        rvGoodStore.setLayoutManager(new LinearLayoutManager(context));
        storeAdapter = new HaveGoodStoreAdapter(context, lists);
        rvGoodStore.setAdapter(storeAdapter);
        storeAdapter.setOnItemViewClickListener(new HaveGoodStoreAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClickListener(int doWhat, int groupPosition, int childPosition) {
                // Code 200 opens the goods at childPosition inside store groupPosition, code 100
                // opens the store itself, and any other code is ignored.
                switch (doWhat) {
                    case 200: {
                        GoodDetailActivity.startActivity(context, lists.get(groupPosition)
                                .getStoreGoodsArray().get(childPosition).getGoodsId());
                    }
                    break;
                    case 100: {
                        StoreDetailActivity.startActivity(context, lists.get(groupPosition).getStoreId());
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Needs lists and storeAdapter from onSetUpView to exist first; with no arguments the
        // current list is left as it is.
        Bundle arguments = getArguments();
        if (arguments!=null){
            GetPopularRecommendDataResponse response = (GetPopularRecommendDataResponse) arguments.getSerializable("GetPopularRecommendDataResponse");
            // Clearing first keeps a repeated call, such as one from onRefresh, from appending the
            // same stores twice.
            lists.clear();
            lists.addAll(response.getStoreArray());
            storeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Only type 200 can answer true, and only while the RecyclerView cannot scroll further up;
     * every other type gives false.
     */
    @Override
    public boolean canPull(int type) {
        boolean isTrue = false;
        switch (type) {
            case 200: {
                isTrue = !CheckPullUitl.canChildScrollUp(rvGoodStore);
            }
            break;
        }
        return isTrue;
    }

    /**
     * Refresh makes no new request; it re-reads the same arguments bundle and redraws.
     */
    @Override
    public void onRefresh() {
        onSetEntry();
    }
}
