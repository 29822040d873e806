/*
 * Pager adapter over prebuilt fragments: getItem and getCount read mFragmentList, and getPageTitle
 * reads mTitleList at the same index.
 */
package cn.fennevel.jkstore.ui.personalcenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器（收藏、优惠券、关注、订单）：页面是事先建好的 mFragmentList，标题按同一位置取 mTitleList。
 */
public class TitlePagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitleList;
    private List<Fragment> mFragmentList;

    public TitlePagerAdapter(FragmentManager fm, List<String> mTitleList, List<Fragment> mFragmentList) {
        super(fm);
        this.mTitleList = mTitleList;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone, so mTitleList needs at least as many
        // entries or getPageTitle goes out of bounds.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
