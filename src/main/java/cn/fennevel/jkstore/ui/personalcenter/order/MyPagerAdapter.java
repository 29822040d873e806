/*
 * Only forwards the fragment manager, the title list and the fragment list to TitlePagerAdapter,
 * adding no behaviour, so any change belongs in that base class.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.fennevel.jkstore.ui.personalcenter.TitlePagerAdapter;

import java.util.List;

/**
 * 标签页适配器：页面是事先建好的 mFragmentList，标题按同一位置取 mTitleList。
 */
public class MyPagerAdapter extends TitlePagerAdapter {

    public MyPagerAdapter(FragmentManager fm, List<String> mTitleList, List<Fragment> mFragmentList) {
        super(fm, mTitleList, mFragmentList);
    }
}
