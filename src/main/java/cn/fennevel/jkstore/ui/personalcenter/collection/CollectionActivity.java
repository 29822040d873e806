/*
 * Hosts the "my collection" screen as two tabbed pages, goods and content, and loads the user's
 * collection for both. On entry it asks CollectionPresenter for the current user's collection.
 * When the response arrives, it is handed to both fragments as arguments and each fragment is told
 * to re-read them. The goods fragment's pull-to-refresh calls refreshData again, so every reload
 * takes this same path.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.response.GetCollectResponse;
import cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.GoodsCollFragment;
import cn.fennevel.jkstore.ui.personalcenter.collection.subjectcoll.SubjectCollFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class CollectionActivity extends MVPBaseActivity<CollectionContract.View, CollectionPresenter> implements CollectionContract.View {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;

    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    List<CollectGoodsArray> lists;

    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private LayoutInflater mInflater;
    private List<Fragment> mFragmentList = new ArrayList<>();
    GoodsCollFragment goodsCollFragment;
    SubjectCollFragment subjectCollFragment;

    public CollectionActivity() {
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_collection;
    }

    /**
     * 控件初始化设置
     */
    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        mInflater = LayoutInflater.from(this);

        lists = new ArrayList<>();
        goodsCollFragment = new GoodsCollFragment();
        subjectCollFragment = new SubjectCollFragment();

        mFragmentList.add(goodsCollFragment);
        mFragmentList.add(subjectCollFragment);

        mTitleList.add("宝贝");
        mTitleList.add("内容");
        // The lists are index-aligned: title 0 "宝贝" labels fragment 0 (goods) and title 1 "内容"
        // labels fragment 1 (subject), so adding a page means adding to both lists in the same
        // order.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);

        // Linking the TabLayout to the ViewPager keeps the selected tab and the visible page in
        // step. The tabs are then rebuilt from the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager, true);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

    }

    /**
     * 业务设置
     */
    @Override
    protected void onSetEntry() {
        refreshData();

    }

    /**
     * Public because GoodsCollFragment calls it from pull-to-refresh. The result comes back
     * asynchronously through getCollectSuccess.
     */
    public void refreshData() {
        presenterImpl.getCollect(StartApp.getApplication().getUser_2().getUserID());
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void getCollectSuccess(GetCollectResponse response) {
        // A single Bundle is shared by both fragments. The "Collection" key must match the key
        // each fragment reads in onSetEntry.
        Bundle bundle = new Bundle();
        bundle.putSerializable("Collection", response);
        goodsCollFragment.setArguments(bundle);
        // onSetEntry is called directly here, not by the lifecycle, so each fragment re-reads the
        // fresh arguments and redraws after every load.
        goodsCollFragment.onSetEntry();

        subjectCollFragment.setArguments(bundle);
        subjectCollFragment.onSetEntry();
    }

}
