/*
 * Serves a caller-supplied list of (fragment, store id) pairs as pages, with the page count equal
 * to the list size.
 */
package cn.fennevel.jkstore.ui.storedetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

/**
 * 店铺详情的五个页面（首页、全部商品、促销、上新、动态）。每对的第二个值是店铺ID，作为参数 "storeId" 交给页面
 */
public class StoreHomePagerAdapter extends FragmentPagerAdapter {
    private List<Pair<Fragment, String>> fragments;

    public StoreHomePagerAdapter(FragmentManager fm, List<Pair<Fragment, String>> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        Pair<Fragment, String> pair = fragments.get(position);
        Fragment fragment = pair.first;
        Bundle bundle = new Bundle();
        bundle.putString("storeId", pair.second);
        // Each call builds a fresh Bundle and replaces any earlier arguments on that fragment, so
        // the store id always comes from the pair.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
