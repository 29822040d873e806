/*
 * Shows the user's followed shops on three swipeable tabs (specialty, supermarket, market), each
 * backed by its own fragment. On entry, and whenever a page is pulled down, refreshData asks
 * FollowPresenter for the followed-shop data using the current user's ID. When the presenter
 * reports success, the whole response is placed in one shared Bundle and set as arguments on all
 * three fragments, and only the visible page is told to reload. The title and fragment lists are
 * filled in matching order, so index i of each describes the same tab.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.response.ConcernShopResponse;
import cn.fennevel.jkstore.ui.personalcenter.coupons.RefreshDataListener;
import cn.fennevel.jkstore.ui.personalcenter.follow.market.MarketFragment;
import cn.fennevel.jkstore.ui.personalcenter.follow.specialty.SpecialtyFragment;
import cn.fennevel.jkstore.ui.personalcenter.follow.supermarket.SupermarketFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注部分
 */
public class FollowActivity extends MVPBaseActivity<FollowContract.View, FollowPresenter> implements
    FollowContract.View {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    private LayoutInflater mInflater;
    /**
     * Tab titles, kept parallel to mFragmentList: titles[i] labels fragments[i].
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentList = new ArrayList<>();//页卡视图集合
    /**
     * The three pages are kept in fields so concernShopSuccess can hand each of them the same
     * response.
     */
    SpecialtyFragment specialtyFragment;
    SupermarketFragment supermarketFragment;
    MarketFragment marketFragment;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_follow;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("关注店铺");
        mInflater = LayoutInflater.from(this);
        specialtyFragment = new SpecialtyFragment();
        supermarketFragment = new SupermarketFragment();
        marketFragment = new MarketFragment();
        mFragmentList.add(specialtyFragment);
        mFragmentList.add(supermarketFragment);
        mFragmentList.add(marketFragment);
        mTitleList.add("特产");
        mTitleList.add("超市");
        mTitleList.add("商场");
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive while swiping. From page 0, pages
        // 1 and 2 are both within two steps.
        mViewPager.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager关联起来。
        mTabLayout.setupWithViewPager(mViewPager, true);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @Override
    protected void onSetEntry() {
        // The first load runs on entry; the result comes back asynchronously in
        // concernShopSuccess.
        refreshData();
    }

    /**
     * This is public because each page's pull-to-refresh calls back into it, so every reload goes
     * through the same request path.
     */
    public void refreshData() {
        presenterImpl.concernShop(StartApp.getApplication().getUser_2().getUserID());
    }

    @OnClick({ R.id.iv_title_back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void concernShopSuccess(ConcernShopResponse response) {
        // Each fragment reads the response back from its arguments under the key "Follow" and
        // picks its own array from it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("Follow", response);
        specialtyFragment.setArguments(bundle);
        supermarketFragment.setArguments(bundle);
        marketFragment.setArguments(bundle);
        // Only the visible page is reloaded here. For example, currentItem 1 casts
        // supermarketFragment. The cast requires every entry in mFragmentList to implement
        // RefreshDataListener, which all three pages do.
        int currentItem = mViewPager.getCurrentItem();
        RefreshDataListener fragment = (RefreshDataListener) mFragmentList.get(currentItem);
        fragment.onRefreshData();
    }
}
