/*
 * Shows the collected goods grouped by how long ago each item was collected. CollectionActivity
 * passes a GetCollectResponse in the arguments and calls onSetEntry. setdata then sorts the goods
 * into three time buckets, using the server time as "now", and refills the list the adapter
 * already holds. Pull-to-refresh ends the indicator at once and asks the hosting
 * CollectionActivity to reload. Tapping a goods item opens its detail page by goods ID.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CollectGoodsArrayBean;
import cn.fennevel.jkstore.network.response.GetCollectResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.personalcenter.collection.CollectGoodsArray;
import cn.fennevel.jkstore.ui.personalcenter.collection.CollectionActivity;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏宝贝
 */
public class GoodsCollFragment extends MVPBaseFragment<GoodsCollContract.View, GoodsCollPresenter> implements GoodsCollContract.View, PtrHandler2 {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;

    GoodsCollAdapter goodsCollAdapter;
    List<CollectGoodsArrayBean> one;
    List<CollectGoodsArrayBean> two;
    List<CollectGoodsArrayBean> three;
    private List<CollectGoodsArray> lists;

    public GoodsCollFragment() {
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_collection_goods;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        swipToRefresh.setPtrHandler(this);
        // Refresh-only mode, which matches checkCanDoLoadMore returning false.
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        swipToRefresh.setLastUpdateTimeRelateObject(this);

        lists = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter keeps this same list instance. setdata clears and refills it in place, so it
        // must never be replaced with a new list.
        goodsCollAdapter = new GoodsCollAdapter(context, lists);
        goodsCollAdapter.setOnItemViewDoClickListener(new GoodsCollAdapter.OnItemViewDoClickListener() {
            @Override
            public void onItemViewClick(int doWhat, int groupPosition, int childPosition) {
                switch (doWhat) {
                    case TO_DETAIL:

                        // Indexes the group's goods list with the child position that the clicking
                        // holder reported.
                        List<CollectGoodsArrayBean> lists1 = lists.get(groupPosition).getLists();
                        CollectGoodsArrayBean collectGoodsArrayBean = lists1.get(childPosition);
                        GoodDetailActivity.startActivity(GoodsCollFragment.this.context, collectGoodsArrayBean.getGoodsId());
                        break;
                }
            }
        });

        EmptyBuilder emptyBuilder = new EmptyBuilder(context);
        emptyBuilder.setContent("暂无宝贝", null);
        emptyBuilder.setEmptyImg(R.drawable.non_collect, null);
        goodsCollAdapter.setEmptyView(emptyBuilder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
        rv.setAdapter(goodsCollAdapter);
    }

    @Override
    public void onSetEntry() {
        // Arguments exist only after CollectionActivity.getCollectSuccess sets them. Without them,
        // nothing changes.
        Bundle arguments = getArguments();
        if (arguments != null) {
            GetCollectResponse response = (GetCollectResponse) arguments.getSerializable("Collection");
            long serviceTime = response.getServiceTime();
            setdata(response.getCollectGoodsArray(), serviceTime);
            goodsCollAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Buckets by age relative to serviceTime, where "one" means within 30 days, "two" within 90
     * days and "three" anything older. Example: with serviceTime 10,000,000 the bounds are
     * 7,408,000 and 2,224,000, so collTime 8,000,000 goes to one, 5,000,000 to two and 1,000,000
     * to three. A collectTime that is not a number throws NumberFormatException from
     * Long.parseLong.
     */
    private void setdata(List<CollectGoodsArrayBean> colllist, long serviceTime) {
        lists.clear();
        one = new ArrayList<>();
        two = new ArrayList<>();
        three = new ArrayList<>();
        for (CollectGoodsArrayBean collectGoodsArrayBean : colllist) {
            String collectTime = collectGoodsArrayBean.getCollectTime();
            // 2,592,000 seconds. The comparison holds only if collectTime and serviceTime are both
            // in seconds.
            long timeOfDay = 30 * 24 * 60 * 60;// 一个月(30天)的秒数
            long collTime = Long.parseLong(collectTime);
            if (collTime >= serviceTime - timeOfDay) {
                one.add(collectGoodsArrayBean);
            } else if (collTime < serviceTime - timeOfDay && collTime >= serviceTime - timeOfDay * 3) {
                two.add(collectGoodsArrayBean);
            } else {
                three.add(collectGoodsArrayBean);
            }
        }
        // Only non-empty buckets become groups, in the order one, two, three. A group index
        // therefore does not fix a bucket, which is why title rows read typeName.
        if (one.size() > 0) {
            CollectGoodsArray collectGoodsArray = new CollectGoodsArray(one, "one");
            lists.add(collectGoodsArray);
        }
        if (two.size() > 0) {
            CollectGoodsArray collectGoodsArray = new CollectGoodsArray(two, "two");
            lists.add(collectGoodsArray);
        }
        if (three.size() > 0) {
            CollectGoodsArray collectGoodsArray = new CollectGoodsArray(three, "three");
            lists.add(collectGoodsArray);
        }
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // Load-more is never allowed, so onLoadMoreBegin is never reached.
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
        // The pull indicator is closed at once, and the reload then runs asynchronously through
        // the activity and presenter. The cast requires the host to be a CollectionActivity.
        swipToRefresh.refreshComplete();

        //刷新数据
        CollectionActivity collectionActivity = (CollectionActivity) getActivity();
        collectionActivity.refreshData();
    }
}
