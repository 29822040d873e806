/*
 * Shows a store's front page as a two-column RecyclerView, with an optional looping ad banner as
 * the header, then activity groups followed by category groups of goods. On setup the fragment
 * builds the list and banner, then asks the presenter for front data using the "storeId" argument.
 * getStoreFrontDataSuccess stores the response, fills the banner and appends the data to the list
 * it shares with the adapter. The banner and group click handlers read that stored response, so
 * those clicks depend on data having arrived. Banner clicks route by link type to a store, goods
 * or web screen, and goods clicks open goods detail.
 */
package cn.fennevel.jkstore.ui.storedetail.storehome;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.AdvanceBean;
import cn.fennevel.jkstore.network.domain.StoreClassifyGood;
import cn.fennevel.jkstore.network.domain.StoreGood;
import cn.fennevel.jkstore.network.response.StoreFrontDataResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeFragment extends MVPBaseFragment<StoreHomeContract.View, StoreHomePresenter> implements StoreHomeContract.View {
    private RecyclerView rvHome;
    private StoreHomeAdapter homeAdapter;
    private android.view.View headerView;
    private LoopImg loopImg;
    /**
     * Backing list shared by reference with homeAdapter; it holds activity entries first, then
     * category entries, so group positions follow that order.
     */
    private ArrayList<Object> lists;
    /**
     * Last front-data response, kept so banner and group clicks can look up the ad or activity
     * behind a position.
     */
    private StoreFrontDataResponse response;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_store_home;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // The content view itself is used as the RecyclerView, so the layout's root must be one.
        rvHome = (RecyclerView) getView();
        lists = new ArrayList<>();
        homeAdapter = new StoreHomeAdapter(context, lists);

        rvHome.setLayoutManager(new GridLayoutManager(context, 2));
        rvHome.setAdapter(homeAdapter);

        // Inflated against rvHome to get layout params but not attached; it is added or removed as
        // the adapter header once ad data arrives.
        headerView = LayoutInflater.from(context).inflate(R.layout.item_store_detail_header_loop, rvHome, false);
        loopImg = (LoopImg) headerView.findViewById(R.id.loop_img);
        loopImg.setIndexBitmap(R.drawable.page_touch, R.drawable.page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 15));
        loopImg.setIndexMargin(5, 5, DisplayUtil.dip2px(getContext(), 7));
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int index) {
                // Acts only when ads exist; index is the banner position, which matches the ad
                // order because the banner URLs are built from adArray in the same order.
                if (response != null && response.getAdArray() != null && response.getAdArray().size() > 0) {
                    // 广告
                    if (response.getAdArray().get(index).getLinkType() != null && !TextUtils.isEmpty(response.getAdArray().get(index).getLinkType())) {
                        // linkObject holds the target for the chosen type; an empty URL for type
                        // "3" is skipped, and unknown types do nothing.
                        switch (response.getAdArray().get(index).getLinkType()) {
                            case "1":
                                // 店铺
                                StoreDetailActivity.startActivity(context, response.getAdArray().get(index).getLinkObject());
                                break;

                            case "2":
                                // 单品
                                GoodDetailActivity.startActivity(context, response.getAdArray().get(index).getLinkObject());
                                break;

                            case "3":
                                // url
                                if (!TextUtils.isEmpty(response.getAdArray().get(index).getLinkObject()))
                                    WebLoadActivity.startActivity(context, response.getAdArray().get(index).getLinkObject());
                                break;

                            default:
                                break;

                        }
                    }
                }
            }
        });

        // Front data is requested only when arguments exist; the "storeId" value is sent as the
        // supplier id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            presenterImpl.getStoreFrontData(arguments.getString("storeId"));
        }

        homeAdapter.setOnGroupClickListener(new MyGroupAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClickListener(int groupPosition) {
                // Group positions count activities first, so a position at or past the activity
                // count refers to a category; for example, 2 activities and group 3 give category
                // index 1.
                if (groupPosition >= response.getActivityArray().size()) {
                    //分组
                    int index = groupPosition - response.getActivityArray().size();
                }
            }
        });

        homeAdapter.setOnChildClickListener(new MyGroupAdapter.OnChildClickListener() {
            @Override
            public void onChildClickListener(int groupPosition, int childPosition) {
                // The clicked group is taken from lists and cast to StoreClassifyGood;
                // childPosition indexes its goods array to get the id that goods detail opens.
                StoreClassifyGood streetShop = (StoreClassifyGood) lists.get(groupPosition);
                List<StoreGood> hotShops = streetShop.getGoodsInCatArray();
                String hotShop = hotShops.get(childPosition).getGoodsId();
                GoodDetailActivity.startActivity(context, hotShop);
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Redraws the list once the fragment is entered, picking up anything already in lists.
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getStoreFrontDataSuccess(StoreFrontDataResponse response) {
        // Stored first so the click handlers see the new data.
        this.response = response;
        // 广告
        ArrayList<AdvanceBean> adArray = response.getAdArray();
        // Each ad code becomes an absolute banner URL in ad order, so three ads give three banner
        // images; the header is shown only when at least one ad exists and is removed otherwise.
        if (adArray != null && adArray.size() > 0) {
            ArrayList<Object> loopUrls = new ArrayList<>();
            for (AdvanceBean ad : adArray) {
                loopUrls.add(DomainHelper.getAbstractUrl(ad.getAdCode()));
            }
            loopImg.setLoopUrls(loopUrls);
            homeAdapter.addHeaderView(headerView);
        } else {
            homeAdapter.removeHeaderView(headerView);
        }
        // 活动
        lists.addAll(response.getActivityArray());
        // 分类商品
        lists.addAll(response.getSupplierCatArray());

        homeAdapter.notifyDataSetChanged();
    }
}
