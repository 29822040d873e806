/*
 * Hosts the coupon wallet: a title bar plus a TabLayout over a ViewPager with three coupon
 * fragments. On entry the presenter requests coupons for the current user. On success the whole
 * response goes into one Bundle that all three fragments get as arguments. Only the fragment on
 * the visible page is then told to reload, through RefreshDataListener. onSetUpView must run
 * before onSetEntry, because it creates the fragments and the pager.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.CouponItemBean;
import cn.fennevel.jkstore.network.response.GetCoupouResponse;
import cn.fennevel.jkstore.ui.personalcenter.coupons.effectivecoupons.EffectiveCouponsFragment;
import cn.fennevel.jkstore.ui.personalcenter.coupons.uneffectivecoupons.UnEffectiveCouponsFragment;
import cn.fennevel.jkstore.ui.personalcenter.coupons.usedcoupons.UsedCouponsFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends MVPBaseActivity<CouponsContract.View, CouponsPresenter>
        implements CouponsContract.View{
    
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;
    
    /**
     * These are parallel lists: entry i of mTitleList labels the page at entry i of mFragmentList,
     * and the pager adapter reads both.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<>();
    
    private ArrayList<CouponItemBean> unusedArray;
    private ArrayList<CouponItemBean> usedArray;
    private ArrayList<CouponItemBean> overdueArray;
    private LayoutInflater mInflater;
    
    EffectiveCouponsFragment effectiveCouponsFragment;
    UsedCouponsFragment usedCouponsFragment;
    UnEffectiveCouponsFragment unEffectiveCouponsFragment;
    
    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_coupons;
    }
    
    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("卡券包");
        unusedArray = new ArrayList<CouponItemBean>();
        usedArray = new ArrayList<CouponItemBean>();
        overdueArray = new ArrayList<CouponItemBean>();
        mInflater = LayoutInflater.from(this);
        effectiveCouponsFragment = new EffectiveCouponsFragment();
        usedCouponsFragment = new UsedCouponsFragment();
        unEffectiveCouponsFragment = new UnEffectiveCouponsFragment();
        
        // The order here fixes the page order: 0 effective, 1 used, 2 no longer valid.
        // getCoupouSuccess relies on the page index matching the list index.
        mFragmentList.add(effectiveCouponsFragment);
        mFragmentList.add(usedCouponsFragment);
        mFragmentList.add(unEffectiveCouponsFragment);
        
        mTitleList.add("未使用");
        mTitleList.add("已使用");
        mTitleList.add("已失效");
        
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // With three pages, an offscreen limit of 2 keeps every fragment alive, so none is rebuilt
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager,true);
        // The tabs take their labels from the adapter's page titles, in the order of mTitleList.
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }
    
    
    @Override
    protected void onSetEntry() {
        // The user id comes from the application's stored user. The result arrives later, in
        // getCoupouSuccess.
        presenterImpl.getCoupou(StartApp.getApplication().getUser_2().getUserID());
    }
    
    
    
    
    @OnClick(R.id.img_title_back)
    public void onClick() {
        finish();
    }
    
    @Override
    public void getCoupouSuccess(GetCoupouResponse response) {
    
        // One Bundle is shared by all three fragments, so each one reads the same response under
        // the "coupou" key.
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupou",response);
        effectiveCouponsFragment.setArguments(bundle);
        usedCouponsFragment.setArguments(bundle);
        unEffectiveCouponsFragment.setArguments(bundle);
        
        // Only the visible page reloads now. For example, on page 1, mFragmentList.get(1) is the
        // used-coupons fragment, and only it is refreshed. The cast requires every fragment in
        // mFragmentList to implement RefreshDataListener.
        int currentItem = mViewPager.getCurrentItem();
        RefreshDataListener fragment = (RefreshDataListener) mFragmentList.get(currentItem);
        fragment.onRefreshData();
    }
}
