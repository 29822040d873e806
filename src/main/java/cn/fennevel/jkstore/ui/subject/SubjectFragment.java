/*
 * Builds a tabbed screen of three SpecailFragment pages, each paired with a type id string. It
 * hands the pages and their tab titles to SubjectPagerAdapter on the view pager, and the TabLayout
 * mirrors that pager. All setup runs in onSetUpView. onHiddenChanged reapplies the light status
 * bar style whenever the fragment is shown again.
 */
package cn.fennevel.jkstore.ui.subject;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Pair;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.subject.specail.SpecailFragment;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.widget.MyViewPager;
import com.lorvorix.utillib.widget.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragment extends MVPBaseFragment<SubjectContract.View, SubjectPresenter> implements SubjectContract.View {


    @BindView(R.id.tb)
    TabLayout tb;
    @BindView(R.id.vp)
    MyViewPager vp;

    @Override
    protected int onSetContentViewId() {
        return R.layout.layout_subject;
    }

    /**
     * Each pair holds a page and the type id that SubjectPagerAdapter passes to it as an argument;
     * its order must match pageTitle.
     */
    private List<Pair<Fragment, String>> fragments;

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(getActivity());
        int statusBarHeight = EaseCommonUtils.getStatusBarHeight(getContext());

        // Top padding of the status bar height makes room for the status bar; it is applied only
        // on API 16 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getView().setPadding(0, statusBarHeight, 0, 0);
        }


        fragments = new ArrayList<>();
        SpecailFragment specailFragment = new SpecailFragment();
        Pair<Fragment, String> objectStringPair = new Pair<Fragment, String>(specailFragment, "1");
        fragments.add(objectStringPair);

        SpecailFragment specailFragment2 = new SpecailFragment();
        Pair<Fragment, String> objectStringPair2 = new Pair<Fragment, String>(specailFragment2, "2");
        fragments.add(objectStringPair2);

        SpecailFragment specailFragment3 = new SpecailFragment();
        Pair<Fragment, String> objectStringPair3 = new Pair<Fragment, String>(specailFragment3, "3");

        fragments.add(objectStringPair3);

        // Titles are matched to pages by index, so the first title labels the page paired with
        // "1".
        ArrayList<String> pageTitle = new ArrayList<>();
        pageTitle.add("特产");
        pageTitle.add("超市");
        pageTitle.add("商场");
        SubjectPagerAdapter adapter = new SubjectPagerAdapter(getChildFragmentManager(), fragments, pageTitle);
        vp.setAdapter(adapter);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none is
        // destroyed while swiping.
        vp.setOffscreenPageLimit(2);



        // Passing true makes the tabs rebuild whenever the adapter's data changes.
        tb.setupWithViewPager(vp, true);
        // 设置TabLayout的指示器的左右间距
        WidgetUtil.setIndicator(getActivity(), tb, 20, 20);
    }

    @Override
    protected void onSetEntry() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplied only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
    }
}
