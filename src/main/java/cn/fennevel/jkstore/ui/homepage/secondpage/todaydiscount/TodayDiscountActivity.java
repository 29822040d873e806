/*
 * Shows the discount list screen. Setup titles the page, puts a search icon in the title bar and
 * attaches a vertical list whose adapter is built over the lists field. Entry asks the presenter
 * for data, which comes back through getDiscountDataSuccess and refills that same list. Taps on a
 * store row or a goods row open the store or goods detail screen, and the title buttons close the
 * page or open search.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.todaydiscount;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.TodayDiscountStoreBean;
import cn.fennevel.jkstore.network.domain.TodayDiscountStoreGoodBean;
import cn.fennevel.jkstore.network.response.TodayDiscountDataResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import java.util.ArrayList;

public class TodayDiscountActivity extends MVPBaseActivity<TodayDiscountContract.View, TodayDiscountPresenter> implements TodayDiscountContract.View {

    @BindView(R.id.tv_title_text) TextView tvTitleText;
    @BindView(R.id.iv_title_setting) ImageView ivTitleSetting;
    @BindView(R.id.rv_today_discount) RecyclerView rvTodayDiscount;

    /**
     * Store rows in display order. The adapter is built with this instance and the click listener
     * indexes it, so it is refilled in place and never reassigned.
     */
    private ArrayList<TodayDiscountStoreBean> lists;
    private TodayDiscountAdapter todayDiscountAdapter;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_today_discount;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("今日有折");
        ivTitleSetting.setImageResource(R.drawable.icon_search);
        rvTodayDiscount.setLayoutManager(new LinearLayoutManager(context));

        lists = new ArrayList<>();
        todayDiscountAdapter = new TodayDiscountAdapter(context, lists);
        rvTodayDiscount.setAdapter(todayDiscountAdapter);
        todayDiscountAdapter.setOnItemViewClickListener(new TodayDiscountAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClickListener(int doWhat, int groupPosition, int position) {
                // doWhat 100 opens the store at groupPosition, and 200 opens goods number position
                // within that store's goods array. For group 1, position 2 it reads
                // lists.get(1).getStoreGoodsArray().get(2). Other codes are ignored.
                switch (doWhat) {
                    case 100: //商家
                        TodayDiscountStoreBean todayDiscountStoreBean = lists.get(groupPosition);
                        StoreDetailActivity.startActivity(context, String.valueOf(todayDiscountStoreBean.getStoreId()));
                        break;
                    case 200: //商品
                        TodayDiscountStoreGoodBean storeGoodBean = lists.get(groupPosition).getStoreGoodsArray().get(position);
                        GoodDetailActivity.startActivity(context, String.valueOf(storeGoodBean.getGoodsId()));
                        break;
                }
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Starts the fetch; the data arrives later through getDiscountDataSuccess, not as a return
        // value.
        presenterImpl.getDiscountData();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_title_setting:
                // 搜索
                SearchActivity.startActivity(context);
                break;
        }
    }

    @Override
    public void getDiscountDataSuccess(TodayDiscountDataResponse response) {
        // Clearing first makes a repeated fetch replace the rows instead of appending them again;
        // notifyDataSetChanged then redraws every row.
        lists.clear();
        lists.addAll(response.getStoreArray());
        todayDiscountAdapter.notifyDataSetChanged();
    }
}
