/*
 * Feeds a fixed list of fragments to a view pager and takes tab titles from a parallel list. When
 * the pager asks for a page, the adapter attaches that fragment's paired string to it as the
 * "proiectTypeId" argument.
 */
package cn.fennevel.jkstore.ui.subject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Pair;

import java.util.List;

public class SubjectPagerAdapter extends FragmentPagerAdapter {
    private List<Pair<Fragment,String>> fragments;
    private List<String> pageTitle;

    public SubjectPagerAdapter(FragmentManager fm, List<Pair<Fragment,String>> fragments, List<String> pageTitle) {
        super(fm);
        this.fragments = fragments;
        this.pageTitle = pageTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Pair<Fragment, String> fragmentStringPair = fragments.get(position);
        Fragment fragment = fragmentStringPair.first;
        // A new Bundle replaces any earlier arguments on the stored fragment instance each time
        // this page is requested.
        Bundle bundle = new Bundle();
        bundle.putString("proiectTypeId", fragmentStringPair.second);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // pageTitle needs at least as many entries as fragments, or this throws for the later
        // positions.
        return pageTitle.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
