/*
 * Hosts a tabbed page whose tabs are built from the SelfTempTabBean list passed by startActivity.
 * onSetUpView maps each tab type to one of four fragment classes. It fills the fragment, title and
 * type lists in step, hands the first two to a pager adapter bound to the TabLayout, and then
 * opens the tab whose type equals the flag extra. The header buttons go back, open search, open
 * the store router's cart or open the classify page.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.routerlib.router.JkStoreInterface;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.ui.selfclassify.SelfClassifyActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial.SelfAllSpecialFragment;
import cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods.SelfImportedGoodsFragment;
import cn.fennevel.supportselflib.ui.selfsecondpage.selflocalspecial.SelfLocalSpecialFragment;
import cn.fennevel.supportselflib.ui.selfsecondpage.selftodaydiscount.SelfTodayDiscountFragment;
import cn.fennevel.supportselflib.ui.spsfsearch.SelfSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class SelfSecondPageActivity extends MVPBaseActivity<SelfSecondPageContract.View, SelfSecondPagePresenter> implements SelfSecondPageContract.View {

    /**
     * 进口商品
     */
    public static final String TYPE_IMPORTED_TITLE = "labelName13";
    /**
     * The label values below are what a bean's tab type is matched against in onSetUpView. The
     * "self…" values are not read in this class.
     */
    public static final String TYPE_ALL_SPECIAL_TITLE = "labelName12";
    public static final String TYPE_LOCAL_SPECIAL_TITLE = "labelName11";
    public static final String TYPE_TODAY_DISCOUNT_TITLE = "labelName15";
    public static final String TYPE_IMPORTED="selfImported";
    public static final String TYPE_LOCAL_SPECIAL="selfProvince";
    public static final String TYPE_ALL_SPECIAL="selfCountry";
    /**
     * 今日特惠
     */
    public static final String TYPE_TODAY_DISCOUNT="selfDiscount";

    /**
     * Only assigned in onSetUpView and not read afterwards.
     */
    private LayoutInflater mInflater;
    /**
     * mTitleList and mFragmentList stay index-aligned: entry i of each belongs to the same tab,
     * and the adapter receives both.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;


    /**
     * Both extras are required. onSetUpView iterates the list without a null check, so launching
     * without it throws when the page is set up.
     */
    public static void startActivity(Context context, String flag, ArrayList<SelfTempTabBean> selfTempTabBeans) {
        Intent intent = new Intent(context, SelfSecondPageActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("selfTempTabBeans", selfTempTabBeans);
        context.startActivity(intent);
    }


    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_layout_secondpage;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        mInflater = LayoutInflater.from(this);
        String flag = getIntent().getStringExtra("flag");
        // The list comes back through Serializable, so SelfTempTabBean must be serializable for
        // the extra to survive the Intent.
        ArrayList<SelfTempTabBean> selfTempTabBeans = (ArrayList<SelfTempTabBean>) getIntent().getSerializableExtra("selfTempTabBeans");
        //预留Type自动引入Fragment
        ArrayList<String> tempType = new ArrayList<>();
        for (SelfTempTabBean selfTempTabBean : selfTempTabBeans) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("title", selfTempTabBean.getTabName());
            // There is no default branch. A tab type matching none of the four labels adds no
            // fragment, title or type and is silently skipped.
            switch (selfTempTabBean.getTabType()) {
                case TYPE_ALL_SPECIAL_TITLE:
                    //全国特色
                    SelfAllSpecialFragment allSpecialFragment = new SelfAllSpecialFragment();
                    // Only the all-special and imported fragments get the "title" argument; the
                    // local-special and today-discount fragments are created without arguments.
                    allSpecialFragment.setArguments(bundle1);
                    mFragmentList.add(allSpecialFragment);
                    mTitleList.add(selfTempTabBean.getTabName());
                    tempType.add(selfTempTabBean.getTabType());
                    break;
                case TYPE_LOCAL_SPECIAL_TITLE:
                    //本地特色
                    mFragmentList.add(new SelfLocalSpecialFragment());
                    mTitleList.add(selfTempTabBean.getTabName());
                    tempType.add(selfTempTabBean.getTabType());
                    break;
                case TYPE_TODAY_DISCOUNT_TITLE:
                    //今日特惠
                    mFragmentList.add(new SelfTodayDiscountFragment());
                    mTitleList.add(selfTempTabBean.getTabName());
                    tempType.add(selfTempTabBean.getTabType());


                    break;
                case TYPE_IMPORTED_TITLE:
                    SelfImportedGoodsFragment importedGoodsFragment = new SelfImportedGoodsFragment();
                    mFragmentList.add(importedGoodsFragment);
                    // The arguments are set after adding to the list, but still before the adapter
                    // attaches the fragment, so the fragment sees them.
                    importedGoodsFragment.setArguments(bundle1);

                    //进口商品
                    mTitleList.add(selfTempTabBean.getTabName());
                    tempType.add(selfTempTabBean.getTabType());
                    break;
            }
        }

        //设置adapter
        SelfMyPagerAdapter mAdapter = new SelfMyPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        // An offscreen limit of 4 keeps up to four pages on each side alive. With at most four tab
        // kinds, every page stays in memory once created.
        mViewPager.setAdapter(mAdapter);
        //缓存的页面数量
        mViewPager.setOffscreenPageLimit(4);
        // 绑定TabLayout与ViewPager
        mTabLayout.setupWithViewPager(mViewPager, true);
        // The tabs are rebuilt from the adapter's titles, so each tab label is the bean's tab name
        // at the same index.
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

        //自动定位到选择的Tab
        int currentIndex = tempType.indexOf(flag);
        // The flag must equal one of the label tab types collected in tempType. For example, with
        // types [labelName12, labelName15] and flag labelName15, the index is 1. If nothing
        // matches, indexOf gives -1, which ViewPager clamps to the first page.
        mViewPager.setCurrentItem(currentIndex, false);

    }

    @Override
    protected void onSetEntry() {

    }


    @OnClick({R.id.iv_back, R.id.rl_title, R.id.iv_title_shop_car, R.id.iv_classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.rl_title:
                SelfSearchActivity.startActivity(context);
                break;
            case R.id.iv_title_shop_car:
                JkStoreInterface storeRouter = JkSelf.getStoreRouter();
                // The store router may be absent, in which case the cart button does nothing.
                if(null!=storeRouter){
                    storeRouter.toShopCar(context);
                }
                break;
            case R.id.iv_classify:
                SelfClassifyActivity.startActivty(context,"0","");
                break;
        }
    }
}
