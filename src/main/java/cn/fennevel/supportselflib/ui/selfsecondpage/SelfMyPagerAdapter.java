/*
 * Feeds a ViewPager from two parallel lists: fragments give the page count and getItem, and titles
 * gives getPageTitle at the same index. titles must be at least as long as fragments, or
 * getPageTitle throws for the extra pages.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 二级界面的页面适配器：titles 与 fragments 按下标一一对应。
 */
public class SelfMyPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments;

    public SelfMyPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
