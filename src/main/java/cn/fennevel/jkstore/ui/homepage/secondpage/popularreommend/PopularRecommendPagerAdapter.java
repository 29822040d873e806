/*
 * Supplies the ViewPager with the fragments and tab titles it is given, reading both lists by
 * position. The page count follows the fragment list, so the title list needs at least as many
 * entries or getPageTitle throws IndexOutOfBoundsException.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

/**
 * 功    能：人气推荐的viewpager适配器
 */

public class PopularRecommendPagerAdapter extends FragmentPagerAdapter {

    private List<Pair<Fragment, String>> fragments;
    private List<String> pageTitle;


    public PopularRecommendPagerAdapter(FragmentManager fm, List<Pair<Fragment, String>> fragments, List<String> pageTitle) {
        super(fm);
        this.fragments = fragments;
        this.pageTitle = pageTitle;

    }

    @Override
    public Fragment getItem(int position) {

        // Returns the stored instance; the pair's second value is not read.
        return fragments.get(position).first;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitle.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


}
