/*
 * Shows the 24-hour-sale list from data the host activity puts into the fragment's arguments,
 * instead of fetching the data itself. onSetUpView creates the list and adapter, which onSetEntry
 * and onRefresh both need. Each load replaces the list contents from the stored response and
 * redraws. canPull lets the host's pull-to-refresh start only when the list is at its top.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.alldaysale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PopularRecommendBean;
import cn.fennevel.jkstore.network.response.GetPopularRecommendDataResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.RefreshDataListener;
import cn.fennevel.jkstore.widget.CheckPullUitl;
import cn.fennevel.jkstore.widget.CheckRefresh;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

/**
 * 功    能：24小时热销的fragment
 */
public class AllDaySaleFragment extends MVPBaseFragment<AllDaySaleContract.View, AllDaySalePresenter> implements AllDaySaleContract.View, CheckRefresh, RefreshDataListener {

    @BindView(R.id.rv_all_day_sale)
    RecyclerView rvAllDaySale;
    private ArrayList<PopularRecommendBean> lists;
    private AllDaySaleAdapter allDaySaleAdapter;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_all_day_sale;
    }


    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        /**设置recyclerView样式*/
        rvAllDaySale.setLayoutManager(new LinearLayoutManager(context));
        /**准备数据及设置adapter*/
        lists = new ArrayList<>();
        allDaySaleAdapter = new AllDaySaleAdapter(context, lists);
        rvAllDaySale.setAdapter(allDaySaleAdapter);
        /**recyclerview'adapter的某个条目被点击了*/
        allDaySaleAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position indexes the same list the adapter draws, so the clicked row's goods id
                // opens that item's detail page.
                String goodsId = lists.get(position).getGoodsId();
                GoodDetailActivity.startActivity(context, goodsId);
            }
        });


    }

    @Override
    protected void onSetEntry() {
        //拿数据
        Bundle arguments = getArguments();
        //如果bundle不为空的话
        if (arguments != null) {
            //直接把bundle中的数据拿出来，然后给recycleview设置数据
            GetPopularRecommendDataResponse response = (GetPopularRecommendDataResponse) arguments.getSerializable("GetPopularRecommendDataResponse");
            // Clearing first means a repeat refresh replaces the rows instead of adding
            // duplicates.
            lists.clear();
            lists.addAll(response.getRecommendArray());
            allDaySaleAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public boolean canPull(int type) {
        boolean canScroll = false;
        // Only type 200, the value the host passes, is checked; any other type returns false.
        switch (type) {
            case 200:
                if (!CheckPullUitl.canChildScrollUp(rvAllDaySale)) {
                    canScroll = true;
                }
                break;
        }
        return canScroll;
    }

    @Override
    public void onRefresh() {
        // Reloads from the arguments the host has just replaced.
        onSetEntry();

    }
}
